/*
 * Builds the main menu and the range submenus for each operation on a scene2d stage, then hands
 * off to TelvoFenScreen with the chosen operation and number range. show() creates fresh stages
 * and, when add_group was reset, builds the groups and calls menu_items(). Every button comes from
 * get_actor(), whose tap animation ends by calling button_action(id). button_action records the
 * choice in shared static state (KidsMath.operation, add_sub, menu_level and
 * TelvoFenScreen.add_number) and then either builds a submenu or sets a new screen. Because the
 * helpers and listeners are static, they act on whatever the static stage field refers to when
 * they run.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

/**
 * Menu state lives in static fields shared by every instance. Each navigation builds a new
 * KidsMathMenuScreen, and the static callbacks (button_action, menu_items) reach the current stage
 * through these fields.
 */
public class KidsMathMenuScreen implements Screen {
	/**
	 * Replaced by every show(). The static helpers and listeners read it at call time, so after a
	 * setScreen to a new menu they work on the new stage.
	 */
	public static Stage stage;
	public static Stage bgStage;
	/**
	 * Holds the main menu buttons; menu_items() and the mode submenus clear it.
	 */
	public static Group menu_group;
	public static Group group;
	public static Group exit_cross,group1;
	/**
	 * Holds the range submenu. A null value means show() must build the main menu afresh, which
	 * the no-argument constructor forces.
	 */
	public static Group add_group = null;
	public static Group sub_group;
	public static Group add_sub_group;
	public static Image rotat_img,title;
	public static Group tick_group;
	public static Image tick_img;
	public static Group sound_group;
	/**
	 * sound_int 0 means sound on and 1 means muted. menu_level 0 means the main menu is showing and
	 * 1 means a range submenu is showing. bgs_started keeps the background music from being started
	 * again after the first show().
	 */
	public static int sound_int=0,menu_level=0,bgs_started=0;
	/**
	 * Set true only for the mixed mode (case 3); the other mode cases set it false.
	 */
	public static boolean add_sub;
	public static int total_sum,n1,n2;

	public KidsMathMenuScreen(Group group) {
	}

	public KidsMathMenuScreen() {
		// forces show() to rebuild the main menu, and a mode entered afresh uses 1..10
		add_group = null;
		TelvoFenScreen.add_number.clear();
	}

