/*
 * Opens the pack list from the home menu and checks its rows, how many previews fit in each, and
 * what a row tap sends to the sticker app, including the toast when no app can take it.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackListTest {

    @Test
    public void packListShowsEveryPackWithPreviewsThatFitTheRow() {
        StickerwscNewPackListActivity packs = openPacks();
        RecyclerView list = packs.findViewById(R.id.sticker_pack_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("New Year Wishes", ((TextView) row(list, 0).findViewById(R.id.sticker_pack_name)).getText());
        // 320 px less the row's padding fits four 72 px previews of page 1's six stickers.
        assertEquals(4, previews(list, 0));
        // Page 2 has only two stickers, so it shows two previews although four would fit.
        assertEquals(2, previews(list, 1));
    }

    @Test
    @Config(qualifiers = "w640dp")
    public void previewsStopAtFive() {
        assertEquals(5, previews(openPacks().findViewById(R.id.sticker_pack_list), 0));
    }

    @Test
    public void rowTapHandsThePackToWhatsApp() {
        StickerwscNewPackListActivity packs = openPacks();
        row(packs.findViewById(R.id.sticker_pack_list), 1).performClick();
        Intent intent = shadowOf(packs).getNextStartedActivity();
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals("2", intent.getStringExtra("sticker_pack_id"));
        assertEquals("Fireworks", intent.getStringExtra("sticker_pack_name"));
        // The authority is the package name plus the provider suffix.
        assertEquals("com.zalnedex.newyearlivewallpaper.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));

        // This makes startActivity throw ActivityNotFoundException when no activity matches, so
        // the same tap now ends in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        row(packs.findViewById(R.id.sticker_pack_list), 1).performClick();
        assertEquals(packs.getString(R.string.no_sticker_app), ShadowToast.getTextOfLatestToast());
    }

    private static StickerwscNewPackListActivity openPacks() {
        // Runs the image-loading task's background work inline, so the previews exist once the
        // result is posted.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        StickerwscNewPackListActivity packs = Screens.fromMenu(R.id.menu_packs, StickerwscNewPackListActivity.class);
        // Delivers the posted result and lays out the rows before they are checked.
        Screens.idle(0);
        return packs;
    }

    private static android.view.View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int previews(RecyclerView list, int position) {
        return ((LinearLayout) row(list, position).findViewById(R.id.sticker_pack_previews)).getChildCount();
    }
}
