package com.elneren.font.wthree;

/**
 * The view ids that CategoryFragment, ArticleFragment and LoadingView look up.
 */
public final class ResIds {
    public static final int topBar = R.id.topBar;
    public static final int fontButton1 = R.id.fontButton1;
    public static final int fontButton2 = R.id.fontButton2;
    public static final int fontButton3 = R.id.fontButton3;
    public static final int fontButton4 = R.id.fontButton4;
    public static final int fontButton5 = R.id.fontButton5;
    public static final int fontButton6 = R.id.fontButton6;
    public static final int fontButton7 = R.id.fontButton7;
    public static final int tabs = R.id.tabs;
    public static final int pager = R.id.pager;
    public static final int list = R.id.list;
    public static final int mediaPickerTip = R.id.mediaPicker_tip;
    public static final int mediaPickerProgress = R.id.mediaPicker_progress;
    public static final int mediaPickerPermission = R.id.mediaPicker_permission;
}
