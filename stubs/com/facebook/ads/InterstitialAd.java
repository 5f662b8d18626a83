// Stand-in for the Audience Network's InterstitialAd, which can't be had here: there is no ad
// network, so the ad never loads and never shows.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void show() {
    }

    /** Sets the listener; no ad loads or shows, so it is never called. */
    public void setAdListener(InterstitialAdListener listener) {
    }
}
