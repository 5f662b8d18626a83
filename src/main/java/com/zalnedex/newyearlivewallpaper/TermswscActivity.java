/*
 * Shows the terms page from the app's assets in a WebView, with a Lottie animation that stays
 * visible until the page finishes loading. It adds a Facebook banner that falls back to a StartApp
 * banner on error. In onCreate it asks the shared WscApplication to create and start loading AdMob
 * and Facebook interstitials, and it keeps a StartApp ad as the last choice. Back and the
 * toolbar's up arrow both go through onBackPressed, which increments a stored click counter. When
 * the count is even and the network is available, it shows the first ready interstitial after a
 * short delay and finishes once that ad is closed or fails; otherwise it finishes at once.
 */
package com.zalnedex.newyearlivewallpaper;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.zalnedex.newyearlivewallpaper.util.AdConfig;
import com.zalnedex.newyearlivewallpaper.util.ClickCounter;

public class TermswscActivity extends AppCompatActivity {
    /**
     * Delay, in milliseconds, between the back press and showing the interstitial.
     */
    private final int exitDelay = 100;
    private WscApplication app;
    private StartAppAd startAppAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wscterms);



        app = (WscApplication) getApplication();
        // initAdMob must run before loadAdMobRequest, because that call loads into the
        // interstitial object that initAdMob creates.
        app.initAdMob();
        app.loadFbInterstitial();
        app.loadAdMobRequest();

        // Last-choice interstitial, used when neither interstitial held by the application is
        // loaded.
        startAppAd = new StartAppAd(getApplicationContext());







        RelativeLayout adGroup = findViewById(R.id.adgrp);

        adGroup.setVisibility(View.VISIBLE);


        final AdView adView2 = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adLayout2 = findViewById(R.id.fbad1);
        adLayout2.setVisibility(View.VISIBLE);
        adLayout2.addView(adView2);

        final com.startapp.android.publish.ads.banner.Banner startAppBanner = findViewById(R.id.startAppBanner1);
        // Hidden until the Facebook banner reports an error, so at most one banner is shown.
        startAppBanner.hideBanner();
        adView2.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                adLayout2.setVisibility(View.GONE);
                startAppBanner.showBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adView2.loadAd();

        Toolbar toolbar1 = findViewById(R.id.toolbar);
        toolbar1.setTitle("Terms and Conditions");
        toolbar1.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        setSupportActionBar(toolbar1);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }


        WebView webView=findViewById(R.id.dialog_webView);
        LottieAnimationView lottieAnimationView = findViewById(R.id.animation_view);
        // Made visible here and hidden by TermsWebViewClient.onPageFinished, so it covers the
        // page's load time.
        lottieAnimationView.setVisibility(View.VISIBLE);

        webView.setWebViewClient(new TermsWebViewClient( ));
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings=webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/termsnote.html");


    }



    public class TermsWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The first finished page hides the loading animation, and later pages leave it
            // hidden.
            findViewById(R.id.animation_view).setVisibility(View.GONE);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opens each link in this same WebView; returning true tells the WebView the load has
            // already been handled.
            view.loadUrl(url);

            return true;



        }

    }
    public void onBackPressed() {
        // The count is raised before it is checked, so a count going from 3 to 4 takes the ad path
        // and one going from 4 to 5 finishes at once.
        ClickCounter.setCount(getApplicationContext(),
                ClickCounter.getCount(getApplicationContext()) + 1);
        // Every second exit shows an interstitial first, trying AdMob, then Facebook, then StartApp.
        if (AdConfig.isNetworkAvailable(getApplicationContext()) && ClickCounter.getCount(getApplicationContext()) % 2 == 0) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (app.isAdMobLoaded()) {
                        app.showAdMobInterstitial();
                        // The listener finishes the activity when the ad is closed, so the screen
                        // stays open while the ad is shown.
                        app.admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                            public void onAdClosed() {
                                finish();
                            }
                        });
                    } else if (app.isFbInterstitialLoaded()) {
                        app.showFbInterstitial();
                        app.fbInterstitial.setAdListener(new InterstitialAdListener() {
                            public void onInterstitialDismissed(Ad ad) {
                                finish();
                            }

                            // On an error the activity also finishes, so back is not left without
                            // effect.
                            public void onError(Ad ad, AdError adError) {
                                finish();
                            }

                            public void onAdLoaded(Ad ad) {
                            }

                            public void onAdClicked(Ad ad) {
                            }

                            public void onInterstitialDisplayed(Ad ad) {
                            }

                            public void onLoggingImpression(Ad ad) {
                            }
                        });
                    } else {
                        startAppAd.showAd(new AdDisplayListener() {
                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                finish();
                            }

                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            }

                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                            }

                            // If StartApp cannot show an ad, the activity still finishes.
                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                finish();
                            }
                        });
                    }
                }
            }, exitDelay);
        } else {
            // With no network or an odd count, the activity closes with no ad.
            finish();
        }
    }


    /**
     * The up arrow goes through onBackPressed, so it counts toward the same ad rule as the back
     * key.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
