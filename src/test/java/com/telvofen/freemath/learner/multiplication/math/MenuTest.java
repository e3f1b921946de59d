/*
 * Plays the main menu through taps and back presses and checks what it shows, which sounds it
 * plays and which Android pages it opens. Sounds under test are swapped for recording proxies from
 * heard(), so the order of play, pause and resume can be compared. gpu() snapshots taken after a
 * first round are compared after later rounds, so that repeated opening and closing must keep the
 * counts steady.
 */
package com.telvofen.freemath.learner.multiplication.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import device.GLThread;

public class MenuTest extends LauncherRun {
	/**
	 * JUnit makes a new instance per test, so this list starts empty every time.
	 */
	private final List<String> played = new ArrayList<String>();

	@Test
	public void startLoadsSoundsOpensLoadingAndShowsBanner() {
		launch();
		// Hidden before the game starts, so the final VISIBLE check shows that starting brings the
		// banner back.
		launcher.showhidebanner(false);
		GLThread.start();
		assertTrue(screen() instanceof LoadingScreen);
		for (Sound sound : new Sound[] {TelvoFenAsset.sound_win, TelvoFenAsset.sound_fail, TelvoFenAsset.sound_pop,
				TelvoFenAsset.sound_slide, TelvoFenAsset.soundwin1, TelvoFenAsset.sound_bubble, TelvoFenAsset.soundwin2,
				TelvoFenAsset.soundwin3, TelvoFenAsset.soundwin4, TelvoFenAsset.bgs}) {
			assertNotNull(sound);
		}
		assertEquals(View.VISIBLE, launcher.<View>findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void loadingBarFillsThenMenuOpens() {
		launch();
		GLThread.start();
		frames(40);
		// The loading screen's stage is a private field, read by reflection. The bar is kept so it
		// can be checked again once the menu is open.
		Progress bar = all(LauncherRun.<Stage>field(screen(), "stage"), Progress.class).get(0);
		assertTrue(bar.getRatio() > 0 && bar.getRatio() < 1);
		assertTrue(screen() instanceof LoadingScreen);
		untilMenu();
		assertEquals(1f, bar.getRatio(), 0f);
	}

	@Test
	public void menuShowsButtonsAndStartsBackgroundSoundOnce() {
		launch();
		GLThread.start();
		// Swapped in after start but before the menu opens, so the menu's start of the background
		// sound is recorded.
		TelvoFenAsset.bgs = heard("bgs", played);
		untilMenu();
		for (String file : new String[] {"title.png", "add.png", "sub.png", "addsub.png", "multiply.png", "like.png",
				"privacy.png", "sound on.png"}) {
			assertTrue(file, image(file).isVisible());
		}
		assertFalse(image("sound off.png").isVisible());
		tap(image("add.png"));
		tap(image("back.png"));
		assertNotNull(image("title.png"));
		// Exactly one entry, so returning from the mode view does not start the background sound
		// again.
		assertEquals(Arrays.asList("bgs"), played);
	}

	@Test
	public void soundToggleMutesEffectsAndUnmutingPops() {
		launchToMenu();
		// Swapped in once the menu shows, so only the taps below are recorded.
		TelvoFenAsset.sound_pop = heard("pop", played);
		TelvoFenAsset.bgs = heard("bgs", played);
		tap(image("sound on.png"));
		assertTrue(image("sound off.png").isVisible());
		assertFalse(image("sound on.png").isVisible());
		tap(image("add.png"));
		tap(image("back.png"));
		assertFalse(played.contains("pop"));
		assertTrue(played.contains("bgs pause"));
		tap(image("sound off.png"));
		assertTrue(played.contains("bgs resume"));
		assertEquals("pop", played.get(played.size() - 1));
		assertTrue(image("sound on.png").isVisible());
	}

	@Test
	public void likeAndPrivacyOpenTheirPages() {
		launchToMenu();
		// Registers an activity for each page's VIEW intent, as a device with a browser would
		// have.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		for (String url : new String[] {launcher.getRateIt(), launcher.getPrivacyURL()}) {
			shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
		}
		tap(image("like.png"));
		Intent rate = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(launcher.getRateIt(), rate.getDataString());
		tap(image("privacy.png"));
		assertEquals(launcher.getPrivacyURL(), shadowOf(launcher).getNextStartedActivity().getDataString());
	}

	@Test
	public void backOnMenuAsksToExitNoStaysYesFinishes() {
		launchToMenu();
		back();
		assertNotNull(image("yes.png"));
		tap(image("no.png"));
		assertNull(image("yes.png"));
		assertTrue(image("title.png").isVisible());
		// Snapshot after one full open and close of the dialog; a second round must leave the
		// counts the same.
		String held = gpu();
		back();
		tap(image("no.png"));
		assertEquals(held, gpu());
		back();
		tap(image("yes.png"));
		// Finishing is expected only after the main looper runs, so the finish goes through the UI
		// thread.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void modeButtonsOpenRangesWithTickAndBackReturns() {
		launchToMenu();
		String held = null;
		// Multiply offers only the 10 and 20 ranges. The first range in each row is the one ticked
		// when the mode opens.
		String[][] modes = {{"add.png", "10.png", "20.png", "50.png", "100.png"}, {"sub.png", "10.png", "20.png", "50.png", "100.png"},
				{"addsub.png", "10.png", "20.png", "50.png", "100.png"}, {"multiply.png", "10.png", "20.png"}};
		for (int m = 0; m < modes.length; m++) {
			tap(image(modes[m][0]));
			assertNull(image("title.png"));
			assertTrue(image("play.png").isVisible());
			assertTrue(image("back.png").isVisible());
			for (int r = 1; r < modes[m].length; r++) {
				assertTrue(image(modes[m][r]).isVisible());
			}
			assertTickOver(image(modes[m][1]));
			Image last = image(modes[m][modes[m].length - 1]);
			tap(last);
			assertTickOver(last);
			// Even rounds (add, addsub) leave by the back image, and odd rounds (sub, multiply) by
			// the back key.
			if (m % 2 == 0) {
				tap(image("back.png"));
			} else {
				back();
			}
			assertTrue(image("title.png").isVisible());
			// Counts taken after the add round; the three later rounds must end at the same
			// counts.
			held = m == 0 ? gpu() : held;
		}
		assertEquals(held, gpu());
	}

	/**
	 * Passes when the tick's horizontal centre lies strictly inside the range image's x span.
	 */
	private void assertTickOver(Image range) {
		Image tick = KidsMathMenuScreen.tick_img;
		float middle = tick.getX() + tick.getWidth() / 2;
		assertTrue(tick.isVisible());
		assertTrue(middle > range.getX() && middle < range.getX() + range.getWidth());
	}
}
