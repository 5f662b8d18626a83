/*
 * Shows the sticker packs passed in the "sticker_pack_list" intent extra as a vertical list, with
 * a Facebook banner above it that gives way to a StartApp banner if it fails to load. onCreate
 * builds the adapter from that list. Each onResume runs a new background task that loads images
 * for every pack and then pushes the packs back into the adapter, and onPause cancels it. Tapping
 * a pack goes through openPack to the inherited addStickerPack. A layout listener keeps the number
 * of preview images per row fitted to the row width.
 */
package com.zalnedex.newyearlivewallpaper;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerwscNewPackListActivity extends BaseWscActivity {

  private RecyclerView packList;
  private PackAdapter adapter;
  private PackLoadTask loadTask;
  private ArrayList<StickerPack> packs;
  /**
   * Forwards each tapped pack to openPack, which is the only thing a tap does here.
   */
  private final PackAdapter.PackClickListener clickListener = pack -> openPack(pack);
  private LinearLayoutManager layoutManager;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);


    setContentView(R.layout.activity_wscsticker_new_pack_list);


    Toolbar toolbar1 = findViewById(R.id.toolbar);
    toolbar1.setTitle(getResources().getString(R.string.app_name));
    toolbar1.setTitleTextColor(getResources().getColor(R.color.white));
    toolbar1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    setSupportActionBar(toolbar1);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
    }

    // The ad container holds both banners, so it is shown before either one is filled.
    RelativeLayout adGroup = findViewById(R.id.adgrp);

    adGroup.setVisibility(View.VISIBLE);


    final AdView adView2 = new AdView(getApplicationContext(), getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
    final LinearLayout adLayout2 = findViewById(R.id.fbad1);
    adLayout2.setVisibility(View.VISIBLE);
    adLayout2.addView(adView2);

    final com.startapp.android.publish.ads.banner.Banner startAppBanner = findViewById(R.id.startAppBanner1);
    // The StartApp banner stays hidden unless the Facebook banner reports an error below, so only
    // one banner shows at a time.
    startAppBanner.hideBanner();
    adView2.setAdListener(new AdListener() {
      @Override
      public void onError(Ad ad, AdError adError) {
        // Collapses the empty Facebook slot so the fallback banner takes its place.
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

    packList = findViewById(R.id.sticker_pack_list);

    // This same list feeds the adapter now and the load task on every resume.
    packs = getIntent().getParcelableArrayListExtra("sticker_pack_list");
    setupAdapter(packs);


  }




  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new task is made on each resume because an AsyncTask can be executed only once.
    loadTask = new PackLoadTask(this);
    // The array holds the same StickerPack objects as the field, so the task's setLoadResult calls
    // update the packs the adapter already holds.
    loadTask.execute(packs.toArray(new StickerPack[packs.size()]));
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (loadTask != null && !loadTask.isCancelled()) {
      // With AsyncTask, a cancelled task does not reach onPostExecute, so a task stopped here
      // never touches the adapter.
      loadTask.cancel(true);
    }
  }




  private void setupAdapter(List<StickerPack> packs) {

    adapter = new PackAdapter(getApplicationContext(),packs, clickListener, this);

    packList.setAdapter(adapter);
    layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(packList.getContext(), layoutManager.getOrientation());
    packList.addItemDecoration(dividerItemDecoration);
    packList.setLayoutManager(layoutManager);
    // Runs after every layout pass, so the preview count follows the list's width, for example
    // after rotation.
    packList.getViewTreeObserver().addOnGlobalLayoutListener(this::updateSpanCount);

  }

  private void openPack(StickerPack pack) {
    // The pack is identified to addStickerPack only by its identifier and name.
    addStickerPack(pack.identifier, pack.name);

  }

  // Fits as many preview images (at most 5) as the first visible row has room for.
  private void updateSpanCount() {
    // Example: a row 700 px wide with 128 px previews fits 700/128 = 5, and min(5, 5) gives 5; a
    // 100 px row gives 0, which max raises to 1, so the count always stays between 1 and 5.
    int previewSize = getResources().getDimensionPixelSize(R.dimen.sticker_pack_list_item_preview_image_size);
    int masterItemPos =  layoutManager.findFirstVisibleItemPosition();
    PackViewHolder holder = (PackViewHolder)packList.findViewHolderForAdapterPosition(masterItemPos);
    // The holder is null before any row is laid out or when the list is empty, and then the count
    // is left unchanged.
    if(holder!=null){
      int masterViewWidth = holder.previewRowView.getMeasuredWidth();
      int fitCount = Math.max(masterViewWidth / previewSize, 1);

      int spanCount = Math.min(5, fitCount);
      adapter.setMaxPreviewCount(spanCount);
    }



  }

  /**
   * Static and holding the activity through a weak reference, so a running task does not keep a
   * finished activity in memory.
   */
  static class PackLoadTask extends AsyncTask<StickerPack, Void, List<StickerPack>> {

    private final WeakReference<StickerwscNewPackListActivity> activityRef;

    PackLoadTask(StickerwscNewPackListActivity activity) {
      this.activityRef = new WeakReference<>(activity);
    }

    protected final List<StickerPack> loadPacksInBackground(StickerPack... packs) {
      StickerwscNewPackListActivity activity = activityRef.get();
      // If the activity is gone the packs come back unchanged, with no images loaded.
      if (activity == null)
        return Arrays.asList(packs);
      for (StickerPack pack : packs) {
        // Each pack gets the result of StickerImageLoader.load for its identifier, set on the pack
        // itself.
        pack.setLoadResult(StickerImageLoader.load(activity, pack.identifier));
      }
      return Arrays.asList(packs);
    }

    protected void showPacks(List<StickerPack> packs) {
      StickerwscNewPackListActivity activity = activityRef.get();
      if (activity == null)
        return;
      // Replaces the adapter's data and redraws every row, since any pack may have changed.
      activity.adapter.setPacks(packs);
      activity.adapter.notifyDataSetChanged();
    }

    @Override
    protected List<StickerPack> doInBackground(StickerPack... params) {
      // Runs on a worker thread; onPostExecute then hands the result to showPacks on the main
      // thread.
      return loadPacksInBackground(params);
    }

    @Override
    protected void onPostExecute(List<StickerPack> stickerPacks) {
      showPacks(stickerPacks);
    }
  }
}
