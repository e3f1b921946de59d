/*
 * Checks AndroidLauncher's Android side under Robolectric: the layout, the ad banner and
 * interstitial, toasts, links, sharing and the banner's lifecycle. Most tests call launch() first.
 * Calls expected to hop to the UI thread are made from a joined background thread, and their
 * effect is checked before and after the main looper is idled.
 */
package com.telvofen.freemath.learner.multiplication.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AndroidSideTest extends LauncherRun {
	private AdView banner() {
		return launcher.findViewById(R.id.adView);
	}

	/**
	 * Joins the thread, so anything the call posted is already queued before the test checks; it
	 * does not wait for the looper to run that work.
	 */
	private void onBackgroundThread(Runnable call) throws InterruptedException {
		Thread thread = new Thread(call);
		thread.start();
		thread.join();
	}

	@Test
	public void launchPutsGameAndBannerInLayoutAndRequestsAds() {
		launch();
		View layout = launcher.findViewById(R.id.add);
		assertSame(layout, gameView().getParent());
		assertSame(layout, banner().getParent());
		assertTrue(banner().getLastRequest().getTestDevices().contains(launcher.getString(R.string.app_test_device_id)));
		assertTrue(launcher.adsObj.isInterstitialLoaded());
		assertEquals("https://play.google.com/store/apps/", AppInfo.STORE_URL);
		assertEquals("https://play.google.com/store/apps/details?id=" + launcher.getPackageName(), AppInfo.RATE_URL);
	}

	@Test
	public void bannerHidesAndShowsOnUiThread() throws InterruptedException {
		launch();
		// From a background thread the banner keeps its state until the main looper runs, so the
		// change goes through the UI thread.
		onBackgroundThread(() -> launcher.showhidebanner(false));
		assertEquals(View.VISIBLE, banner().getVisibility());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.INVISIBLE, banner().getVisibility());
		// On the test's own main thread the change shows without idling.
		launcher.showhidebanner(true);
		assertEquals(View.VISIBLE, banner().getVisibility());
	}

	/**
	 * Launch requests once and the ad loads. The first show uses it up, and the close it reports
	 * brings request 2. The second call finds nothing loaded, so it only requests (3) and shows
	 * nothing. That load lands when the looper idles.
	 */
	@Test
	public void interstitialShowsWhenLoadedElseRequestsAndRequestsAgainAfterClose() {
		launch();
		// The interstitial sits in a private field of adsObj, read by reflection.
		InterstitialAd interstitial = field(launcher.adsObj, "interstitialAdObj");
		assertEquals(1, interstitial.getRequestCount());
		launcher.showIntersitial();
		assertEquals(1, interstitial.getShowCount());
		assertEquals(2, interstitial.getRequestCount());
		launcher.showIntersitial();
		assertEquals(1, interstitial.getShowCount());
		assertEquals(3, interstitial.getRequestCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(interstitial.isLoaded());
	}

	@Test
	public void adEventsAndMessagesShowAsToasts() throws InterruptedException {
		launch();
		// The test expects one toast per ad load, with these exact texts, spacing included.
		assertTrue(ShadowToast.showedToast("banner loaded btm"));
		assertTrue(ShadowToast.showedToast("interstitial  loaded "));
		onBackgroundThread(() -> launcher.adsObj.showToast("hello"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void linksNameStoreRateAndPrivacyPages() {
		launch();
		assertEquals("https://play.google.com/store/apps/details?id=" + launcher.getPackageName(), launcher.getRateIt());
		assertEquals("https://play.google.com/store/apps/", launcher.getStoreURL());
		assertEquals("https://privacy-policy.example/privacy-policy/", launcher.getPrivacyURL());
	}

	@Test
	public void shareOpensChooserWithStoreLink() {
		launch();
		launcher.shareIt();
		Intent chooser = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The chooser carries the SEND intent as its EXTRA_INTENT extra.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(launcher.getRateIt(), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Builds its own controller so it can drive pause, resume and destroy; the static resets in
	 * launch() are not applied here.
	 */
	@Test
	public void bannerFollowsActivityLifecycle() {
		ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		launcher = controller.get();
		controller.pause();
		assertTrue(banner().isPaused());
		controller.resume();
		assertFalse(banner().isPaused());
		controller.destroy();
		assertTrue(banner().isDestroyed());
	}
}
