/*
 * Sets up the application: MultiDex is installed as the base context is attached, and onCreate
 * initializes Fresco and the Facebook Audience Network. It also holds the AdMob and Facebook
 * interstitials as public fields shared by activities. Activities must call initAdMob before
 * loadAdMobRequest, and loadFbInterstitial before the Facebook ready check or show, because those
 * methods use the objects created there.
 */
package com.zalnedex.newyearlivewallpaper;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.ads.AdRequest;

public class WscApplication extends Application{
    public com.google.android.gms.ads.InterstitialAd admobInterstitial
            ;
    public static final String TAG = "WscApplication";
    public InterstitialAd fbInterstitial;

    public void initAdMob(){
        // Each call makes a new AdMob interstitial, replacing any earlier one.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(getResources().getString(R.string.interstitial_wscad_unit_id));
    }
    private static WscApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so the extra dex files are available before onCreate and any
        // later class loading.
        MultiDex.install(this);
    }
    public void loadAdMobRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();
        admobInterstitial.loadAd(adRequest);
    }

    public void loadFbInterstitial(){
          // Each call makes a new Facebook interstitial and starts loading it, so callers check
          // isFbInterstitialLoaded before showing.
          fbInterstitial = new InterstitialAd(this,getResources().getString(R.string.fb_interstitial));
          fbInterstitial.loadAd();
    }
    public boolean isAdMobLoaded() {
        // True only once the AdMob ad has finished loading, which lets callers fall through to
        // other networks.
        if (admobInterstitial.isLoaded()) {
            return true;
        }
        else return false;
    }


    public boolean isFbInterstitialLoaded() {
        if (fbInterstitial.isAdLoaded()) {
            return true;
        }
        else return false;
    }
    public void showFbInterstitial() {
        fbInterstitial.show();
    }

    public void showAdMobInterstitial() {
        admobInterstitial.show();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps a static reference to this single Application object.
        instance = this;
        Fresco.initialize(this);
        AudienceNetworkAds.initialize(this);
        AdSettings.clearTestDevices();


    }


}
