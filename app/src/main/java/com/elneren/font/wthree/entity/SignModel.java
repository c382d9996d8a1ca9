/*
 * Pairs a required title and an int key, both fixed at construction, with a Bitmap that starts
 * null and can be replaced later. A null title makes the constructor throw through Kotlin's
 * parameter check.
 */
package com.elneren.font.wthree.entity;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class SignModel {
    private final int key;
    private Bitmap bitmapt;
    private final String title;
    public SignModel(String title,int key) {
        Intrinsics.checkNotNullParameter(title,"title");
        this.key = key;
        this.title = title;
    }
    public final Bitmap getBitmapt() {
        return bitmapt;
    }
    public final int getKey() {
        return key;
    }
    public final String getTitle() {
        return title;
    }
    public final void setBitmapt(Bitmap bitmapt) {
        this.bitmapt = bitmapt;
    }
}
