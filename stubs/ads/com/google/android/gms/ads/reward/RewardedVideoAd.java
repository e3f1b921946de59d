// Stand-in for the Google Mobile Ads SDK (not served here): the rewarded video type, unused.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
