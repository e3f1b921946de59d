/*
 * Plays puzzle levels from the menu and checks how a puzzle is built, revealed and answered, and
 * where each button leads. play() goes through the menu into a puzzle, reveal() waits for the
 * answers to slide in, and win() drops TelvoFenScreen.sum, the correct answer, on the answer box.
 * Puzzle state is read from statics on TelvoFenScreen, and setLevel() jumps straight to a level by
 * replacing the game's screen.
 */
package com.telvofen.freemath.learner.multiplication.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PuzzleTest extends LauncherRun {
	private final List<String> played = new ArrayList<String>();

	private TelvoFenScreen puzzle() {
		return TelvoFenScreen.telvoFenScreen;
	}

	/**
	 * A null range keeps the mode's default range.
	 */
	private void play(String mode, String range) {
		launchToMenu();
		tap(image(mode));
		if (range != null) {
			tap(image(range));
		}
		tap(image("play.png"));
		assertTrue(screen() instanceof TelvoFenScreen);
	}

	/** Waits until the answers have slid in. */
	private void reveal() {
		// The group counts as in place once its y reaches 0, within float tolerance.
		until(() -> puzzle().optionAnimationGroup.isVisible() && puzzle().optionAnimationGroup.getY() > -0.01f);
	}

	private void drop(Numbers answer, Actor target) {
		// Drags from the centre of the answer's image to the target's centre, then gives the drop
		// two frames to settle.
		drag(onScreen(answer.getImage()), onScreen(target));
		frames(2);
	}

	private void win() {
		reveal();
		drop(TelvoFenScreen.sum, puzzle().img);
	}

	private Label label(String text) {
		for (Label label : all(Label.class)) {
			if (label.getText().toString().equals(text)) {
				return label;
			}
		}
		return null;
	}

	private List<Integer> range(int from, int to) {
		List<Integer> numbers = new ArrayList<Integer>();
		for (int n = from; n <= to; n++) {
			numbers.add(n);
		}
		return numbers;
	}

	private void assertPool(int from, int to) {
		// Copies the pool before sorting, so the game's own list keeps its order. For range 50 the
		// pool must be 0 to 49, and both operands must come from it.
		List<Integer> pool = new ArrayList<Integer>(TelvoFenScreen.add_number);
		Collections.sort(pool);
		assertEquals(range(from, to), pool);
		assertTrue(pool.contains(TelvoFenScreen.number1) && pool.contains(TelvoFenScreen.number2));
	}

	/**
	 * Replaces the game's screen with a new puzzle at the given level, bypassing the menu.
	 */
	private void setLevel(int level) {
		((Game) Gdx.app.getApplicationListener()).setScreen(new TelvoFenScreen(level));
	}

	@Test
	public void chosenRangeReachesPuzzlesAndFreshModeUsesTen() {
		play("add.png", "50.png");
		assertPool(0, 49);
		win();
		until(() -> image("next.png") != null);
		tap(image("next.png"));
		assertEquals(2, puzzle().level_id);
		assertPool(0, 49);
		// Back pauses the puzzle, home returns to the mode view, and back leaves that for the
		// title menu.
		back();
		tap(image("home.png"));
		tap(image("back.png"));
		tap(image("sub.png"));
		tap(image("play.png"));
		// A new mode with no range chosen gets the pool 1 to 10, so the earlier 50 does not carry
		// over.
		assertPool(1, 10);
	}

	@Test
	public void puzzleRevealsInTurnThenThreeAnswersOneCorrect() {
		play("add.png", null);
		TelvoFenScreen s = puzzle();
		assertNotNull(label("01"));
		assertNotNull(label("15"));
		Actor[] inTurn = {TelvoFenScreen.numbers1, s.imgplus, TelvoFenScreen.numbers2, image("equal.png"), label("?"),
				s.optionAnimationGroup};
		int shown = 0;
		// Each frame skips past every actor now visible in order and checks that all later ones
		// are still hidden. The actors must therefore appear strictly one after another within 300
		// frames.
		for (int frame = 0; frame < 300 && shown < inTurn.length; frame++) {
			frames(1);
			while (shown < inTurn.length && inTurn[shown].isVisible()) {
				shown++;
			}
			for (int later = shown; later < inTurn.length; later++) {
				assertFalse(inTurn[later].isVisible());
			}
		}
		assertEquals(inTurn.length, shown);
		reveal();
		// The answer box's name and the correct answer's text both hold the sum, and neither wrong
		// option may show it.
		String answer = "" + (TelvoFenScreen.number1 + TelvoFenScreen.number2);
		assertEquals(answer, s.img.getName());
		assertEquals(answer, TelvoFenScreen.sum.getText().toString());
		assertFalse(answer.equals(s.option.getText().toString()));
		assertFalse(answer.equals(s.option2.getText().toString()));
	}

	@Test
	public void correctDropStaysInBoxSendsWrongAwayAndBringsNext() {
		play("add.png", null);
		win();
		// The correct answer ends in the box at stage (1055, 455).
		assertEquals(new Vector2(1055, 455), new Vector2(TelvoFenScreen.sum.getX(), TelvoFenScreen.sum.getY()));
		assertFalse(TelvoFenScreen.sum.getImage().isVisible());
		assertTrue(image("right.png").isVisible());
		until(() -> image("next.png") != null);
		Image button = image("next.png");
		Vector2 next = onScreen(button);
		assertTrue(next.y > 0 && next.y < 720);
		frames(75);
		// 75 frames later the same Next image is still shown, and both wrong answers have moved
		// below the stage.
		assertSame(button, image("next.png"));
		assertTrue(puzzle().option.localToStageCoordinates(new Vector2()).y < 0);
		assertTrue(puzzle().option2.localToStageCoordinates(new Vector2()).y < 0);
	}

	@Test
	public void wrongDropFailsWithCrossAndLocksElsewhereReturns() {
		play("add.png", null);
		reveal();
		TelvoFenScreen s = puzzle();
		// Swapped in after the reveal, so only the wrong drop's sound is recorded.
		TelvoFenAsset.sound_fail = heard("fail", played);
		drop(s.option, s.img);
		assertEquals(Arrays.asList("fail"), played);
		assertNotNull(image("wrong.png"));
		assertEquals(Touchable.disabled, s.option.getImage().getTouchable());
		assertEquals(s.store_posxopt + 100, s.option.getX(), 0);
		// A drop on empty stage space at (640, 650) sends the other answer back to its stored x
		// plus 100 and y 155.
		drag(onScreen(s.option2.getImage()), onScreen(640, 650));
		assertEquals(new Vector2(s.store_posxopt2 + 100, 155), new Vector2(s.option2.getX(), s.option2.getY()));
		assertNull(image("right.png"));
	}

	@Test
	public void nextOpensNextLevelAndMixedModePicksOperator() {
		play("addsub.png", null);
		InterstitialAd interstitial = field(launcher.adsObj, "interstitialAdObj");
		// Baseline, so only shows during the win and Next count; at most one is allowed.
		int shows = interstitial.getShowCount();
		win();
		until(() -> image("next.png") != null);
		TelvoFenScreen first = puzzle();
		tap(image("next.png"));
		assertNotSame(first, puzzle());
		assertEquals(2, puzzle().level_id);
		assertNotNull(label("02"));
		assertTrue(Arrays.asList("addition", "subtraction").contains(KidsMath.operation));
		assertTrue(interstitial.getShowCount() - shows <= 1);
	}

	@Test
	public void subtractionAsksForTheDifferenceShown() {
		play("sub.png", null);
		// Restarts through pause and play until number1 is not greater than number2, at most 20
		// times.
		for (int retry = 0; retry < 20 && TelvoFenScreen.number1 > TelvoFenScreen.number2; retry++) {
			back();
			tap(image("pplay.png"));
		}
		reveal();
		Numbers left = TelvoFenScreen.numbers1.getX() < TelvoFenScreen.numbers2.getX() ? TelvoFenScreen.numbers1 : TelvoFenScreen.numbers2;
		Numbers right = left == TelvoFenScreen.numbers1 ? TelvoFenScreen.numbers2 : TelvoFenScreen.numbers1;
		// The expected answer is the left number minus the right one, by x position; e.g. 7 on the
		// left and 3 on the right give 4.
		assertEquals(left.value - right.value, Integer.parseInt(puzzle().img.getName()));
		win();
		assertNotNull(image("right.png"));
	}

	@Test
	public void pauseHomeReturnsToModeAndPlayRestartsLevel() {
		play("add.png", null);
		TelvoFenScreen first = puzzle();
		back();
		assertNotNull(image("paused.png"));
		tap(image("pplay.png"));
		assertNotSame(first, puzzle());
		assertEquals(1, puzzle().level_id);
		// Snapshot after one pause and restart; a second cycle must leave the counts the same.
		String held = gpu();
		back();
		tap(image("pplay.png"));
		assertEquals(held, gpu());
		back();
		tap(image("home.png"));
		assertTrue(screen() instanceof KidsMathMenuScreen);
		assertTrue(image("10.png").isVisible());
		assertNull(image("title.png"));
	}

	@Test
	public void levelFifteenCompleteOffersHomeAndRetry() {
		play("add.png", null);
		setLevel(15);
		win();
		assertNotNull(image("levelc.png"));
		tap(image("retry.png"));
		assertEquals(1, puzzle().level_id);
		setLevel(15);
		win();
		tap(image("home.png"));
		assertTrue(screen() instanceof KidsMathMenuScreen);
		assertTrue(image("title.png").isVisible());
	}

	@Test
	public void touchedBalloonBurstsIntoEightPieces() {
		play("add.png", null);
		List<BallonAnimation> balloons = Collections.emptyList();
		// A win does not always leave balloons, so the test restarts the level and wins again, up
		// to 12 tries.
		for (int retry = 0; retry < 12 && balloons.isEmpty(); retry++) {
			if (retry > 0) {
				back();
				tap(image("pplay.png"));
			}
			win();
			balloons = all(BallonAnimation.class);
		}
		List<BallonAnimation> twos = new ArrayList<BallonAnimation>();
		for (BallonAnimation b : balloons) {
			// The test needs at least two balloons named "2"; get(1) below fails otherwise.
			if (b.getName().equals("2")) {
				twos.add(b);
			}
		}
		drag(onScreen(twos.get(0)), onScreen(twos.get(0)));
		// Touching a balloon removes it and adds eight falling pieces; a second burst makes 16 and
		// must leave the GPU counts unchanged.
		assertEquals(balloons.size() - 1, all(BallonAnimation.class).size());
		assertEquals(8, all(CrackObjectFall.class).size());
		String held = gpu();
		drag(onScreen(twos.get(1)), onScreen(twos.get(1)));
		assertEquals(16, all(CrackObjectFall.class).size());
		assertEquals(held, gpu());
	}
}
