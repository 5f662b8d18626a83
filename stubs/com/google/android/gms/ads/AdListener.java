// Stand-in for Google Mobile Ads' AdListener, which can't be had here.
package com.google.android.gms.ads;

public class AdListener {

    /** Called when the ad is closed. */
    public void onAdClosed() {
    }
}
