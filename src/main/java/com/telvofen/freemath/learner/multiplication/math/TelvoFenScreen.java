/*
 * Runs one level of a drag-and-drop arithmetic quiz. show() builds an equation from the first two
 * entries of the shuffled shared pool add_number and an operator taken from KidsMath.operation,
 * then reveals it step by step and slides up three answer tiles in shuffled slots. One tile holds
 * the result and the other two hold wrong values that always differ from each other and from the
 * result. Dropping the correct tile on the answer box plays a reward, slides the wrong tiles away
 * and later adds a next button that builds a new screen for level_id + 1. Solving level 15 also
 * opens a completion overlay. Pressing a tile disables the other two tile groups until release,
 * and hide() disposes the stages and fonts.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import java.util.ArrayList;
import java.util.Random;

public class TelvoFenScreen implements Screen {

	/**
	 * Set on each constructor call, so it points at the newest screen even before its show() runs.
	 */
	public static TelvoFenScreen telvoFenScreen;
	/**
	 * Operand tiles: numbers1 takes add_number.get(0) and numbers2 takes add_number.get(1) after
	 * the shuffles in show(), and each new screen replaces them.
	 */
	public static Numbers numbers1, numbers2;
	/**
	 * The draggable tile carrying the correct result, held in group1; only its drop on the answer
	 * box completes the level.
	 */
	public static Numbers sum;
	/**
	 * Plain values copied from the operand tiles' value field; result is computed from number1 and
	 * number2.
	 */
	public static int number1, number2, count;
	Label.LabelStyle labelStyle, labelStyle1;
	public static int level_no;
	/**
	 * The two wrong-answer tiles, in option_group at slot 1 and option_group2 at slot 2 of the
	 * shuffled slots.
	 */
	Numbers option, option2;
	/**
	 * group holds the equation and answer box; group1, option_group and option_group2 each hold
	 * one answer tile, so each group's listener drags exactly one tile.
	 */
	Group group, group1, option_group, option_group2;
	/**
	 * The expected answer; its string form names the answer box and question mark, and drop
	 * detection compares against that name.
	 */
	int result;
	/**
	 * stage holds everything interactive and receives input; bgstage only draws the background
	 * beneath it.
	 */
	Stage stage, bgstage;
	Image imgplus, play;
	Group sun_group;
	Image img;
	/**
	 * Three x slots for the answer tiles, shuffled so the correct tile's place varies: index 0
	 * goes to sum, 1 to option, 2 to option2.
	 */
	ArrayList postionx = new ArrayList();
	Group optionAnimationGroup;
	/**
	 * Slot x each tile returns to; a released tile is placed at that x plus 100 and y 155.
	 */
	int store_posx, store_posxopt, store_posxopt2;
	Sound sound;
	int level=1;
	int cond_optio,cond_optio1;
	/**
	 * Operand pool shared by every screen; the first two entries after shuffling become the
	 * operands, so it needs at least two values.
	 */
	public static ArrayList<Integer> add_number = new ArrayList<Integer>();
	int level_id;
	/**
	 * Filled with 0 and 1 and shuffled; the first entry picks addition (0) or subtraction (1) in
	 * mixed mode.
	 */
	ArrayList<Integer> operator_choice = new ArrayList<Integer>();
	ArrayList<Image> animation_array = new ArrayList<Image>();
	/**
	 * Ten x positions for the reward balloons, shuffled in show() so balloon k starts at
	 * ballonsize.get(k).
	 */
	ArrayList ballonsize= new ArrayList();


	/**
	 * Only fills the shared operand pool when no range has been chosen; every actor is built in
	 * show().
	 */
	public TelvoFenScreen(int level_id) {


		this.level_id = level_id;
		telvoFenScreen = this;
		// the number pool is shared between screens and keeps the range chosen in the menu
		if(add_number.size()==0){
			// With no range chosen the pool is 1..10. Operands and wrong options are drawn from it
			// after shuffling.
			for (int i = 1; i <= 10; i++) {
				add_number.add(i);}
		}


	}

	@Override
	public void show() {


		// The hard-coded positions below assume this design size; resize() keeps the camera
		// centred at 640, 360.
		stage = new Stage(new ExtendViewport(ConstantsClass.SCREEN_WIDTH, ConstantsClass.SCREEN_HEIGHT));
		bgstage = new Stage();
		// Only stage gets input; bgstage's actors are never hit.
		Gdx.input.setInputProcessor(stage);

		KidsMath.drawBg("bg1.jpg", bgstage);

		Image image = new Image(TelvoFenAsset.getTexture("sun.png"));
		image.setPosition(900, 480);
		stage.addActor(image);

		group = new Group();
		stage.addActor(group);
		group.setPosition(0, 0);
		group.setSize(1280, 1280);
		optionAnimationGroup = new Group();
		stage.addActor(optionAnimationGroup);
        // Keeps the Android back key from leaving the app, so the key listener below can open the
        // pause overlay.
        Gdx.input.setCatchBackKey(true);


		group1 = new Group();
		stage.addActor(group1);
		sun_group = new Group();
		stage.addActor(sun_group);
		option_group = new Group();
		stage.addActor(option_group);
		option_group2 = new Group();
		optionAnimationGroup.setPosition(0, -100);
		stage.addActor(option_group2);
		// addActor takes an actor out of its previous parent, so these three groups end up only
		// inside optionAnimationGroup, which starts 100 units low and hidden until the reveal
		// slides it up.
		optionAnimationGroup.addActor(group1);
		optionAnimationGroup.addActor(option_group);
		optionAnimationGroup.addActor(option_group2);
		optionAnimationGroup.setVisible(false);

		// labelStyle (scale 1.3) is for operand and answer tiles, labelStyle1 (scale 1.0) for the
		// level counter; both fonts are freed in dispose().
		BitmapFont font = new BitmapFont(Gdx.files.internal("1-export.fnt"));
		font.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font.getData().setScale(1.3f);
		labelStyle = new Label.LabelStyle();
		labelStyle.font = font;

		BitmapFont font1 = new BitmapFont(Gdx.files.internal("1-export.fnt"));
		font1.getRegion().getTexture()
				.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font1.getData().setScale(1.0f);
		labelStyle1 = new Label.LabelStyle();
		labelStyle1.font = font1;


		// Levels below 10 get a leading zero, so level 4 reads 04; levels 10 to 15 print as they
		// are.
		Label label = new Label("0" + level_id, labelStyle1);
		if (level_id == 10 || level_id == 11 || level_id == 12 || level_id == 13 || level_id == 14 || level_id == 15) {
			label = new Label("" + level_id, labelStyle1);
		}
		label.setOrigin(label.getOriginX() / 2, label.getHeight() / 2);
		label.setPosition(15, 20);
		stage.addActor(label);

		Image image1 = new Image(TelvoFenAsset.getTexture("slash.png"));
		image1.setPosition(110, 20);
		stage.addActor(image1);

		// The fixed total of 15 levels, the same level at which the drop handler shows the
		// completion overlay.
		Label label1 = new Label("15", labelStyle1);
		label1.setPosition(label1.getWidth() / 2 + 140, 20);
		stage.addActor(label1);


		postionx.add(210);
		postionx.add(580);
		postionx.add(940);


		java.util.Collections.shuffle(postionx);
		ballonsize.add(0);
		ballonsize.add(200);
		ballonsize.add(325);
		ballonsize.add(450);
		ballonsize.add(575);
		ballonsize.add(700);
		ballonsize.add(825);
		ballonsize.add(950);
		ballonsize.add(1075);
		ballonsize.add(1200);

		java.util.Collections.shuffle(ballonsize);


		// escape/back opens the pause overlay
		stage.addListener(new ClickListener()
		{
			// Consumes every key event, whether or not it opens the overlay.
			@Override
			public boolean keyDown ( InputEvent event, int keycode )
			{
				if ( keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK )
				{

				// The overlay stays on the stage until one of its two buttons switches screens.
				Image image2 = new Image(TelvoFenAsset.getTexture("blackrect.jpg"));
				stage.addActor(image2);

				Image image3 = new Image(TelvoFenAsset.getTexture("paused.png"));
				image3.setPosition(640 - image3.getWidth() / 2, 20);
				stage.addActor(image3);

				Image image4 = new Image(TelvoFenAsset.getTexture("home.png"));
				image4.setPosition(image3.getX()+120, image3.getY()+200);
				stage.addActor(image4);

				Image image5 = new Image(TelvoFenAsset.getTexture("pplay.png"));
				image5.setPosition(image3.getX()+420, image3.getY()+200);
				stage.addActor(image5);

					// Home returns to the menu, built with a fresh empty group.
					image4.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen(new Group()));

							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

						}
					});

					// Play builds a new screen for the same level_id, so the level is redrawn with
					// freshly drawn operands.
					image5.addListener(new InputListener() {
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							((Game) Gdx.app.getApplicationListener()).setScreen(new TelvoFenScreen(level_id));

							return true;
						}

						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

						}
					});
				}

				return true;

			}
		});


		// For "add_sub", one operator is picked here and written back to KidsMath.operation.
		// Screens built later see "addition" or "subtraction", not "add_sub".
		if (KidsMath.operation.equals("addition")) {
			imgplus = new Image(TelvoFenAsset.getTexture("plus.png"));
		} else if (KidsMath.operation.equals("subtraction")) {
			imgplus = new Image(TelvoFenAsset.getTexture("minus.png"));
		} else if (KidsMath.operation.equals("multiply")) {

			imgplus = new Image(TelvoFenAsset.getTexture("multi.png"));

		} else if (KidsMath.operation.equals("add_sub")) {

			operator_choice.add(0);
			operator_choice.add(1);


			java.util.Collections.shuffle(operator_choice);

			if (operator_choice.get(0) == 0) {
				KidsMath.operation = "addition";
			} else if (operator_choice.get(0) == 1) {
				KidsMath.operation = "subtraction";
			}


			if (KidsMath.operation.equals("addition")) {
				imgplus = new Image(TelvoFenAsset.getTexture("plus.png"));
			} else if (KidsMath.operation.equals("subtraction")) {
				imgplus = new Image(TelvoFenAsset.getTexture("minus.png"));

			}


		}

		// The operator sits between the operand tiles; it and the equals sign stay hidden until
		// the reveal sequence shows them.
		imgplus.setPosition((imgplus.getWidth() / 2) + 275, 440);
		group.addActor(imgplus);

		final Image imgequal = new Image(TelvoFenAsset.getTexture("equal.png"));
		imgequal.setPosition((imgequal.getWidth() / 2) + 740, 440);
		group.addActor(imgequal);
		imgequal.setVisible(false);
		imgplus.setVisible(false);
		image.addAction(Actions.forever(Actions.sequence(Actions.moveTo(image.getX() - 35, image.getY(), 1),
				Actions.moveTo(image.getX(), image.getY(), 1))));
		// The operands are the first two entries after shuffling, so with the default pool of
		// distinct values 1..10 they never match.
		java.util.Collections.shuffle(add_number);

		java.util.Collections.shuffle(add_number);

		// Runs once, for index 1: numbers2 is the right-hand operand at x 500.
		for (int i = 1; i < 2; i++) {
			numbers2 = new Numbers(String.valueOf(add_number.get(i)), labelStyle, group, 500, 355, 0, 0, add_number.get(i), "" + i, Touchable.disabled);
			number2 = numbers2.value;
			numbers2.setVisible(false);
			numbers2.getImage().setVisible(false);
			numbers2.getImage().setPosition(500, 400);
		}

		// Runs once, for index 0: numbers1 is the left-hand operand at x 50.
		for (int i = 0; i < 1; i++) {
			numbers1 = new Numbers(String.valueOf(add_number.get(i)), labelStyle, group, 50, 355, 0, 0, add_number.get(i), "" + i, Touchable.disabled);
			number1 = numbers1.value;
			numbers1.setVisible(false);
			numbers1.getImage().setVisible(false);
			numbers1.getImage().setPosition(50, 400);


		}

		// For subtraction the result is the difference shown: when the operands are swapped on
		// screen, 3 and 7 show as 7 - 3 and give 4.
		if (KidsMath.operation.equals("addition")) {
			result = number1 + number2;
		} else if (KidsMath.operation.equals("multiply")) {
			result = number1 * number2;
		} else if (KidsMath.operation.equals("subtraction")) {
			result = number1 - number2;
			// swap the operands on screen so the larger one comes first
			if (number1 < number2) {
				result = number2 - number1;
				numbers1.setPosition(570, 455);
				numbers1.getImage().setPosition(500, 400);
				numbers2.setPosition(125, 455);
				numbers2.getImage().setPosition(50, 400);


				// A second reveal sequence on group; an actor runs all its actions together, so
				// this plays alongside the one added below, and both end with every piece visible.
				group.addAction(Actions.sequence(Actions.scaleBy(-0.5f, -0.3f)
						, Actions.scaleBy(0.5f, 0.3f),
						Actions.delay(.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								numbers2.setVisible(true);
								if (KidsMathMenuScreen.sound_int == 0)
									TelvoFenAsset.sound_win.play();
								numbers2.getImage().setVisible(true);
							}
						}), Actions.delay(.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								imgplus.setVisible(true);
								if (KidsMathMenuScreen.sound_int == 0)
									TelvoFenAsset.sound_win.play();
							}
						}), Actions.delay(.16f), Actions.run(new Runnable() {
							@Override
							public void run() {
								numbers1.setVisible(true);
								numbers1.getImage().setVisible(true);
								if (KidsMathMenuScreen.sound_int == 0)
									TelvoFenAsset.sound_win.play();
							}
						}), Actions.delay(.6f), Actions.run(new Runnable() {
							@Override
							public void run() {
								imgequal.setVisible(true);
								if (KidsMathMenuScreen.sound_int == 0)
									TelvoFenAsset.sound_win.play();
							}
						})));

			}
		}


		// The box and its question mark both carry result as their name, so a tile dropped onto
		// either counts as a drop on the box.
		img = new Image(TelvoFenAsset.getTexture("greenblack.png"));
		img.setPosition(980, 400);
		img.setName("" + result);
		img.setVisible(false);
		final Label imgquestionmark=new Label("?",labelStyle);
		imgquestionmark.setPosition(img.getX()+img.getWidth()/2-imgquestionmark.getWidth()/2, 455);
		imgquestionmark.setName("" + result);
		imgquestionmark.setVisible(false);
		group.addActor(img);
		group.addActor(imgquestionmark);


		// Timeline at 0.6 s per step: left operand at 0.6 s, operator at 1.2 s, right operand at
		// 1.8 s, equals at 2.4 s, then at 3.0 s the box appears and the tiles slide up over 0.5 s.
		// The zero-duration scaleBy pair nets to no change.
		group.addAction(Actions.sequence(Actions.scaleBy(-0.5f, -0.3f)
				, Actions.scaleBy(0.5f, 0.3f)
				, Actions.delay(.6f), Actions.run(new Runnable() {
					@Override
					public void run() {
						numbers1.setVisible(true);
						if (KidsMathMenuScreen.sound_int == 0)
							TelvoFenAsset.sound_win.play();
						numbers1.getImage().setVisible(true);
					}
				}), Actions.delay(.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgplus.setVisible(true);
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.sound_win.play();
				}
			}), Actions.delay(.6f), Actions.run(new Runnable() {

				@Override
				public void run() {
					numbers2.setVisible(true);
					numbers2.getImage().setVisible(true);
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.sound_win.play();
				}
			}), Actions.delay(.6f), Actions.run(new Runnable() {
				@Override
				public void run() {
					imgequal.setVisible(true);
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.sound_win.play();
				}
			}), Actions.delay(.6f), Actions.addAction(Actions.run(new Runnable() {


				@Override
				public void run() {
					imgquestionmark.setVisible(true);
					img.setVisible(true);
					// optionAnimationGroup starts at y -100, so this move brings the tiles to y 0,
					// where their coordinates line up with group's for the drop hit test.
					optionAnimationGroup.addAction(Actions.sequence(Actions.moveBy(0, 100, .5f)));
					optionAnimationGroup.setVisible(true);
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.sound_slide.play();
				}
			}))));

		// The correct tile takes slot 0 of the shuffled slots.
		store_posx = (int) postionx.get(0);


		sum = new Numbers("" + result, labelStyle, group1, store_posx, 55, 0, 0, result, "" + result, Touchable.enabled);
		sum.getImage().setPosition(store_posx, 100);


		// Reshuffled, so the wrong value is a fresh draw from the pool and may equal an operand.
		java.util.Collections.shuffle(add_number);
		int option_no = add_number.get(0);

		// a wrong option must not match the answer, fall back to result - 1
		if (option_no == result || option_no == -result) {
			for (int i = 1; i < 2; i++) {
				// Falls back to result - 1. A draw of 7 for a result of 7 gives 6.
				option_no = result - 1;

				store_posxopt = (int) postionx.get(i);
				option = new Numbers("" + option_no, labelStyle, option_group, store_posxopt, 55, 0, 0, option_no, "" + option_no, Touchable.enabled);
				option.getImage().setPosition(store_posxopt, 100);


			}
		} else if (option_no != result) {
			// The draw already differs from result and from its negation, so it is kept: for a
			// result of 12 and a draw of 5 the tile shows 5.
			for (int i = 1; i < 2; i++) {
				store_posxopt = (int) postionx.get(i);
				option = new Numbers("" + option_no, labelStyle, option_group, store_posxopt, 55, 0, 0, option_no, "" + option_no, Touchable.enabled);
				option.getImage().setPosition(store_posxopt, 100);


			}
		}

		java.util.Collections.shuffle(add_number);

		int option_no1 = add_number.get(0);
		// Same rule as the first wrong option, drawn from a fresh shuffle; it must not match the
		// first wrong option either, so it falls back to result + 1 when that one is result - 1.
		if (option_no1 == result || option_no1 == -result || option_no1 == option_no) {
			// For result 7 with the first option already fallen back to 6, a clash gives 8; for
			// result 12 with a first option of 5 and a draw of 5, it gives 11.
			option_no1 = option_no == result - 1 ? result + 1 : result - 1;
			for (int i = 2; i < 3; i++) {


				store_posxopt2 = (int) postionx.get(i);
				option2 = new Numbers("" + option_no1, labelStyle, option_group2, store_posxopt2, 55, 0, 0, option_no1, "" + option_no1, Touchable.enabled);
				option2.getImage().setPosition(store_posxopt2, 100);

			}
		} else if (option_no1 != result) {
			// The draw passed all three checks, so it goes to slot 2 unchanged.
			for (int i = 2; i < 3; i++) {
				store_posxopt2 = (int) postionx.get(i);
				option2 = new Numbers("" + option_no1, labelStyle, option_group2, store_posxopt2, 55, 0, 0, option_no1, "" + option_no1, Touchable.enabled);
				option2.getImage().setPosition(store_posxopt2, 100);


			}
		}


		// Drag handler for the correct tile: x and y arrive in group1 coordinates, which match
		// group's once the tiles have slid up, so group.hit finds what lies under the pointer.
		group1.addListener(new ClickListener() {
			float intialx, intialy;
			int count = 0;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				// Only one tile can be dragged at a time; the other two groups ignore touches
				// until release.
				option_group.setTouchable(Touchable.disabled);
				option_group2.setTouchable(Touchable.disabled);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


				Actor actor = group.hit(x, y, true);

				// Re-enabled before the drop is judged, so after a miss every tile stays usable.
				option_group.setTouchable(Touchable.enabled);
				option_group2.setTouchable(Touchable.enabled);
				// the correct answer was dropped on the answer box
				if (actor != null && actor.getName() != null && actor.getName().equals(img.getName())) {


					Random random = new Random();
					// Picks one of three reward sounds at random: 0, 1 or 2.
					int num = random.nextInt(3);
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.getSound(num).play();
					img.setPosition(980, 400);
					// Snaps the tile into the box and locks it, so it can no longer be dragged.
					sum.setPosition(1055, 455);
					imgquestionmark.setVisible(false);
					sum.setTouchable(Touchable.disabled);
					sum.getImage().setVisible(false);
					// This local group shadows the field; the wrong tiles and their groups are
					// moved into it so they slide away together.
					final Group group = new Group();
					stage.addActor(group);
					final Group  movinggr=new Group();
					stage.addActor(movinggr);
					// movinggr holds no actors and starts far below the screen; its rotation and
					// move only drive timing.
					movinggr.setPosition(0,-800);
					final Image image = new Image(TelvoFenAsset.getTexture("right.png"));
					stage.addActor(image);
					image.setPosition(1010,390);

					Random r=new Random();
					int ran=r.nextInt(10);



					// ran is 0..9 and six of those ten values pass, so balloons appear on about
					// 60% of correct answers.
					if(ran==1||ran==3||ran==4||ran==6||ran==8||ran==0) {
						BallonAnimation ballonAnimation = new BallonAnimation("b7.png", (int) ballonsize.get(0), 120, 0, 0,stage,9,"7");
						stage.addActor(ballonAnimation);
						BallonAnimation ballonAnimation1 = new BallonAnimation("b1.png", (int) ballonsize.get(1), 120, 0, 0,stage,9,"1");
						stage.addActor(ballonAnimation1);
						BallonAnimation ballonAnimation2 = new BallonAnimation("b2.png", (int) ballonsize.get(2), 50, 0, 0,stage,6,"2");
						stage.addActor(ballonAnimation2);
						BallonAnimation ballonAnimation3 = new BallonAnimation("b3.png", (int) ballonsize.get(3), 20, 0, 0,stage,5,"3");
						stage.addActor(ballonAnimation3);
						BallonAnimation ballonAnimation4 = new BallonAnimation("b4.png", (int) ballonsize.get(4), 60, 0, 0,stage,5,"4");
						stage.addActor(ballonAnimation4);
						BallonAnimation ballonAnimation5 = new BallonAnimation("b5.png", (int) ballonsize.get(5), 70, 0, 0,stage,6,"5");
						stage.addActor(ballonAnimation5);
						BallonAnimation ballonAnimation6 = new BallonAnimation("b6.png", (int) ballonsize.get(6), 89, 0, 0,stage,8,"6");
						stage.addActor(ballonAnimation6);
						BallonAnimation ballonAnimation7 = new BallonAnimation("b2.png", (int) ballonsize.get(7), 120, 0, 0,stage,7,"2");
						stage.addActor(ballonAnimation7);
						BallonAnimation ballonAnimation8 = new BallonAnimation("b1.png", (int) ballonsize.get(8), 70, 0, 0,stage,4,"1");
						stage.addActor(ballonAnimation8);
						BallonAnimation ballonAnimation9 = new BallonAnimation("b7.png", (int) ballonsize.get(9), 80, 0, 0,stage,1,"7");

						stage.addActor(ballonAnimation9);

					}

					group.addActor(option);
					group.addActor(option2);
					group.addActor(option.getImage());
					group.addActor(option2.getImage());
					group.addActor(option_group);
					group.addActor(option_group2);

					// Slides the wrong tiles down 400 over 0.5 s, waits 0.2 s, then starts the
					// sway and the timed step that adds the next button.
					group.addAction(Actions.sequence(Actions.moveBy(0, -400, .5f), Actions.delay(.2f), Actions.run(new Runnable() {
						@Override
						public void run() {
							RepeatAction actionre = Actions.forever(Actions.sequence(Actions.rotateBy(15, .5f), Actions.rotateBy(-15, .5f)));
							movinggr.addAction(actionre);

							// The "next" button is added once, from the run step after the
							// one-second move, to the puzzle group: the local group has slid 400
							// down, off the screen.
							RepeatAction actionre1 = Actions.repeat(1, Actions.sequence(Actions.moveTo(0, 1000f, 1f), Actions.run(new Runnable() {
								@Override
								public void run() {
									play = new Image(TelvoFenAsset.getTexture("next.png"));
									play.setPosition(640 - play.getWidth() / 2, 360 - play.getHeight() / 2 - 150);
									TelvoFenScreen.this.group.addActor(play);
									play.addListener(new ClickListener() {
										@Override
										public boolean touchDown(InputEvent event, float xx, float yy, int pointer, int button) {

											// level_id is the enclosing screen's field, so the
											// constructor call below gets the incremented value.
											level_id++;
											Random random = new Random();
											// nextInt(3) returns 1 on about one tap in three, and
											// only then is an interstitial requested, provided
											// myAds is set.
											int num1 = random.nextInt(3);

											if (num1 == 1) {
												if (KidsMath.myAds != null)

													KidsMath.myAds.showIntersitial();

											}
											((Game) Gdx.app.getApplicationListener()).setScreen(new TelvoFenScreen(level_id));
											// Game.setScreen has already shown the new screen by
											// this point, so the operator picked here is read by
											// the screen built after it; this runs only in mixed
											// mode while the operation is addition or subtraction.
											if (KidsMathMenuScreen.add_sub) {
												if (KidsMath.operation.equals("addition") || KidsMath.operation.equals("subtraction")) {

													operator_choice.add(0);
													operator_choice.add(1);

													java.util.Collections.shuffle(operator_choice);
													if (operator_choice.get(0) == 0) {
														KidsMath.operation = "addition";
													} else if (operator_choice.get(0) == 1) {
														KidsMath.operation = "subtraction";
													}

													if (KidsMath.operation.equals("addition")) {
														imgplus = new Image(TelvoFenAsset.getTexture("plus.png"));
													} else if (KidsMath.operation.equals("subtraction")) {
														imgplus = new Image(TelvoFenAsset.getTexture("minus.png"));
													}


												}
											}
											if (KidsMathMenuScreen.sound_int == 0)

												TelvoFenAsset.sound_pop.play();
											return true;
										}


										@Override
										public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


										}
									});

								}
							})));
							movinggr.addAction(actionre1);


						}
					})));

					// last level finished
					if (level_id == 15) {
						// Appears as soon as level 15 is solved; the next button is still added
						// later to group, which lies beneath this overlay.
						Image image2 = new Image(TelvoFenAsset.getTexture("blackrect.jpg"));
						stage.addActor(image2);
						Image image3 = new Image(TelvoFenAsset.getTexture("levelc.png"));
						image3.setPosition(640 - image3.getWidth() / 2, 20);
						stage.addActor(image3);
						Image image4 = new Image(TelvoFenAsset.getTexture("home.png"));
						image4.setPosition(image3.getX()+130, image3.getY()+200);
						stage.addActor(image4);

						Image image5 = new Image(TelvoFenAsset.getTexture("retry.png"));
						image5.setPosition(image3.getX()+460, image3.getY()+200);
						stage.addActor(image5);

						// Home opens the menu through its no-argument constructor.
						image4.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen());

								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

							}
						});

						// Retry starts over from level 1.
						image5.addListener(new InputListener() {
							@Override
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
								((Game) Gdx.app.getApplicationListener()).setScreen(new TelvoFenScreen(1));

								return true;
							}

							@Override
							public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

							}
						});

					}


				} else {
					// A drop anywhere else sends the tile back beside its slot, at slot x plus 100
					// and y 155.
					sum.setPosition(store_posx + 100, 155);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// While held, the tile follows the pointer in group1 coordinates.
				sum.setPosition(x, y);

			}
		});


		// The same exclusive-drag pattern, for the first wrong tile.
		option_group.addListener(new ClickListener() {

			int count = 0;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {


				group1.setTouchable(Touchable.disabled);
				option_group2.setTouchable(Touchable.disabled);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


				Actor actor = group.hit(x, y, true);

				group1.setTouchable(Touchable.enabled);
				option_group2.setTouchable(Touchable.enabled);

				// a wrong answer was dropped on the answer box
				if (actor != null && actor.getName() != null && actor.getName().equals(img.getName())) {
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.sound_fail.play();
					// The tile returns to its slot and stays locked for the rest of the level with
					// a wrong mark beside it, while the other tiles stay playable.
					option.setPosition(store_posxopt + 100, 155);
					option_group.setTouchable(Touchable.disabled);
					option.getImage().setTouchable(Touchable.disabled);
					option.setTouchable(Touchable.disabled);

					final Image imgwrong=new Image(TelvoFenAsset.getTexture("wrong.png"));
					imgwrong.setPosition(store_posxopt + 20, 100);
					option_group.addActor(imgwrong);


				} else {
					option.setPosition(store_posxopt + 100, 155);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				option.setPosition(x, y);

			}
		});
		// Mirror of the option_group handler for the second wrong tile, with its mark 30 units
		// right of the slot.
		option_group2.addListener(new ClickListener() {


			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				group1.setTouchable(Touchable.disabled);
				option_group.setTouchable(Touchable.disabled);

				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {


				Actor actor = group.hit(x, y, true);
				option_group.setTouchable(Touchable.enabled);
				group1.setTouchable(Touchable.enabled);
				if (actor != null && actor.getName() != null && actor.getName().equals(img.getName())) {
					if (KidsMathMenuScreen.sound_int == 0)
						TelvoFenAsset.sound_fail.play();
					option2.setPosition(store_posxopt2 + 100, 155);
					option2.setTouchable(Touchable.disabled);

					option_group2.setTouchable(Touchable.disabled);
					option2.getImage().setTouchable(Touchable.disabled);

					Image imgwrong1=new Image(TelvoFenAsset.getTexture("wrong.png"));
					option_group2.addActor(imgwrong1);
					imgwrong1.setPosition(store_posxopt2+30, 100);


				} else {
					option2.setPosition(store_posxopt2 + 100, 155);
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				option2.setPosition(x, y);

			}
		});

	}


	@Override
	public void render(float delta) {

		// The background is drawn first so the game stage appears on top; both stages act after
		// drawing, so each frame shows the state from the previous act.
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		bgstage.draw();
		stage.draw();
		stage.act();
		bgstage.act();
	}

	@Override
	public void resize(int width, int height) {

		// Only stage follows the window size; its camera is pinned at 640, 360, the point the
		// hard-coded positions treat as the centre.
		stage.getViewport().update(width, height);
		stage.getCamera().position.x = 640;
		stage.getCamera().position.y = 360;
		stage.getCamera().update();

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// Frees both stages and the two fonts created in show(); hide() calls this when the game
		// switches to another screen.
		stage.dispose();
		bgstage.dispose();
		labelStyle.font.dispose();
		labelStyle1.font.dispose();
	}

	@Override
	public void hide() {
		// Every navigation shows a new screen, so this one is done with.
		dispose();
	}


}
