/*
 * Fills a RecyclerView with sticker cards, each showing one sticker image from the app's assets
 * both as a small icon and behind the card, with the launcher icon as a fallback. Two views on
 * each card, the icon and the message text, open CatWscDetailsActivity. Both share one click count
 * kept through ClickCounter. When ads are enabled and the incremented count is even, an
 * interstitial is shown first, and the screen opens once that ad ends or fails. The two taps send
 * different extras, and only the icon tap sends the sticker's name and subtitle. Construction
 * starts ad loading on the shared WscApplication.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.zalnedex.newyearlivewallpaper.CatWscDetailsActivity;
import com.zalnedex.newyearlivewallpaper.R;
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
 * Same shape as HashTagAdapter: one view type, one holder class, and the bind check in
 * bindStickerCard always true because getItemViewType returns a constant.
 */
public class StickerCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference, not copied; positions passed to binding index straight into it.
     */
    private List<StickerItem> items;
    private int contentType = 0;
    private int cardViewType = 1;
    /**
     * Reassigned on each bind to the newest circle drawable; no row keeps its own copy here.
     */
    private CircleBitmapDrawable bitmapDrawable;
    private Context context;
    private StartAppAd startAppAd;

    /**
     * Rewarded video instance fetched from MobileAds with this adapter's context.
     */
    private RewardedVideoAd rewardAd;
    public WscApplication app;
    private Activity activity;
    /**
     * 100 ms wait between a qualifying tap and picking which interstitial to show.
     */
    private final int delayMillis = 100;

    /**
     * Throws ClassCastException if the activity's application is not a WscApplication. AdMob is
     * initialised and the rewarded instance fetched, then the AdMob request and the Facebook
     * interstitial load are started, so ads can be ready before the first qualifying tap.
     */
    public StickerCardAdapter(Context context, List<StickerItem> items, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.items = items;

        app = (WscApplication) activity.getApplication();
        app.initAdMob();

        rewardAd = MobileAds.getRewardedVideoAdInstance(context);
        app.loadAdMobRequest();

        startAppAd = new StartAppAd(context);

        app.loadFbInterstitial();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createStickerCard(viewGroup, i);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindStickerCard((StickerCardHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position doubles as id, so ids are not tied to items and shift if the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Constant 1 for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return cardViewType;
    }

    /**
     * Loads the sticker into both image views, draws a background number and installs two tap
     * handlers. The item and bgIndex are final locals captured by those handlers, so each bind
     * replaces the listeners a recycled holder had before.
     */
    public void bindStickerCard(StickerCardHolder holder, int position) {
        if (getItemViewType(position) == cardViewType) {
            // This bind never sets messageText, so it shows whatever text the inflated layout
            // gives it.
            final StickerItem item = items.get(position);

            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");

            //Load sticker for backImage and userIcon
            boolean isStickerFound = false;
            InputStream is = null;
            AssetManager assetManager = context.getAssets();
            // Asset path is item number, slash, item name, e.g. number 2 and name "s.png" give
            // "2/s.png"; HashTagAdapter uses the description instead. An IOException is logged and
            // selects the fallback.
            try {
                is = assetManager.open(item.getNumber()+"/"+item.getName());
                isStickerFound = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Found: the same decoded bitmap goes to both the icon and the background image, as
            // the raw bitmap rather than the circle drawable.
            if(isStickerFound) {
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                // Closed only after decoding; a close failure is logged and the bitmap is still
                // used.
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                bitmapDrawable = new CircleBitmapDrawable(bitmap);
                holder.userIcon.setImageBitmap(bitmap);
                holder.backImage.setImageBitmap(bitmap);
            }else {
                // Missing asset: the launcher icon, drawn round by CircleBitmapDrawable, on the
                // icon only.
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
                bitmapDrawable = new CircleBitmapDrawable(bitmap);
                holder.userIcon.setImageDrawable(bitmapDrawable);
                // A recycled row may still show the last item's sticker behind it.
                holder.backImage.setImageDrawable(null);
            }

            //Generate random number for bg
            Random random = new Random();
            // bgIndex is 1 to 6 (nextInt(6) gives 0 to 5, plus 1), drawn per bind, and sent as the
            // bg extra by both handlers for this row.
            final int bgIndex = random.nextInt(6) + 1;

            // Icon tap: opens CatWscDetailsActivity with the full set of extras, possibly after an
            // interstitial.
            holder.userIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count lives in ClickCounter rather than the adapter, so taps on any row
                    // and on either view of a card advance the same value; it is written before
                    // being read back for the parity test.
                    int clickCount = ClickCounter.getClickCount(context);
                    clickCount += 1;
                    ClickCounter.setClickCount(context,clickCount);
                    // Worked case: a stored count of 3 becomes 4, even, so with ads enabled the ad
                    // path runs; from 4 it becomes 5, odd, and the card opens at once after
                    // saveState(context, 0).
                    if(AdConfig.isAdsEnabled(context) && ClickCounter.getClickCount(context)%2 == 0) {

                        // The Runnable runs on the looper of the thread that created the Handler,
                        // here the UI thread handling the click.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Preference order: AdMob if loaded, then Facebook if loaded,
                                // otherwise StartApp with no readiness check.
                                if(app.isAdMobLoaded()) {
                                    app.showAdMobInterstitial();
                                    // The shared AdMob interstitial's listener is replaced on each
                                    // show; navigation waits for onAdClosed.
                                    app.admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                                        @Override
                                        public void onAdClosed() {
                                            // Only the AdMob path repeats the constructor's init
                                            // and request pair before navigating; the Facebook and
                                            // StartApp paths start no new load here.
                                            app.initAdMob();
                                            app.loadAdMobRequest();

                                            // Icon extras: pageno and stickerno both carry the
                                            // item number as a String, imagename the item name
                                            // (the asset file name used above), pagename the
                                            // subtitle, bg the row's index. FLAG_ACTIVITY_NEW_TASK
                                            // is added on every launch.
                                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                            intent.putExtra("stickerno", String.valueOf(item.getNumber()));
                                            intent.putExtra("imagename", String.valueOf(item.getName()));
                                            intent.putExtra("pagename", item.getSubtitle());
                                            intent.putExtra("bg", bgIndex);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }
                                    });
                                } else if(app.isFbInterstitialLoaded()) {
                                    // Facebook path: the card opens on dismiss or on error; the
                                    // remaining callbacks are empty.
                                    app.showFbInterstitial();
                                    app.fbInterstitial.setAdListener(new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                            // Interstitial ad displayed callback
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Interstitial dismissed callback
                                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                            intent.putExtra("stickerno", String.valueOf(item.getNumber()));
                                            intent.putExtra("imagename", String.valueOf(item.getName()));
                                            intent.putExtra("pagename", item.getSubtitle());
                                            intent.putExtra("bg", bgIndex);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }

                                        // The error callback still navigates, so a failing
                                        // Facebook ad does not swallow the tap.
                                        @Override
                                        public void onError(Ad ad, AdError adError) {
                                            // Ad error callback
                                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                            intent.putExtra("stickerno", String.valueOf(item.getNumber()));
                                            intent.putExtra("imagename", String.valueOf(item.getName()));
                                            intent.putExtra("pagename", item.getSubtitle());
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
                                    // StartApp path covers both outcomes, adHidden after a shown
                                    // ad and adNotDisplayed when none appears, each opening the
                                    // same screen.
                                    startAppAd.showAd(new AdDisplayListener() {
                                        @Override
                                        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                            intent.putExtra("stickerno", String.valueOf(item.getNumber()));
                                            intent.putExtra("imagename", String.valueOf(item.getName()));
                                            intent.putExtra("pagename", item.getSubtitle());
                                            intent.putExtra("bg", bgIndex);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            activity.startActivity(intent);
                                        }

                                        @Override
                                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                            intent.putExtra("stickerno", String.valueOf(item.getNumber()));
                                            intent.putExtra("imagename", String.valueOf(item.getName()));
                                            intent.putExtra("pagename", item.getSubtitle());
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

                            // Called with 0 on every tap that skips the ad, including all taps
                            // while ads are disabled.
                            ClickCounter.saveState(context,0);
                            // Same extras as the ad branches above, launched here without any
                            // delay.
                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
                            intent.putExtra("pageno", String.valueOf(item.getNumber()));
                            intent.putExtra("stickerno", String.valueOf(item.getNumber()));
                            intent.putExtra("imagename", String.valueOf(item.getName()));
                            intent.putExtra("pagename", item.getSubtitle());
                            intent.putExtra("bg", bgIndex);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                    }

                }
            });

            // Message text tap: same counter, parity test and ad chain as the icon, but a smaller
            // set of extras.
            holder.messageText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares the count with the icon handler, so alternating taps split the ad
                    // turns between the two views: an icon tap taking the count to 1 opens
                    // directly, then a text tap taking it to 2 shows an ad.
                    int clickCount = ClickCounter.getClickCount(context);
                    clickCount += 1;
                    ClickCounter.setClickCount(context,clickCount);
                    if(AdConfig.isAdsEnabled(context) && ClickCounter.getClickCount(context)%2 == 0) {


                            // Posted after delayMillis on the UI thread's looper, as in the icon
                            // handler.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(app.isAdMobLoaded()) {
                                        app.showAdMobInterstitial();
                                        app.admobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                                            @Override
                                            public void onAdClosed() {
                                                // AdMob close re-runs initAdMob and loadAdMobRequest
                                                // here too, before launching.
                                                app.initAdMob();
                                                app.loadAdMobRequest();

                                                // Text extras: pageno is the item number as a
                                                // String, pagename is the item name rather than the
                                                // subtitle, and bg is the row index; stickerno and
                                                // imagename are not sent.
                                                Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }
                                        });
                                    } else if(app.isFbInterstitialLoaded()) {
                                        // Facebook path with the same dismiss-or-error navigation
                                        // as the icon handler.
                                        app.showFbInterstitial();
                                        app.fbInterstitial.setAdListener(new InterstitialAdListener() {
                                            @Override
                                            public void onInterstitialDisplayed(Ad ad) {
                                                // Interstitial ad displayed callback
                                            }

                                            @Override
                                            public void onInterstitialDismissed(Ad ad) {
                                                // Interstitial dismissed callback
                                                Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public void onError(Ad ad, AdError adError) {
                                                // Ad error callback
                                                Intent intent = new Intent(context,CatWscDetailsActivity.class);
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
                                        // StartApp path: whether the ad is hidden or not
                                        // displayed, the card opens.
                                        startAppAd.showAd(new AdDisplayListener() {
                                            @Override
                                            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                                Intent intent = new Intent(context,CatWscDetailsActivity.class);
                                                intent.putExtra("pageno", String.valueOf(item.getNumber()));
                                                intent.putExtra("pagename", item.getName());
                                                intent.putExtra("bg", bgIndex);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                activity.startActivity(intent);
                                            }

                                            @Override
                                            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                                Intent intent = new Intent(context,CatWscDetailsActivity.class);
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

                            // Direct branch for odd counts or disabled ads; saveState is called
                            // with 0 before launching.
                            ClickCounter.saveState(context,0);
                            Intent intent = new Intent(context,CatWscDetailsActivity.class);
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
     * Inflates sticker_wsccard_layout with the parent's layout params but unattached, leaving
     * attachment to RecyclerView; the view type is not used.
     */
    public StickerCardHolder createStickerCard(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sticker_wsccard_layout, viewGroup, false);
        return new StickerCardHolder(v);
    }

    /**
     * Holds the card's child views, including hscrollContainer, looked up alongside the others.
     */
    public class StickerCardHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        ImageView userIcon;
        ImageView backImage;
        LinearLayout hscrollContainer;

        /**
         * The background image has the id backImageView2; each lookup runs once per inflated card,
         * not per bind.
         */
        StickerCardHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.messageTextView);
            userIcon = itemView.findViewById(R.id.userIconImageView);
            backImage = itemView.findViewById(R.id.backImageView2);
            hscrollContainer = itemView.findViewById(R.id.hscrollContainer);
        }
    }


}
