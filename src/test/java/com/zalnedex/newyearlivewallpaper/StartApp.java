/*
 * Starts the launcher activity named in the manifest and waits out the splash. It then prints the
 * splash text, the home title, each row's icon size and text, and the titles in the toolbar's
 * menu. It asserts nothing, so it fails only when something throws.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as the launcher does and prints what the screen shows: the
 * README's start command (mvn -B -q test -Dtest=StartApp), not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolving the launch intent through the package manager follows whatever the manifest
        // marks as the launcher, rather than naming the splash class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + splash.getClass().getSimpleName() + ": "
                + ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText());

        // One second of main-looper time lets the splash's delayed start run.
        Screens.idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Offline, the splash starts nothing, so only its line is printed.
        if (next == null) {
            return;
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        System.out.println("== " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle() + " (MainActivity)");
        RecyclerView rows = home.findViewById(R.id.recyclerview_home);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Intrinsic width and height are the drawable's own size and do not depend on the
            // view's size.
            Drawable icon = ((ImageView) Screens.view(home, R.id.recyclerview_home, i, R.id.userIconImageView)).getDrawable();
            System.out.println("  [icon " + icon.getIntrinsicWidth() + "x" + icon.getIntrinsicHeight() + "] "
                    + ((TextView) Screens.view(home, R.id.recyclerview_home, i, R.id.hashTagTextView)).getText());
        }
        // The toolbar is the support action bar, so the items that MainActivity inflated appear in
        // its menu.
        Menu menu = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  menu: " + menu.getItem(i).getTitle());
        }
    }
}
