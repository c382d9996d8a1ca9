/*
 * Callback for downloads and listings: optional progress counts, then a single result.
 */
package com.elneren.font.wthree.oss;

/**
 * 下载回调
 */
public interface DownloadCallback<T> {

    /**
     * The default does nothing, so listeners that need only the result can skip it.
     */
    default void onProgress(long current, long total) {
    }

    void onResult(T result);
}
