package com.zalnedex.newyearlivewallpaper.util;

import android.content.Context;

import com.pelrotor.android.network.ConnectivityKtKt;

/**
 * Whether the device is online, and so whether ads can be fetched.
 */
public class AdConfig {

    public static boolean isNetworkAvailable(Context context) {
        return ConnectivityKtKt.getConnectivityHelper(context).isNetworkAvailable();
    }

    /**
     * Ads can only be fetched online.
     */
    public static boolean isAdsEnabled(Context context) {
        return isNetworkAvailable(context);
    }
}
