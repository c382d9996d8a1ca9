/*
 * Static helper declaring notifyProgress, which takes a callback with current and total byte
 * counts.
 */
package com.elneren.font.wthree.oss;

/**
 * 下载进度工具类
 */
public final class ProgressUtil {

    public static void notifyProgress(final DownloadCallback callback, long current, long total) {
    }
}
