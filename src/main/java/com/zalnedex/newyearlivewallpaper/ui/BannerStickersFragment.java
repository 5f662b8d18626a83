/*
 * Shows the asset files of one folder, picked through ClickCounter, as a three-column grid handled
 * by StickerCardAdapter, with ads around it. onCreate caches the activity. Each onCreateView then
 * starts the application's ad loads, requests a rewarded video ad whose callbacks do nothing,
 * rebuilds the field list from loadStickers and binds it to a new adapter. A Facebook banner is
 * loaded into its container, and the StartApp banner stays hidden unless that load reports an
 * error. onDestroyView destroys the banner and detaches the rewarded listener.
 */
package com.zalnedex.newyearlivewallpaper.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.startapp.android.publish.ads.banner.Banner;
import com.zalnedex.newyearlivewallpaper.R;
import com.zalnedex.newyearlivewallpaper.WscApplication;
import com.zalnedex.newyearlivewallpaper.adapter.StickerCardAdapter;
import com.zalnedex.newyearlivewallpaper.model.StickerItem;
import com.zalnedex.newyearlivewallpaper.util.ClickCounter;

import java.io.IOException;
import java.util.ArrayList;

public class BannerStickersFragment extends Fragment {

    private WscApplication app;
    private RecyclerView recyclerView;
    private StickerCardAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LottieAnimationView animationView,animationViewBottom;
    private Activity activity;
    private RelativeLayout noDataLayout;
    /**
     * Handed to the adapter by reference, so the adapter shows whatever this list holds; it is
     * filled before the adapter is created.
     */
    private ArrayList<StickerItem> stickers = new ArrayList<>();
    private RewardedVideoAd rewardedAd;
    private AdView adView1;

    private int start = 0,offset=0,batchSize=5;
    private final int limit;

    public BannerStickersFragment() {
        limit=100;

    }
    /**
     * Needs rewardedAd to be assigned first, as onCreateView does just before calling this; the ad
     * unit id comes from string resources.
     */
    private void loadRewardedAd() {
        rewardedAd.loadAd(getResources().getString(R.string.admob_publisher_wscreward_id),
                new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Cached for use as context in onCreateView; the fragment lifecycle runs onCreate before
        // onCreateView.
        activity=getActivity();

    }

    /**
     * Turns each file name in the chosen asset folder into one item, in the order list returns
     * them. Example: folder "3" holding two files gives two items numbered 3, named after the
     * files, with descriptions "Way No: 1" and "Way No: 2".
     */
    public ArrayList<StickerItem> loadStickers(){

        String[] folderFiles = new String[0];
		String fol=ClickCounter.getFolder(getContext());
		String fname=ClickCounter.getFolderName(getContext());
		
        try {
            // On IOException folderFiles stays the empty array, so the method returns an empty
            // list and the caller shows the no-data layout.
            folderFiles = getContext().getAssets().list(fol);

        } catch (IOException e) {
            e.printStackTrace();
            Log.d("samarr=","e="+e);
        }

        ArrayList<StickerItem> stickers = new ArrayList<>();

        Log.d("strarray","aarl="+folderFiles.length);
		
            for(int i = 0; i < folderFiles.length; i++) {

            StickerItem item = new StickerItem();
            // The folder path must be a plain integer string or parseInt throws; with an empty
            // folder the loop body never runs and nothing is parsed.
            item.setNumber(Integer.parseInt(fol));
            item.setSource("wa");
            item.setName(folderFiles[i]);
            item.setSubtitle(fname);
            item.setDescription("Way No: " + String.valueOf(i + 1));
            item.setCategory("1");
            item.setTag("hf");


            stickers.add(item);

        }


        return stickers;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragmen_wscstickers,container,false);


        app=(WscApplication) getActivity().getApplication();
        app.initAdMob();
        app.loadAdMobRequest();
        app.loadFbInterstitial();

        // The listener is set after loadAd is called; all its callbacks are empty, so load, reward
        // and close events have no effect here.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getContext());
        loadRewardedAd();
        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        noDataLayout=view.findViewById(R.id.resultNoData);

        ArrayList<StickerItem> loadedStickers = loadStickers();

        // The field list outlives the view, so re-creating the view on the same fragment starts it
        // afresh.
        stickers.clear();
        // An empty result leaves the list empty and reveals the no-data layout; the grid is still
        // set up below.
        if(loadedStickers.size()>0){

            for (StickerItem s : loadedStickers) {

                stickers.add(s);

            }

        }else{
            noDataLayout.setVisibility(View.VISIBLE);
        }

        recyclerView = view.findViewById(R.id.recyclerview_home);
        animationView=view.findViewById(R.id.animation_view);
        animationViewBottom=view.findViewById(R.id.animation_view_botm);
        layoutManager=new GridLayoutManager(activity,3);
        recyclerView.setLayoutManager(layoutManager);

        // GridLayoutManager extends LinearLayoutManager, so the cast succeeds and yields the same
        // manager set above.
        layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
		
        RelativeLayout adgrp=view.findViewById(R.id.adgrp);
        adgrp.setVisibility(View.VISIBLE);
		
        // A new 50dp Facebook banner is built on each view creation, which is why onDestroyView
        // destroys it.
        adView1=new AdView(getContext(), getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        final LinearLayout adContainer1 = view.findViewById(R.id.fbad1);
        adContainer1.setVisibility(View.VISIBLE);
        adContainer1.addView(adView1);
        final Banner startAppBanner=view.findViewById(R.id.startAppBanner1);
        // The StartApp banner is hidden first so only one banner shows; onError below swaps it in
        // by hiding the Facebook container.
        startAppBanner.hideBanner();

        adView1.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback

                adContainer1.setVisibility(View.GONE);
                startAppBanner.showBanner();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback



            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        adView1.loadAd();


        adapter=new StickerCardAdapter(activity,stickers,activity);
        // Stable ids are set before setAdapter, as RecyclerView refuses the change once an adapter
        // has observers.
        adapter.setHasStableIds(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Zero change duration makes item changes redraw at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(adapter);




        return view;
    }

    @Override
    public void onDestroyView() {
        adView1.destroy();
        // The rewarded ad is one per process: drop this fragment's listener, which onCreateView
        // sets again.
        rewardedAd.setRewardedVideoAdListener(null);
        super.onDestroyView();
    }


}
