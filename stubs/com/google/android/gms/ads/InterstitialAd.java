// Stand-in for Google Mobile Ads' InterstitialAd, which can't be had here: there is no ad network,
// so the ad never loads and never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** Whether an ad is loaded: never. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }

    /** Sets the listener; no ad shows, so it is never called. */
    public void setAdListener(AdListener listener) {
    }
}
