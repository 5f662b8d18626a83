package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Drives the app as a user does: from the launcher activity, one screen opening the next.
 */
final class Screens {

    private static NetworkInfo network;

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (network == null) {
            network = manager.getActiveNetworkInfo();
        }
        shadowOf(manager).setActiveNetworkInfo(online ? network : null);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the activity that this one started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The home screen, reached from the launcher activity. */
    static MainActivity home() {
        WscSplashActivity splash = Robolectric.buildActivity(WscSplashActivity.class).setup().get();
        idle(1000);
        return next(splash, MainActivity.class);
    }

    /** A page's stickers, opened by tapping its row on the home screen (on an odd count). */
    static StickerDetailsActivity page(int row) {
        MainActivity home = home();
        view(home, R.id.recyclerview_home, row, R.id.userIconImageView).performClick();
        return next(home, StickerDetailsActivity.class);
    }

    /** The view of the list's row. */
    static View view(Activity activity, int listId, int row, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId);
    }

    /** The screen that the home screen's menu item opens. */
    static <T extends Activity> T fromMenu(int itemId, Class<T> type) {
        MainActivity home = home();
        shadowOf(home).clickMenuItem(itemId);
        return next(home, type);
    }

    /** The colour in the middle of the image that the view shows. */
    static int centreColour(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The rows once the screen's fragment has made its view again, as the back stack does. */
    static int rowsAfterViewRemade(AppCompatActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment fragment = manager.findFragmentById(R.id.container);
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        return activity.<RecyclerView>findViewById(R.id.recyclerview_home).getAdapter().getItemCount();
    }
}
