/*
 * Fills a RecyclerView with one card per StickerItem, each showing the item's name and a sticker
 * image read from the app's assets, falling back to the launcher icon when the asset cannot be
 * opened. Tapping the image increments a click count kept through ClickCounter. When ads are
 * enabled and the new count is even, an interstitial is chosen after a short delay: AdMob if
 * ready, else Facebook if ready, else StartApp. StickerDetailsActivity opens once that ad is
 * closed or fails; other taps open StickerDetailsActivity at once. The constructor starts ad
 * loading on the shared WscApplication, so the adapter must be built with an Activity whose
 * application is a WscApplication.
 */
package com.zalnedex.newyearlivewallpaper.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.zalnedex.newyearlivewallpaper.R;
import com.zalnedex.newyearlivewallpaper.StickerDetailsActivity;
import com.zalnedex.newyearlivewallpaper.WscApplication;
import com.zalnedex.newyearlivewallpaper.model.CircleBitmapDrawable;
import com.zalnedex.newyearlivewallpaper.model.StickerItem;
import com.zalnedex.newyearlivewallpaper.util.AdConfig;
import com.zalnedex.newyearlivewallpaper.util.ClickCounter;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

/**
 * Every position uses the same view type and the same HashTagHolder, so onCreateViewHolder and
 * onBindViewHolder can cast and bind without checking the type.
 */
