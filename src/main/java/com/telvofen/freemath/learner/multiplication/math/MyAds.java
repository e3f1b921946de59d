/*
 * Declares the platform calls the game uses: banner visibility, interstitial and reward ads,
 * privacy, rating and store links, and sharing.
 */
package com.telvofen.freemath.learner.multiplication.math;

public interface MyAds {

	public void showhidebanner(boolean isShowAllBanner);
	public void loadIntersitial();
	public void showIntersitial();
	public void loadRewardVideo();
	public void showRewardVideo();
	public boolean isRewardloaded();
	public String getPrivacyURL();
	public String getRateIt();
	public void shareIt();
	public String getStoreURL();
}
