// Stand-in for StartApp's StartAppAd, which can't be had here: there is no ad network, so showing
// reports the ad as not displayed.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void showAd(AdDisplayListener listener) {
        listener.adNotDisplayed(this);
    }
}
