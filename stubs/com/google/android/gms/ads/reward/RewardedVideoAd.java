// Stand-in for Google Mobile Ads' RewardedVideoAd, which can't be had here: there is no ad network,
// so the ad never loads.
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    public void loadAd(String adUnitId, AdRequest request) {
    }

    /** Sets the listener; no ad loads, so it is never called. */
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }
}
