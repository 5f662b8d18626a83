// Stand-in for the Audience Network's AudienceNetworkAds, which can't be had here: there is no
// network to start.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
