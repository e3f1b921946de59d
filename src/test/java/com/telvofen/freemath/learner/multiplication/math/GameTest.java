package com.telvofen.freemath.learner.multiplication.math;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GameTest extends LauncherRun {
	@Test
	public void startOpensLoadingThenMenu() {
		launch();
		device.GLThread.start();
		assertTrue(screen() instanceof LoadingScreen);
		assertNotNull(TelvoFenAsset.bgs);
		until(() -> screen() instanceof KidsMathMenuScreen);
	}
}
