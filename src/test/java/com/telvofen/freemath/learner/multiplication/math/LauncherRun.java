/*
 * Shared base for the Robolectric tests. It launches AndroidLauncher, drives the game's GL thread
 * frame by frame, finds actors on the current stage, and plays touches and key presses into the
 * game view. Tests call launch() or launchToMenu() first, and every later helper reads the Gdx
 * state that launch set up. Each input event is followed by at least one frame, so the game
 * handles it before the next step.
 */
package com.telvofen.freemath.learner.multiplication.math;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import device.GLThread;

/** Starts AndroidLauncher as Android does, then plays the game as a user: frames, touches, keys. */
@RunWith(RobolectricTestRunner.class)
public abstract class LauncherRun {
	protected AndroidLauncher launcher;

	protected void launch() {
		// Resets static menu and puzzle state, so values left by an earlier launch don't carry
		// over.
		KidsMathMenuScreen.sound_int = 0;
		KidsMathMenuScreen.menu_level = 0;
		KidsMathMenuScreen.bgs_started = 0;
		TelvoFenScreen.add_number.clear();
		launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
	}

	/** Launches, runs the GL thread and waits for the main menu. */
	protected void launchToMenu() {
		launch();
		GLThread.start();
		untilMenu();
	}

	protected void untilMenu() {
		until(() -> screen() instanceof KidsMathMenuScreen);
		// Two more frames after the switch, so the menu has drawn before its actors are examined.
		frames(2);
	}

	/** The stage of the screen now shown: each screen hands its stage the input. */
	protected Stage stage() {
		// Throws ClassCastException if a screen installs a processor that is not a Stage.
		return (Stage) Gdx.input.getInputProcessor();
	}

	protected <T extends Actor> List<T> all(Class<T> type) {
		return all(stage(), type);
	}

	protected <T extends Actor> List<T> all(Stage stage, Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(stage.getRoot(), type, found);
		return found;
	}

	private <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
		// Depth-first in child order, so actors drawn later come later in the list; image() relies
		// on this to pick the topmost match.
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				found.add(type.cast(actor));
			}
			if (actor instanceof Group) {
				collect((Group) actor, type, found);
			}
		}
	}

	/** The topmost image showing the given asset, or null. */
	protected Image image(String file) {
		Image top = null;
		for (Image image : all(Image.class)) {
			// Assumes each image's drawable is a TextureRegionDrawable loaded from a file; any
			// other kind throws ClassCastException. The path must match exactly, e.g. "add.png".
			FileTextureData data = (FileTextureData) ((TextureRegionDrawable) image.getDrawable()).getRegion()
					.getTexture().getTextureData();
			if (data.getFileHandle().path().equals(file)) {
				top = image;
			}
		}
		return top;
	}

	/** A sound that writes its name into the list each time it plays, and "name pause" and the like. */
	protected Sound heard(final String name, final List<String> played) {
		return (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] {Sound.class},
				(proxy, method, args) -> {
					if (method.getName().equals("play")) {
						played.add(name);
					} else if (method.getName().equals("pause") || method.getName().equals("resume")) {
						played.add(name + " " + method.getName());
					}
					// play returns a long id, so it gets 0L, because a null there would fail when
					// unboxed.
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	/** What the game holds on the GPU: textures (a font's page among them) and shaders (one a stage). */
	protected String gpu() {
		return Texture.getNumManagedTextures() + " textures, " + ShaderProgram.getNumManagedShaderPrograms() + " shaders";
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// Finds only fields declared on the owner's own runtime class, not on its
			// superclasses. A missing field fails the test as an AssertionError.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	protected Screen screen() {
		return ((Game) Gdx.app.getApplicationListener()).getScreen();
	}

	protected void frames(int count) {
		for (int i = 0; i < count; i++) {
			GLThread.frame();
		}
	}

	protected void until(BooleanSupplier condition) {
		// Runs at most 600 frames of about 20 ms each, roughly 12 seconds, then fails if the
		// condition still doesn't hold.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			GLThread.frame();
		}
		assertTrue(condition.getAsBoolean());
	}

	protected View gameView() {
		return ((AndroidGraphics) Gdx.graphics).getView();
	}

	/** The actor's centre in screen pixels, y down. */
	protected Vector2 onScreen(Actor actor) {
		// Finds the centre in stage units; stageToScreenCoordinates then flips y to Android's
		// top-left origin.
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return actor.getStage().stageToScreenCoordinates(point);
	}

	protected Vector2 onScreen(float stageX, float stageY) {
		// Flips y against the 720-pixel height, e.g. stage (640, 650) becomes screen (640, 70);
		// this assumes stage units equal screen pixels.
		return new Vector2(stageX, GLThread.HEIGHT - stageY);
	}

	protected void tap(Actor actor) {
		// A tap is a drag that starts and ends at the centre; 25 frames then let its effects and
		// animations play out.
		drag(onScreen(actor), onScreen(actor));
		frames(25);
	}

	protected void drag(Vector2 from, Vector2 to) {
		// Down, move and up each get their own frame, so the game sees three separate events.
		touch(MotionEvent.ACTION_DOWN, from);
		touch(MotionEvent.ACTION_MOVE, to);
		touch(MotionEvent.ACTION_UP, to);
	}

	private void touch(int action, Vector2 at) {
		long now = SystemClock.uptimeMillis();
		gameView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0));
		frames(1);
	}

	protected void back() {
		// Sends both halves of the key press, then two frames let the game react.
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(2);
	}
}
