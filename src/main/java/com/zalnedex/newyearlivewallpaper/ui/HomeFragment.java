/*
 * Shows one grid entry per name in the pagename string array, in a three-column grid handled by
 * HashTagAdapter. Entry i is tied to asset folder i+1 and takes its description from that folder's
 * listing. onCreate caches the activity. Each onCreateView starts the application's ad loads,
 * requests a rewarded video ad whose callbacks do nothing, rebuilds the field list and binds it to
 * a new adapter. onDestroyView detaches the rewarded listener.
 */
package com.zalnedex.newyearlivewallpaper.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.zalnedex.newyearlivewallpaper.R;
import com.zalnedex.newyearlivewallpaper.WscApplication;
import com.zalnedex.newyearlivewallpaper.adapter.HashTagAdapter;
import com.zalnedex.newyearlivewallpaper.model.StickerItem;

import java.io.IOException;
import java.util.ArrayList;

public class HomeFragment extends Fragment{

    private WscApplication app;
    private RecyclerView recyclerView;
    private HashTagAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LottieAnimationView animationView,animationViewBottom;
    private Activity activity;
    private RelativeLayout noDataLayout;
    /**
     * Passed to the adapter by reference and filled before the adapter is built.
     */
    private ArrayList<StickerItem> stickers = new ArrayList<>();
    private RewardedVideoAd rewardedAd;

    private int start = 0;
    private final int limit=100;

    public HomeFragment() {

    }
    /**
     * rewardedAd must be assigned before this runs; onCreateView fetches the instance first.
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
        activity=getActivity();

    }

    /**
     * Builds items from the names array rather than from folder contents, so the array length sets
     * the item count. Example: three names give items numbered 1 to 3 with subtitles "Way No 1" to
     * "Way No 3", each reading asset folder "1", "2" or "3".
     */
    public ArrayList<StickerItem> loadStickers(){

        Resources res = getResources();
        String[] pageNames = res.getStringArray(R.array.pagename);

        ArrayList<StickerItem> stickers = new ArrayList<>();


        for(int i = 0; i < pageNames.length; i++) {

            String[] folderFiles = new String[0];
            try {
                // An IOException leaves folderFiles as the empty array.
                folderFiles = getContext().getAssets().list(String.valueOf(i + 1));
            } catch (IOException e) {
                e.printStackTrace();
            }

            StickerItem item = new StickerItem();
            // Numbering starts at 1 to match the folder names read above.
            item.setNumber(i + 1);
            item.setSource("witapps");
            item.setName(pageNames[i]);
            item.setSubtitle("Way No " + String.valueOf(i + 1));
            // Each numbered folder must list at least two entries, since the second one is used.
            // With fewer, including the empty array left by a failed list, the index throws
            // ArrayIndexOutOfBoundsException.
            item.setDescription(folderFiles[1]);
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

        // The field list outlives the view, so a second onCreateView on the same instance starts
        // it afresh.
        stickers.clear();
        // With no page names the list stays empty and the no-data layout is shown; the grid is
        // still set up.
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

        // The cast succeeds because GridLayoutManager extends LinearLayoutManager; it returns the
        // manager just set.
        layoutManager=(LinearLayoutManager) recyclerView.getLayoutManager();
        adapter=new HashTagAdapter(activity,stickers,activity);
        // Stable ids are set before setAdapter, as RecyclerView rejects the change once an adapter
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
        // The rewarded ad is one per process: drop this fragment's listener, which onCreateView
        // sets again.
        rewardedAd.setRewardedVideoAdListener(null);
        super.onDestroyView();
    }


}
