package com.zalnedex.newyearlivewallpaper;

/**
 * Robolectric runs this in place of WscApplication (it takes Test + the app's class by name). The
 * host leaves nativeLibraryDir unset, which Fresco's SoLoader needs, so it is set before the app's
 * own onCreate runs.
 */
public class TestWscApplication extends WscApplication {

    @Override
    public void onCreate() {
        getApplicationInfo().nativeLibraryDir = getApplicationInfo().dataDir;
        super.onCreate();
    }
}
