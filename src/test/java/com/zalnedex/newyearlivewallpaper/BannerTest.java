/*
 * Checks the first page, the terms screen and the pack list. On each, the ad group stays shown,
 * the fbad1 banner is hidden and the startAppBanner1 banner takes its place.
 */
package com.zalnedex.newyearlivewallpaper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void failedFacebookBannerGivesWayToStartApp() {
        // Page 0 is reached by a tap on the home screen, the other two through the home menu.
        Activity[] screens = {Screens.page(0), Screens.fromMenu(R.id.menu_terms, TermswscActivity.class),
                Screens.fromMenu(R.id.menu_packs, StickerwscNewPackListActivity.class)};
        for (Activity screen : screens) {
            assertEquals(View.VISIBLE, screen.findViewById(R.id.adgrp).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.fbad1).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.startAppBanner1).getVisibility());
        }
    }
}
