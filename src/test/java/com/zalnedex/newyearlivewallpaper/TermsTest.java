/*
 * Robolectric tests of the terms screen opened from the menu: that its WebView starts on the
 * bundled terms page, that its WebViewClient loads clicked links in the same view, and that back
 * closes the screen at once while up closes it only after pending work runs.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Test
    public void termsFromMenuShowTheTermsPageAndKeepLinksInside() {
        TermswscActivity terms = Screens.fromMenu(R.id.menu_terms, TermswscActivity.class);
        WebView web = terms.findViewById(R.id.dialog_webView);
        assertEquals("file:///android_asset/termsnote.html", shadowOf(web).getLastLoadedUrl());

        // A true result means the client took the link; the next check shows it loaded in this
        // same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/privacy"));
        assertEquals("https://example.com/privacy", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void oddBackFinishesAtOnceAndEvenOnlineUpAfterTheAdFails() {
        TermswscActivity terms = Screens.fromMenu(R.id.menu_terms, TermswscActivity.class);
        terms.onBackPressed();
        assertTrue(terms.isFinishing());

        terms = Screens.fromMenu(R.id.menu_terms, TermswscActivity.class);
        // Up must not finish right away; the finish is expected only after Screens.idle(100) runs
        // the delayed work.
        shadowOf(terms).clickMenuItem(android.R.id.home);
        assertFalse(terms.isFinishing());
        Screens.idle(100);
        assertTrue(terms.isFinishing());
    }
}
