// Stand-in for RxLife (not served): ties a request's callbacks to a view; they run on the main
// thread and are dropped once the view has left its window.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class i_2 {

    private boolean gone;

    private i_2(View view) {
        if (view != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    gone = true;
                }
            });
        }
    }

    public static i_2 c(View view) {
        return new i_2(view);
    }

    /** Runs the callback on the main thread unless the view is gone. */
    public void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!gone) {
                callback.run();
            }
        });
    }
}