public class HashTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stores the caller's list reference; getItemCount and binding read it directly, so changes to
     * that list show up only after the adapter is notified.
     */
    private List<StickerItem> items;
    private int contentType = 0;
    private int cardViewType = 1;
    /**
     * Overwritten on every bind with the circle drawable built for that row, so after scrolling it
     * holds only the most recently bound row's drawable.
     */
    private CircleBitmapDrawable bitmapDrawable;
    private Context context;
    private StartAppAd startAppAd;
    /**
     * Shared application object; the click listeners reach its admobInterstitial and
     * fbInterstitial through it and replace their listeners on each ad shown.
     */
    public WscApplication app;
    private Activity activity;
    /**
     * Delay in milliseconds, 100, between a qualifying tap and choosing and showing an
     * interstitial.
     */
    private final int delayMillis = 100;

    /**
     * Casts activity.getApplication() to WscApplication, so any other Application class throws
     * ClassCastException here. AdMob is initialised before its request is loaded, and the Facebook
     * interstitial load starts too, so an ad can be ready before the first qualifying tap.
     */
    public HashTagAdapter(Context context, List<StickerItem> items, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.items = items;

        app = (WscApplication) activity.getApplication();
        app.initAdMob();
        app.loadAdMobRequest();

        startAppAd = new StartAppAd(context);

        app.loadFbInterstitial();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHashTag(viewGroup, i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHashTag((HashTagHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Ids equal positions, so an id follows the slot rather than the item when the list is
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Always 1 whatever the position, which is why the check in bindHashTag always passes.
     */
    @Override
    public int getItemViewType(int position) {
        return cardViewType;
    }

    /**
     * Sets the label, loads the sticker image, draws a background number and installs the tap
     * handler. The item and bgIndex are captured as final locals at bind time, so a recycled
     * holder gets a fresh listener on each bind.
     */
    public void bindHashTag(HashTagHolder holder, int position) {
        if (getItemViewType(position) == cardViewType) {
            final StickerItem item = items.get(position);

            // Label text is the item's name; the description is used only as the asset file name
            // below.
            holder.hashTagText.setText(item.getName());
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

            //Load sticker for userIcon

            boolean isStickerFound = false;
            InputStream is = null;
            AssetManager assetManager = context.getAssets();
            // Asset path is the item number, a slash, then the description, e.g. number 3 and
            // description "a.png" give "3/a.png"; a missing file throws IOException, which is
            // logged and leaves isStickerFound false.
            try {
                is = assetManager.open(item.getNumber()+"/"+item.getDescription());
                isStickerFound = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // When found, the raw decoded bitmap is shown; only the fallback branch shows the
            // circular drawable.
            if(isStickerFound) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // Closing comes after decoding, and a failed close is only logged because the
                // bitmap is already in memory.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmapDrawable = new CircleBitmapDrawable(bitmap);
                holder.userIcon.setImageBitmap(bitmap);
            }else {
                // Fallback for a missing asset: the launcher icon, drawn through
                // CircleBitmapDrawable.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
                bitmapDrawable = new CircleBitmapDrawable(bitmap);
                holder.userIcon.setImageDrawable(bitmapDrawable);
            }

            Random random = new Random();
            // nextInt(6) returns 0 to 5, so bgIndex is 1 to 6; it is drawn anew on every bind, so
            // the same item can open with a different bg after scrolling away and back.
            final int bgIndex = random.nextInt(6) + 1;

            holder.userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count is read, incremented, stored and read again, so the parity test
                    // uses the stored value: a stored 1 becomes 2 and shows an ad, a stored 2
                    // becomes 3 and opens the details screen directly.
                    int clickCount = ClickCounter.getClickCount(context);
                    clickCount += 1;
                    ClickCounter.setClickCount(context,clickCount);
                    // With ads disabled, every tap takes the direct branch regardless of the
                    // count.
                    if(AdConfig.isAdsEnabled(context) && ClickCounter.getClickCount(context)%2 == 0) {


                            // Handler() binds to the looper of the thread running onClick, the UI
                            // thread, so the ad is shown and the later navigation runs there.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Order of preference: a loaded AdMob interstitial, else a
                                    // loaded Facebook one, else StartApp, which is asked to show
                                    // without a readiness check.
                                    if(app.isAdMobLoaded()) {
                                        app.showAdMobInterstitial();
                                        // On this branch the details screen opens only from
                                        // onAdClosed; the listener on the shared interstitial is
                                        // replaced each time.
                                        app.admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                                            @Override
                                            public void onAdClosed() {
                                                Intent intent = new Intent(context,StickerDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }
                                        });
                                    } else if(app.isFbInterstitialLoaded()) {
                                        // Navigation happens when the ad is dismissed or reports
                                        // an error; the other callbacks do nothing.
                                        app.showFbInterstitial();
                                        app.fbInterstitial.setAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {
                                                // Interstitial ad displayed callback
                                            }

                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {
                                                // Interstitial dismissed callback
                                                Intent intent = new Intent(context,StickerDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                // Ad error callback
                                                Intent intent = new Intent(context,StickerDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public void onAdLoaded(Ad ad) {
                                                // Interstitial ad is loaded and ready to be displayed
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
                                    } else {
                                        // StartApp path: the details screen opens whether the ad
                                        // is hidden after showing or is not displayed at all.
                                        startAppAd.showAd(new AdDisplayListener() {
                                            @Override
                                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                                Intent intent = new Intent(context,StickerDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                                Intent intent = new Intent(context,StickerDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                                            }

                                            @Override
                                            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                            }
                                        });
                                    }
                                }
                            }, delayMillis);

                    } else {

                            // Runs on every tap that skips the ad, including every tap while ads
                            // are disabled.
                            ClickCounter.saveState(context,0);

                            // Extras: pageno is the item number as a String, pagename the item
                            // name, bg the 1 to 6 index; FLAG_ACTIVITY_NEW_TASK is set on every
                            // launch in this adapter.
                            Intent intent = new Intent(context,StickerDetailsActivity.class);
                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                            intent.putExtra("pagename", item.getName());
                            intent.putExtra("bg", bgIndex);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Inflates card_wsclayout with the parent's layout params but unattached, since RecyclerView
     * attaches rows itself; the view type argument is ignored.
     */
    public HashTagHolder createHashTag(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_wsclayout, viewGroup, false);
        return new HashTagHolder(v);
    }

    public class HashTagHolder extends RecyclerView.ViewHolder {
        TextView hashTagText;
        ImageView userIcon;
        Button followButton;

        /**
         * Looks up the three child views once per inflated row so each bind reuses them.
         */
        HashTagHolder(View itemView) {
            super(itemView);
            hashTagText = itemView.findViewById(R.id.hashTagTextView);
            userIcon = itemView.findViewById(R.id.userIconImageView);
            followButton = itemView.findViewById(R.id.followButton);
        }
    }


}
