/*
 * Covers the splash screen. Online, it shows the starting text and the animation and opens home
 * after a second. Offline, it shows the no-connection text and a retry button that does nothing
 * until the network returns. The last test checks that app start-up has initialised Fresco.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void onlineSplashOpensHomeAfterOneSecond() {
        WscSplashActivity splash = Robolectric.buildActivity(WscSplashActivity.class).setup().get();
        assertEquals("Starting app..", text(splash));
        assertEquals(View.VISIBLE, splash.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.btn_retry).getVisibility());

        Screens.idle(1000);
        Screens.next(splash, MainActivity.class);
        // The splash finishes itself, so going back from home does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineSplashRetriesUntilOnline() {
        // This is set before the splash is built, so its first check already sees no network.
        Screens.setOnline(false);
        WscSplashActivity splash = Robolectric.buildActivity(WscSplashActivity.class).setup().get();
        View retry = splash.findViewById(R.id.btn_retry);
        assertTrue(text(splash).startsWith("No internet connection!"));
        assertEquals(View.GONE, splash.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());

        retry.performClick();
        Screens.idle(1000);
        // A retry while offline starts nothing, even after the splash's one-second wait.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, retry.getVisibility());

        Screens.setOnline(true);
        retry.performClick();
        assertEquals("Starting app..", text(splash));
        assertEquals(View.GONE, retry.getVisibility());
        Screens.idle(1000);
        // Back online, the retry restores the starting state, and the usual delay leads to home.
        Screens.next(splash, MainActivity.class);
    }

    @Test
    public void appStartUpInitialisesFresco() {
        assertTrue(Fresco.hasBeenInitialized());
    }

    private static String text(WscSplashActivity splash) {
        return ((TextView) splash.findViewById(R.id.wittxt_splash_progress)).getText().toString();
    }
}
