/*
 * Shows AdMob banner and interstitial ads for one Activity. The constructor reads the interstitial
 * unit id and the test-device id from string resources, initializes MobileAds, loads the banner
 * found in the given layout, then creates and loads the interstitial. A closed interstitial
 * requests its next ad at once, and showInterstitial requests one when none is ready. View and
 * toast work is posted with runOnUiThread.
 */
package com.telvofen.freemath.learner.multiplication.math;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MyAdMobAds {

	private AdView adViewBottom;
	private InterstitialAd interstitialAdObj;
	private RewardedVideoAd rewardedVideoAdObj;
	private Activity activityObj;
	private RelativeLayout layout;
	private String app_banner_id;
	private String app_interstitial_id;
	private String app_reward_id;
	private String app_test_device;

	public MyAdMobAds(Activity act, RelativeLayout layout) {
		this.activityObj = act;
		this.layout = layout;

		app_banner_id = activityObj.getString(R.string.app_banner_id);
		app_interstitial_id = activityObj.getString(R.string.app_interstitial_id);
		app_reward_id = activityObj.getString(R.string.app_reward_id);
		app_test_device = activityObj.getString(R.string.app_test_device_id);

		// MobileAds is initialized before any ad request below.
		MobileAds.initialize(activityObj, activityObj.getResources().getString(R.string.app_id));
		loadBanner();
		createInterstitial();
		// createInterstitial must run first, because loadIntersitial dereferences
		// interstitialAdObj.
		loadIntersitial();

	}


	public void loadBanner() {
		// The banner is the adView inside the layout passed in; if that id is absent, findViewById
		// returns null and loadAd throws.
		adViewBottom = layout.findViewById(R.id.adView);
		AdRequest.Builder builder=new AdRequest.Builder();
		builder.addTestDevice(app_test_device);
		adViewBottom.loadAd(builder.build());
		adViewBottom.bringToFront();
		adViewBottom.setAdListener(new AdListener(){
			public void onAdLoaded(){
				showToast("banner loaded btm");
			}
			public void onAdFailedToLoad(int x){
				showToast("banner failed to load");
			}
			public void onAdClosed(){

			}
		});
		showhidebanner(true);
	}


	/**
	 * Posted to the UI thread so any thread can call it; INVISIBLE hides the banner but keeps its
	 * layout space.
	 */
	public void showhidebanner(final boolean value){
		activityObj.runOnUiThread(new Runnable(){
			public void run(){
				if(value)
					adViewBottom.setVisibility(View.VISIBLE);
				else
					adViewBottom.setVisibility(View.INVISIBLE);
			}
		});
	}

	public void resume() {
		// The null check covers a lifecycle call made before loadBanner has found the view.
		if (adViewBottom != null) {
			adViewBottom.resume();
		}
	}

	public void pause() {
		if (adViewBottom != null) {
			adViewBottom.pause();

		}
	}

	public void destroy() {
		if (adViewBottom != null) {
			adViewBottom.destroy();
		}
	}








	//============================== INTERSTITIAL ADS ===============================================

	public void createInterstitial (){
		interstitialAdObj = new InterstitialAd(activityObj);
		interstitialAdObj.setAdUnitId(app_interstitial_id);

		interstitialAdObj.setAdListener(new AdListener(){
			public void onAdLoaded(){
				showToast("interstitial  loaded ");
			}
			public void onAdFailedToLoad(int x){
				showToast("interstitial failed to load ");
			}
			// Requesting a new ad on close means the next showInterstitial can show it without
			// waiting.
			public void onAdClosed(){
				loadIntersitial();
				showToast("interstitial closed ");
			}

		});
	}

	public void loadIntersitial(){
		AdRequest interstitialAdRequest=new AdRequest.Builder()
												.addTestDevice(app_test_device)
												.build();
		interstitialAdObj.loadAd(interstitialAdRequest);

	}

	public void showInterstitial(){

		activityObj.runOnUiThread(new Runnable(){
			public void run(){
				// When no ad is ready, a load is requested instead, so a later call can show it.
				if(interstitialAdObj.isLoaded()){
					interstitialAdObj.show();
				}
				else
					loadIntersitial();
			}
		});
	}

	public boolean isInterstitialLoaded(){
		return interstitialAdObj.isLoaded();
	}


	/**
	 * Toasts need the UI thread, so callers on other threads, such as the ad listeners, can use
	 * this.
	 */
	public void showToast(final String msg){
		activityObj.runOnUiThread(new Runnable(){
			public void run(){
				Toast.makeText(activityObj, msg, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
