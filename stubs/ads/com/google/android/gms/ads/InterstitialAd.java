// Stand-in for the Google Mobile Ads SDK (not served here): an interstitial that reaches no ad
// service. A request "loads" on the main looper; show() consumes the ad and reports it closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;
	private int requestCount, showCount;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		requestCount++;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		showCount++;
		if (listener != null) {
			listener.onAdClosed();
		}
	}

	public int getRequestCount() {
		return requestCount;
	}

	public int getShowCount() {
		return showCount;
	}
}
