/*
 * Serves as the game entry point. create loads the sounds, shows LoadingScreen and asks the ad
 * host to show the banner. myAds is static and set only by the constructor that takes a MyAds.
 * drawBg adds a background image that keeps its aspect ratio, covers the whole screen and is
 * centred.
 */
package com.telvofen.freemath.learner.multiplication.math;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class KidsMath extends Game {
	SpriteBatch batch;
	Texture img;
	public static 	String operation;
	public static MyAds myAds;

	public KidsMath(MyAds ads){
		KidsMath.myAds=ads;
	}
	public KidsMath(){}

	@Override
	public void create() {
		TelvoFenAsset assets = new TelvoFenAsset();
		assets.loadAssets();
		setScreen(new LoadingScreen());
		if(myAds != null) {
			System.out.println("huthr");

			myAds.showhidebanner(true);

		}
	}

	public static void drawBg(String resName, Stage stage){
		Texture backgroundTexture = TelvoFenAsset.getTexture(resName);
		Image bg = new Image(backgroundTexture);
		stage.addActor(bg);
		float heightBg = bg.getHeight();
		float widthBg = bg.getWidth();
		float HeightScreen = Gdx.graphics.getHeight();
		float widthScreen = Gdx.graphics.getWidth();
		float ratioHeightBgAndScreen = HeightScreen / heightBg;
		float ratioWidthBgAndScreen = widthScreen / widthBg;
		// Scales by the larger ratio so no screen edge is left bare. E.g. a 1280x720 image on a
		// 1080x1920 screen: 1080/1280 = 0.84 is below 1920/720 = 2.67, so the image becomes about
		// 3413x1920.
		if (ratioWidthBgAndScreen < ratioHeightBgAndScreen) {
			bg.setSize(bg.getWidth() * ratioHeightBgAndScreen,
					bg.getHeight() * ratioHeightBgAndScreen);
		} else {
			bg.setSize(bg.getWidth() * ratioWidthBgAndScreen,
					bg.getHeight() * ratioWidthBgAndScreen);
		}
		// Centring gives negative offsets where the image overflows, e.g. x = 540 - 1706.7 =
		// -1166.7, so equal amounts spill off each side.
		bg.setPosition(Gdx.graphics.getWidth() / 2 - bg.getWidth() / 2,
				Gdx.graphics.getHeight() / 2 - bg.getHeight() / 2);
	}

}
