/*
 * Drives the home screen from the splash. It checks the list of pages with their icons and that a
 * rebuilt list has no doubled rows. It also checks how a row tap's click count and the
 * connectivity decide whether the page opens at once or only after the ad fallback.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnedex.newyearlivewallpaper.util.ClickCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeListsEachPageWithItsSecondFileAsIcon() {
        MainActivity home = Screens.home();
        String[] pages = home.getResources().getStringArray(R.array.pagename);
        RecyclerView list = home.<RecyclerView>findViewById(R.id.recyclerview_home);
        assertEquals(pages.length, list.getAdapter().getItemCount());
        for (int i = 0; i < pages.length; i++) {
            assertEquals(pages[i], ((TextView) Screens.view(home, R.id.recyclerview_home, i, R.id.hashTagTextView)).getText());
        }
        // Folder 1: bell_teal, gift_green, ...; folder 2: rocket_blue, spark_orange.
        assertEquals(Color.rgb(67, 160, 71), Screens.centreColour((ImageView) Screens.view(home, R.id.recyclerview_home, 0, R.id.userIconImageView)));
        assertEquals(Color.rgb(251, 140, 0), Screens.centreColour((ImageView) Screens.view(home, R.id.recyclerview_home, 1, R.id.userIconImageView)));
    }

    @Test
    public void homeListsEachPageOnceWhenItsViewIsMadeAgain() {
        // There are three pages, so three rows; a higher count would mean the rebuilt view
        // appended the pages again.
        assertEquals(3, Screens.rowsAfterViewRemade(Screens.home()));
    }

    @Test
    public void tapOpensPageAtOnceOnOddCountOrOffline() {
        MainActivity home = Screens.home();
        tapRow(home, 1);
        // Fresh preferences make this the first tap, count 1, which is odd, so the page opens
        // straight away.
        assertPage(shadowOf(home).getNextStartedActivity(), "2", "Fireworks");

        Screens.setOnline(false);
        tapRow(home, 2);
        // Offline, the even second tap is still counted and still opens the page at once.
        assertEquals(2, ClickCounter.getClickCount(home));
        assertPage(shadowOf(home).getNextStartedActivity(), "3", "Party Time");
    }

    @Test
    public void evenTapOnlineOpensPageWhenTheAdFails() {
        MainActivity home = Screens.home();
        ClickCounter.setClickCount(home, 1);
        tapRow(home, 0);
        // The stored count of 1 plus this tap makes 2, even and online, so nothing starts until
        // the ad attempt fails within 100 ms.
        assertNull(shadowOf(home).getNextStartedActivity());
        Screens.idle(100);
        assertPage(shadowOf(home).getNextStartedActivity(), "1", "New Year Wishes");
    }

    private static void tapRow(MainActivity home, int row) {
        Screens.view(home, R.id.recyclerview_home, row, R.id.userIconImageView).performClick();
    }

    private static void assertPage(Intent intent, String pageNo, String pageName) {
        assertEquals(StickerDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pageNo, intent.getStringExtra("pageno"));
        assertEquals(pageName, intent.getStringExtra("pagename"));
        // Any background index from 1 to 6 passes, while 0 would mean the extra was missing.
        int bg = intent.getIntExtra("bg", 0);
        assertTrue(bg >= 1 && bg <= 6);
    }
}
