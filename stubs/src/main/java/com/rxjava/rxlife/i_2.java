// Stand-in for RxLife (not served): ties a request's callbacks to a view; they run on the main
// thread and are dropped once the view is gone from its window.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class i_2 {

    private final View view;

    private i_2(View view) {
        this.view = view;
    }

    public static i_2 c(View view) {
        return new i_2(view);
    }

    /** Runs the callback on the main thread while the view is still attached. */
    public void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (view == null || view.isAttachedToWindow()) {
                callback.run();
            }
        });
    }
}
