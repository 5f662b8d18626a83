// Stand-in for Google Mobile Ads' ad listener under the name that the app's calls give it.
package com.google.android.gms.ads;

public class a_2 {

    /** Called when the ad is closed. */
    public void c() {
    }
}
