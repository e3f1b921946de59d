/*
 * Hosts the libGDX game inside an Android activity. onCreate builds the engine configuration and
 * creates the game view from KidsMath, passing this activity as its MyAds. It adds that view to
 * the layout found by R.id.add, then creates MyAdMobAds over the same layout and fills AppInfo's
 * store links. Lifecycle callbacks and the MyAds methods forward to adsObj only when it exists.
 * The store, rate and privacy getters return null until onCreate has created adsObj, and the
 * reward video methods do nothing.
 */
package com.telvofen.freemath.learner.multiplication.math;

import android.content.Intent;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication implements MyAds{
	 MyAdMobAds adsObj;
	RelativeLayout layout;
	AndroidLauncher andlunch;
	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MultiDex.install(this);
		setContentView(R.layout.activity_main);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		config.useAccelerometer = false;
		config.useCompass = false;
		// Keeps the screen awake while the game runs.
		config.useWakelock = true;
		config.useGLSurfaceView20API18 = true;
		// Requests two samples per pixel for multisample antialiasing.
		config.numSamples = 2;
		View gameView = initializeForView(new KidsMath(this), config);

		layout = findViewById(R.id.add);

		// The game view goes into the layout before the ad object is built, so the ads receive a
		// layout that already holds the game.
		layout.addView(gameView);
		adsObj = new MyAdMobAds( this,layout);
        // Must run before getStoreURL or getRateIt are called, or AppInfo's links are still null.
        AppInfo.getAppData(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adsObj != null){
			adsObj.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adsObj != null){
			adsObj.pause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adsObj != null){
			adsObj.destroy();
		}
	}

	@Override
	public void showhidebanner(final boolean show) {
		if (adsObj != null){
			adsObj.showhidebanner(show);
		}
	}

	@Override
	public void loadIntersitial() {
		if (adsObj != null){
			adsObj.loadIntersitial();
		}
	}

	@Override
	public void showIntersitial() {
		if (adsObj != null){
			adsObj.showInterstitial();
		}
	}


	@Override
	public String getStoreURL() {
		if (adsObj != null){
			return AppInfo.STORE_URL;
		}else{
			return null;
		}
	}

	@Override
	public String getRateIt() {
		if (adsObj != null){
			return AppInfo.RATE_URL;
		}
		else{
			return null;
		}
	}


	@Override
	public void shareIt() {
		// The shared text is the Play Store details link built from this app's package name.
		String urString = "https://play.google.com/store/apps/details?id="
				+ getApplicationContext().getPackageName();
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(
				android.content.Intent.EXTRA_SUBJECT,
				getString(R.string.app_name) + " (Open it in Google Play Store to Download the Application)");
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, urString);

		// A chooser lets the user pick the target app on each share.
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	@Override
	public String getPrivacyURL() {
		if (adsObj != null){
			return AppInfo.PRIVACY_URL;
		}
		else{
			return	null;
		}
	}

	@Override
	public boolean isRewardloaded() {
		// Always false, to match the empty reward video methods below.
		return false;
	}

	@Override
	public void loadRewardVideo() {
	}

	@Override
	public void showRewardVideo() {
	}
}
