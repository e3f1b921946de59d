/*
 * Shows a loading bar that fills over a fixed time and then opens the main menu. show() builds the
 * background and bar images. A forever action on the Progress actor adds 0.01 to loadedFraction
 * every 0.02 s and passes loadedFraction times the bar width to setxy. Once the fraction reaches 1
 * it calls setScreen, which runs hide() and disposes both stages.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class LoadingScreen implements Screen {

	private Stage stage;
	Stage bgStage;

	/**
	 * The full bar width in pixels, taken from bottom.png; setxy receives a fraction of it.
	 */
	float p_barsize = 0;
	private float loadedFraction;

	@Override
	public void show() {
		stage = new Stage(new ExtendViewport(ConstantsClass.SCREEN_WIDTH, ConstantsClass.SCREEN_HEIGHT));
		bgStage = new Stage();

		KidsMath.drawBg("pbg.jpg",bgStage);
		Group group = new Group();
		stage.addActor(group);

		Image bg = new Image(new Texture("bottom.png"));
		bg.setPosition(640 - bg.getWidth() / 2, 388);
		group.addActor(bg);
		
		
		Image ob = new Image(new Texture("top.png"));
		ob.setPosition((640 - bg.getWidth() / 2) +140, 500);
		group.addActor(ob);
		
		Texture mid = new Texture(Gdx.files.internal("mid.png"));
		mid.setFilter(TextureFilter.Linear, TextureFilter.Linear);

		final Progress progressBar = new Progress (group, mid, 640 - bg.getWidth()/2,388,bg.getWidth(),bg.getHeight());

		p_barsize = bg.getWidth();

		loadedFraction = 0;

		progressBar.addAction(Actions.forever(Actions.sequence(Actions.delay(0.02f), Actions.run(new Runnable() {

			@Override
			public void run() {

				// The bar fills in about 100 steps of 0.02 s, roughly two seconds. For example,
				// after 50 steps setxy gets half of p_barsize.
				loadedFraction += 0.01f;

				progressBar.setxy(loadedFraction * p_barsize);

				if (loadedFraction >= 1) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new KidsMathMenuScreen());
				}

			}

		}))));

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		bgStage.draw();
		stage.draw();
		// Only stage is acted, and acting it is what drives the loading timer.
		stage.act();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height);

		stage.getCamera().position.x = 640;
		stage.getCamera().position.y = 360;
		stage.getCamera().update();
	}

	@Override
	public void hide() {
		// The loading screen is shown once, so it is done with when the menu opens.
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
		stage.dispose();
		bgStage.dispose();
	}

}
