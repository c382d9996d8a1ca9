// Stand-in for Anko's internals (not served): starts an activity with the pairs as extras.
package org.jetbrains.anko.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import kotlin.Pair;

public final class a {

    public static void c(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            Object value = param.getSecond();
            if (value instanceof Parcelable) {
                intent.putExtra(param.getFirst(), (Parcelable) value);
            } else {
                // A value that is neither Parcelable nor Serializable fails this cast with a
                // ClassCastException here, where Anko throws its own AnkoException.
                intent.putExtra(param.getFirst(), (Serializable) value);
            }
        }
        context.startActivity(intent);
    }
}
