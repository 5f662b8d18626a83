/*
 * Opens pages from the home screen and checks what a page shows: its folder stored in preferences,
 * its title and background, one card per file, the no-data view for an empty folder, and back
 * navigation. It also follows a card's icon and its text to the single-sticker screen, and checks
 * that the launcher icon is shown for a missing file.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import com.zalnedex.newyearlivewallpaper.util.ClickCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageTest {

    @Test
    public void pageShowsACardPerFileOfItsFolder() {
        StickerDetailsActivity page = Screens.page(1);
        // Row 1 opens page 2, whose asset folder is "2".
        assertEquals("2", ClickCounter.getFolder(page));
        assertEquals("Fireworks", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle());
        int bg = page.getIntent().getIntExtra("bg", 0);
        int[] backgrounds = {R.color.bg1, R.color.bg2, R.color.bg3, R.color.bg4, R.color.bg5, R.color.bg6};
        // The bg extra picks one of six colours counting from 1, so bg 3 would mean R.color.bg3 at
        // index 2.
        assertEquals(page.getResources().getColor(backgrounds[bg - 1]),
                ((ColorDrawable) page.findViewById(R.id.container).getBackground()).getColor());

        // Folder 2 holds rocket_blue and spark_orange, hence two cards.
        assertEquals(2, page.<RecyclerView>findViewById(R.id.recyclerview_home).getAdapter().getItemCount());
        assertEquals(Color.rgb(30, 136, 229), Screens.centreColour((ImageView) Screens.view(page, R.id.recyclerview_home, 0, R.id.userIconImageView)));
        // Card 0 shows rocket_blue in its icon, and card 1 shows spark_orange in backImageView2.
        assertEquals(Color.rgb(251, 140, 0), Screens.centreColour((ImageView) Screens.view(page, R.id.recyclerview_home, 1, R.id.backImageView2)));
        assertEquals(View.GONE, page.findViewById(R.id.resultNoData).getVisibility());

        // The toolbar's up button finishes the page.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageListsEachStickerOnceWhenItsViewIsMadeAgain() {
        // Two cards after the rebuild, and not four, means the list was not filled twice.
        assertEquals(2, Screens.rowsAfterViewRemade(Screens.page(1)));
    }

    @Test
    public void pageWithNoFilesShowsNoDataView() {
        // Page 9 has no files, so the list is empty and the no-data view shows.
        Intent intent = new Intent().putExtra("pageno", "9").putExtra("pagename", "Empty").putExtra("bg", 1);
        StickerDetailsActivity page = Robolectric.buildActivity(StickerDetailsActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.resultNoData).getVisibility());
        assertEquals(0, page.<RecyclerView>findViewById(R.id.recyclerview_home).getAdapter().getItemCount());
    }

    @Test
    public void cardIconOpensThatSticker() {
        StickerDetailsActivity page = Screens.page(1);
        Screens.view(page, R.id.recyclerview_home, 0, R.id.userIconImageView).performClick();
        // The home tap was click 1, so this one is even and goes through the ad fallback first.
        assertNull(shadowOf(page).getNextStartedActivity());
        Screens.idle(100);
        CatWscDetailsActivity sticker = Screens.next(page, CatWscDetailsActivity.class);
        // The icon tap sends the file name, with its extension, as imagename.
        assertEquals("rocket_blue.png", sticker.getIntent().getStringExtra("imagename"));
        assertEquals("Fireworks", ((Toolbar) sticker.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Color.rgb(30, 136, 229), Screens.centreColour((ImageView) sticker.findViewById(R.id.sticker_image)));
    }

    @Test
    public void cardTextOpensThatStickerByItsFileName() {
        StickerDetailsActivity page = Screens.page(1);
        // The stored count of 2 plus this tap makes 3, which is odd, so the sticker opens without
        // waiting.
        ClickCounter.setClickCount(page, 2);
        Screens.view(page, R.id.recyclerview_home, 1, R.id.messageTextView).performClick();
        CatWscDetailsActivity sticker = Screens.next(page, CatWscDetailsActivity.class);
        // The text tap's file name arrives as pagename, so it becomes the toolbar title.
        assertEquals("spark_orange.png", ((Toolbar) sticker.findViewById(R.id.toolbar)).getTitle());
        assertEquals(Color.rgb(251, 140, 0), Screens.centreColour((ImageView) sticker.findViewById(R.id.sticker_image)));
    }

    @Test
    public void missingStickerShowsLauncherIcon() {
        Intent intent = new Intent().putExtra("pageno", "2").putExtra("imagename", "gone.png").putExtra("pagename", "Fireworks");
        CatWscDetailsActivity sticker = Robolectric.buildActivity(CatWscDetailsActivity.class, intent).setup().get();
        ImageView image = sticker.findViewById(R.id.sticker_image);
        // Opening gone.png fails, so the catch branch sets the launcher icon; the test checks this
        // through the resource the drawable was created from.
        assertEquals(R.mipmap.ic_launcher, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