	@Override
	public void show() {
		// show() makes a new stage each time, because dispose(), called from hide(), has already
		// freed the previous one.
		stage = new Stage(new ExtendViewport(ConstantsClass.SCREEN_WIDTH, ConstantsClass.SCREEN_HEIGHT));
		bgStage=new Stage();
		Gdx.input.setInputProcessor(stage);
		KidsMath.drawBg("bg.jpg",bgStage);
		// When add_group survives from an earlier stage, only that group is carried over and the
		// main menu is not rebuilt.
		if (add_group == null) {
			menu_group = new Group();
			stage.addActor(menu_group);
			add_group = new Group();
			stage.addActor(add_group);
			exit_cross = new Group();
			stage.addActor(exit_cross);
			group1 = new Group();
			stage.addActor(group1);
			Gdx.input.setCatchBackKey(true);
			sub_group = new Group();
			stage.addActor(sub_group);
			add_sub_group = new Group();
			stage.addActor(add_sub_group);
			if (bgs_started == 0) {
				TelvoFenAsset.bgs.play();
				bgs_started = 1;
			}
			menu_items();
		} else {
			stage.addActor(add_group);
		}
		// The ClickListener is used here for its keyDown. The handler returns true for every key,
		// so each key event is marked handled at this listener.
		stage.addListener(new ClickListener() {

			public boolean keyDown(InputEvent event, int keycode) {

				// Back handling depends on menu_level: on the main menu it opens the exit dialog,
				// and in a submenu it returns to the main menu.
				if (keycode == Keys.ESCAPE || keycode == Keys.BACK) {
					System.out.println("muint" + menu_level);

					if (menu_level == 0) {
						((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen());

						// By this point setScreen has run hide() on this screen and show() on the
						// new one, so the static stage is the new menu's stage. The dialog below
						// therefore lands over a freshly built main menu.
						Image blackImg = new Image(TelvoFenAsset.getTexture("blackrect.jpg"));

						stage.addActor(blackImg);

						Image box = new Image(TelvoFenAsset.getTexture("box.png"));
						// The box is centred on x=640, the camera centre set in resize(). The yes
						// and no buttons sit 120 and 420 px right of its left edge and 240 px up.
						box.setPosition(640 - box.getWidth() / 2, 20);
						stage.addActor(box);

						Image yes = new Image(TelvoFenAsset.getTexture("yes.png"));
						yes.setPosition(box.getX() + 120, box.getY() + 240);
						stage.addActor(yes);

						Image no = new Image(TelvoFenAsset.getTexture("no.png"));
						no.setPosition(box.getX() + 420, box.getY() + 240);
						stage.addActor(no);

						yes.addListener(new InputListener() {

							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								Gdx.app.exit();

								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

							}
						});

						// No dismisses the dialog by building another fresh menu screen, so these
						// images are dropped along with the stage they are on.
						no.addListener(new InputListener() {

							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

								((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen());

								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

							}
						});

					}

					else if (menu_level == 1) {

						System.out.println("dg" + menu_level);

						// Reset before setScreen so that the next back press on the new screen
						// opens the exit dialog.
						menu_level = 0;

						((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen());

					}

				}

				return true;

			}

		});
	}

	/**
	 * Rebuilds the main menu inside menu_group, clearing it first so that a repeat call (case 4)
	 * does not stack a second set of buttons. It relies on the static stage, so show() must have
	 * run first.
	 */
	public static void menu_items() {
		menu_group.clear();
		Image title = new Image(TelvoFenAsset.getTexture("title.png"));
		title.setPosition(640 - title.getWidth() / 2, 390);
		menu_group.addActor(title);

		// The fourth argument is the button_action case run on tap: 1 addition, 2 subtraction, 3
		// mixed, 10 multiply, 12 rating link, 14 privacy link. A tick_id of 0 shows no tick.
		menu_group.addActor(get_actor("add.png", 220, 180, 1, 0));
		menu_group.addActor(get_actor("sub.png", 440, 180, 2,0));

		menu_group.addActor(get_actor("addsub.png", 690, 180, 3, 0));

		menu_group.addActor(get_actor("multiply.png", 940, 180, 10, 0));

		menu_group.addActor(get_actor("like.png", 150, 5, 12,0));
		menu_group.addActor(get_actor("privacy.png", 280, 5, 14,0));

		// Both sound images share position (25,5). sound_int decides which one is visible and
		// touchable, so a tap only reaches the one that is showing.
		final Image sound_btnOn = new Image(TelvoFenAsset.getTexture("sound on.png"));
		sound_btnOn.setPosition(25, 5);
		menu_group.addActor(sound_btnOn);

		final Image sound_btn_off = new Image(TelvoFenAsset.getTexture("sound off.png"));
		sound_btn_off.setPosition(25, 5);
		menu_group.addActor(sound_btn_off);
		if (sound_int == 0) {
			sound_btnOn.setVisible(true);
			sound_btn_off.setVisible(false);
			sound_btnOn.setTouchable(Touchable.enabled);
			sound_btn_off.setTouchable(Touchable.disabled);

		} else {
			sound_btnOn.setVisible(false);

			sound_btn_off.setVisible(true);
			sound_btnOn.setTouchable(Touchable.disabled);
			sound_btn_off.setTouchable(Touchable.enabled);

		}

		sound_btnOn.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sound_int == 0) {
					sound_btnOn.setVisible(false);
					sound_btn_off.setVisible(true);
					sound_btn_off.setTouchable(Touchable.enabled);
					sound_btnOn.setTouchable(Touchable.disabled);
					// The pulse grows the image by 0.1 over 0.1 s and then shrinks it back. The
					// MoveToAction, with its default zero duration, keeps the image at (25,5).
					MoveToAction m2 = new MoveToAction();
					sound_btnOn.addAction(new SequenceAction(
							Actions.scaleBy(0.1f, 0.1f, 0.1f),Actions.parallel(Actions.scaleBy(-0.1f, -0.1f, 0.1f))));
					m2.setPosition(25, 5);
					sound_btnOn.addAction(m2);
					sound_int = 1;
					TelvoFenAsset.sound_pop.pause();
					TelvoFenAsset.bgs.pause();
				}
				return true;
			}
		});

		sound_btn_off.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (sound_int == 1) {
					TelvoFenAsset.sound_pop.pause();
					sound_btnOn.setVisible(true);
					sound_btn_off.setVisible(false);
					sound_btn_off.setTouchable(Touchable.disabled);
					sound_btnOn.setTouchable(Touchable.enabled);
					sound_int = 0;
					TelvoFenAsset.bgs.resume();
					MoveToAction m2 = new MoveToAction();
					sound_btn_off.addAction(new SequenceAction(
							Actions.scaleBy(0.1f, 0.1f, 0.1f),Actions.parallel(Actions.scaleBy(-0.1f, -0.1f, 0.1f))));
					m2.setPosition(25, 5);
					sound_btn_off.addAction(m2);
					// The pop plays after unmuting as audible confirmation; the mute path pauses
					// it and the background sound.
					TelvoFenAsset.sound_pop.play();
				}
				return true;
			}
		});
	}

	/**
	 * Creates one button image at (x, y). On tap it plays a shrink-and-return pulse and then calls
	 * button_action(id). Each call also replaces the static group, sound_group, tick_group and
	 * tick_img, and adds the new group and sound_group to the stage. After a run of calls, those
	 * fields refer to the last button's objects.
	 */
	public static Image get_actor(String fileName, int x, float y, final int id, final int tick_id) {
		tick_group = new Group();
		group = new Group();
		stage.addActor(group);
		sound_group = new Group();
		stage.addActor(sound_group);
		final Image button = new Image(TelvoFenAsset.getTexture(fileName));
		tick_img = new Image(TelvoFenAsset.getTexture("tick.png"));
		tick_img.setVisible(false);
		tick_img.setPosition(60, 310);
		tick_group.addActor(tick_img);
		button.setPosition(x, y);

		// Centring the origin makes the tap scaling shrink the button around its middle rather
		// than its lower-left corner.
		button.setOrigin(button.getWidth() / 2, button.getHeight() / 2);
		button.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// button_action runs after 0.125 + 0.125 + 0.1 = 0.35 s, so the pulse is seen
				// before the menu or screen changes.
				button.addAction(Actions.sequence(Actions.scaleTo(0.65f, 0.65f, 0.125f),
						Actions.scaleTo(1f, 1f, 0.125f), Actions.delay(0.1f), Actions.run(new Runnable() {

							@Override
							public void run() {
								button_action(id);
							}
						})));
				// The listener reads the static tick_img at tap time, not the one made in this
				// call. Every range button therefore moves the single tick that the submenu
				// builders added to add_group. For example, tapping 20.png (tick_id 2) moves the
				// tick to (340,310), at that button's x.
				if (tick_id == 1) {
					tick_img.setVisible(true);
					tick_img.setPosition(60, 310);
					group.clear();
				}
				if (tick_id == 2) {
					tick_img.setPosition(340, 310);
					tick_img.setVisible(true);
				}
				if (tick_id == 3) {
					tick_img.setVisible(true);
					tick_img.setPosition(630, 310);
				}
				if (tick_id == 4) {
					tick_img.setVisible(true);
					tick_img.setPosition(940, 310);
				}
				if (tick_id == 5) {
					tick_img.setVisible(true);
					tick_img.setPosition(300, 310);
				}
				if (tick_id == 6) {
					tick_img.setVisible(true);
					tick_img.setPosition(700, 310);
				}
			}
		});
		return button;
	}

	/**
	 * addition(), subtract() and subtract_add() build the same layout. button_action tells the
	 * modes apart by KidsMath.operation and add_sub, which it sets before the call.
	 */
	public static void addition() {
		group1.clear();
		menu_group.clear();
		sound_group.clear();
		// The back button uses case 11. The range buttons refill add_number through cases 6 to 9
		// and mark themselves with tick_ids 1 to 4. The play button uses case 5.
		add_group.addActor(get_actor("back.png", 5, -13, 11, 0));
		add_group.addActor(get_actor("10.png", 40, 325,6,1));
		add_group.addActor(get_actor("20.png", 340, 325, 7,2));
		add_group.addActor(get_actor("50.png", 640, 325, 8,3));
		add_group.addActor(get_actor("100.png", 940, 325, 9,4));
		rotat_img = new Image(TelvoFenAsset.getTexture("rotate.png"));
		rotat_img.setOrigin(rotat_img.getWidth() / 2, rotat_img.getHeight() / 2);
		rotat_img.setPosition(640 - rotat_img.getWidth() / 2, -5);
		add_group.addActor(rotat_img);

		// Actions.rotateBy with no duration finishes in a single act, so forever turns the ring 2
		// degrees on every frame the stage acts. Its speed therefore depends on the frame rate.
		rotat_img.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(2f))));

		// The cast is needed because get_actor takes x as an int. The play button sits 48 px in
		// from the ring's left edge.
		add_group.addActor(get_actor("play.png", (int) (640 - rotat_img.getWidth() / 2 + 48), 42, 5,0));
		// At this point tick_img is the play button's tick, still at (60,310) from get_actor, so
		// the submenu opens with the 10 button marked.
		tick_img.setVisible(true);
		add_group.addActor(tick_img);

	}

	public static void subtract() {
		menu_group.clear();
		group1.clear();
		sound_group.clear();
		add_group.addActor(get_actor("back.png", 5, -13, 11, 0));
		add_group.addActor(get_actor("10.png", 40, 325,6,1));
		add_group.addActor(get_actor("20.png", 340, 325, 7,2));
		add_group.addActor(get_actor("50.png", 640, 325, 8,3));
		add_group.addActor(get_actor("100.png", 940, 325, 9,4));
		rotat_img = new Image(TelvoFenAsset.getTexture("rotate.png"));
		rotat_img.setOrigin(rotat_img.getWidth() / 2, rotat_img.getHeight() / 2);
		rotat_img.setPosition(640 - rotat_img.getWidth() / 2, -5);
		add_group.addActor(rotat_img);

		rotat_img.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(2f))));

		add_group.addActor(get_actor("play.png", (int) (640 - rotat_img.getWidth() / 2 + 48), 42, 5,0));
		tick_img.setVisible(true);
		add_group.addActor(tick_img);
	}

	public static void subtract_add() {
		menu_group.clear();
		group1.clear();
		sound_group.clear();
		add_group.addActor(get_actor("back.png", 5, -13, 11, 0));
		add_group.addActor(get_actor("10.png", 40, 325,6,1));
		add_group.addActor(get_actor("20.png", 340, 325, 7,2));
		add_group.addActor(get_actor("50.png", 640, 325, 8,3));
		add_group.addActor(get_actor("100.png", 940, 325, 9,4));
		rotat_img = new Image(TelvoFenAsset.getTexture("rotate.png"));
		rotat_img.setOrigin(rotat_img.getWidth() / 2, rotat_img.getHeight() / 2);
		rotat_img.setPosition(640 - rotat_img.getWidth() / 2, -5);
		add_group.addActor(rotat_img);

		rotat_img.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(2f))));

		add_group.addActor(get_actor("play.png", (int) (640 - rotat_img.getWidth() / 2 + 48), 42, 5,0));
		tick_img.setVisible(true);
		add_group.addActor(tick_img);
	}

	/**
	 * Offers only the 10 and 20 ranges, at x 300 and 700. Their tick_ids 5 and 6 move the tick to
	 * those same x values. The tick starts at (300,325), over the 10 button.
	 */
	public static void multiply() {
		menu_group.clear();
		group1.clear();
		sound_group.clear();
		add_group.addActor(get_actor("back.png", 5, -13, 11, 0));
		add_group.addActor(get_actor("10.png", 300, 325,6,5));
		add_group.addActor(get_actor("20.png", 700, 325, 7,6));
		rotat_img = new Image(TelvoFenAsset.getTexture("rotate.png"));
		rotat_img.setOrigin(rotat_img.getWidth() / 2, rotat_img.getHeight() / 2);
		rotat_img.setPosition(640 - rotat_img.getWidth() / 2, -5);
		add_group.addActor(rotat_img);

		rotat_img.addAction(Actions.forever(Actions.sequence(Actions.rotateBy(2f))));

		add_group.addActor(get_actor("play.png", (int) (640 - rotat_img.getWidth() / 2 + 48), 42, 5,0));
		tick_img.setVisible(true);
		tick_img.setPosition(300, 325);
		add_group.addActor(tick_img);
	}

	@Override
	public void render(float delta) {

		
		// Clears the screen to black and draws the background stage first, so the menu stage is
		// painted over it. Both stages' actions are then advanced, and the changes show on the
		// next frame.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		
		bgStage.draw();
		stage.draw();
		stage.act();
		bgStage.act();
	}

	@Override
	public void resize(int width, int height) {
		// Only the menu stage follows the window size. The camera is pinned at (640,360), the
		// point the layouts centre on with 640 - width/2.
		stage.getViewport().update(width, height);

		stage.getCamera().position.x = 640;
		stage.getCamera().position.y = 360;
		stage.getCamera().update();
	}

	@Override
	public void hide() {
		// Every navigation shows a new screen, so this one is done with.
		dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// hide() runs before the next screen's show(), so the static stages are still this
		// screen's. Kept groups such as add_group leave the stage and can join the next one.
		stage.dispose();
		bgStage.dispose();
	}

	/**
	 * Applies a button's effect after its tap animation. The mode cases (1, 2, 3, 10) set
	 * KidsMath.operation and add_sub and then build a submenu. The range cases (6 to 9) refill
	 * TelvoFenScreen.add_number. Case 5 leaves for TelvoFenScreen(1) with that state in place. An
	 * id with no case does nothing.
	 */
	public static void button_action(int id) {

		switch (id) {

		case 1:
			// The pop plays only while sound is on (sound_int 0). The link cases 12 and 14 play no
			// sound at all.
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}
			KidsMath.operation="addition";
			add_sub=false;
			// Setting menu_level to 1 makes the back key return to the main menu instead of
			// opening the exit dialog.
			menu_level = 1;
			addition();

			break;

		case 2:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}
			KidsMath.operation="subtraction";
			add_sub=false;
			menu_level = 1;
			subtract();
			break;

		case 3:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}
			KidsMath.operation="add_sub";
			add_sub=true;
			menu_level = 1;
			subtract_add();
			break;
			
		case 4:
			// Slides add_group 500 px down over 0.5 s. It then moves the group back up, empties it
			// and rebuilds the main menu, so the group is back in place for the next submenu.
			tick_group.clear();
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}
			add_group.addAction(Actions.sequence(Actions.moveBy(0, -500, 0.5f), Actions.run(new Runnable() {
				@Override
				public void run() {

					add_group.setY(add_group.getY() + 500);
					add_group.clear();
					menu_items();

				}
			})));

			break;
			
		case 5:
			// Starts play using the operation and add_number chosen on this screen; add_number is
			// not reset on this path.
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}

			((Game) Gdx.app.getApplicationListener()).setScreen(new TelvoFenScreen(1));
			break;

		case 6:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}

			// Cases 6 and 7 fill add_number with 1..10 and 1..20. Cases 8 and 9 start at 0, giving
			// 0..49 and 0..99. Each list holds 10, 20, 50 or 100 values, matching its button.
			if (TelvoFenScreen.add_number.size() > 0) {
				TelvoFenScreen.add_number.clear();
			}
			for (int s = 1; s <= 10; s++) {
				TelvoFenScreen.add_number.add(s);
			}
			break;
		case 7:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}

			if (TelvoFenScreen.add_number.size() > 0) {
				TelvoFenScreen.add_number.clear();
			}
			for (int s = 1; s <= 20; s++) {
				TelvoFenScreen.add_number.add(s);
			}
			break;
		case 8:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}

			if (TelvoFenScreen.add_number.size() > 0) {
				TelvoFenScreen.add_number.clear();
			}
			for (int s = 0; s < 50; s++) {
				TelvoFenScreen.add_number.add(s);
			}
			break;
		case 9:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}

			if (TelvoFenScreen.add_number.size() > 0) {
				TelvoFenScreen.add_number.clear();
			}
			for (int s = 0; s < 100; s++) {
				TelvoFenScreen.add_number.add(s);
			}
			break;

		case 10:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}
			KidsMath.operation="multiply";
			add_sub=false;
			menu_level = 1;
			multiply();
			break;
			
		case 11:
			if (sound_int == 0) {
				TelvoFenAsset.sound_pop.play();
			}
			// Back from a submenu: menu_level 0 makes the next back press open the exit dialog,
			// and the new screen rebuilds the main menu.
			menu_level = 0;
			((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen());
			break;
		case 12:
			// The links open only when KidsMath.myAds is set; otherwise the tap does nothing.
			if (KidsMath.myAds != null) {
				Gdx.net.openURI(KidsMath.myAds.getRateIt());
			}
			break;
		case 14:
			if (KidsMath.myAds != null) {
				Gdx.net.openURI(KidsMath.myAds.getPrivacyURL());
			}
			break;
		}

	}
}
