/*
 * Sets up networking from an Application. It builds an OkHttpClient with a cookie jar kept in an
 * "RxHttpCookie" folder under the external cache directory and 10-second connect, read and write
 * timeouts, and passes it to p.n. It then calls p.q and hands an "RxHttpCache" folder to l.e_2.h
 * and l.e_2.j.
 */
package com.elneren.font.wthree.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.b.b;
import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void initHttp(Application app) {
        final File cacheDir = new File(app.getExternalCacheDir(), "RxHttpCookie");
        p.n(new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(cacheDir))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build());
        p.q(true, true);

        File cacheDir2 = new File(app.getExternalCacheDir(), "RxHttpCache");
        l.e_2.h(cacheDir2, 100 * 1000L, b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");

    }
}
