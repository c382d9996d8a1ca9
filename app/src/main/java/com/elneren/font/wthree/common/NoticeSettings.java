package com.elneren.font.wthree.common;

import android.content.Context;

import com.elneren.font.wthree.App;

/**
 * The personalised recommendation switch of the settings tab, kept across starts; on by default.
 */
public final class NoticeSettings {

    private static final String PREFS = "notice";
    private static final String KEY = "open";

    public static boolean isNoticeOpen() {
        return App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void setNoticeOpen(boolean open) {
        // apply writes to disk in the background, but isNoticeOpen sees the new value at once.
        App.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, open).apply();
    }
}
