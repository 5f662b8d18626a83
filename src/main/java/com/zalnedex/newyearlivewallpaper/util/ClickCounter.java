package com.zalnedex.newyearlivewallpaper.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Counters and the open page, kept in the app's SharedPreferences so that they last across screens
 * and restarts.
 */
public class ClickCounter {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** Exits from the terms screen. */
    public static int getCount(Context context) {
        return prefs(context).getInt("count", 0);
    }

    public static void setCount(Context context, int count) {
        prefs(context).edit().putInt("count", count).apply();
    }

    /** Taps on the items that open a page or a sticker. */
    public static int getClickCount(Context context) {
        return prefs(context).getInt("click_count", 0);
    }

    public static void setClickCount(Context context, int count) {
        prefs(context).edit().putInt("click_count", count).apply();
    }

    public static void saveState(Context context, int state) {
        prefs(context).edit().putInt("state", state).apply();
    }

    /** The asset folder of the open page. */
    public static String getFolder(Context context) {
        return prefs(context).getString("folder", null);
    }

    public static void setFolder(Context context, String folder) {
        prefs(context).edit().putString("folder", folder).apply();
    }

    public static String getFolderName(Context context) {
        return prefs(context).getString("folder_name", null);
    }

    public static void setFolderName(Context context, String name) {
        prefs(context).edit().putString("folder_name", name).apply();
    }
}
