// Stand-in for the Audience Network's AdSettings, which can't be had here: it keeps no test devices.
package com.facebook.ads;

public class AdSettings {

    public static void clearTestDevices() {
    }
}
