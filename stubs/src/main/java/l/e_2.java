// Stand-in for RxHttp (not served): the plugin settings, here the response cache.
package l;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class e_2 {

    static File cacheDir;
    static long cacheMaxSize;
    static l.f.b.b cacheMode;
    static final Set<String> excludedKeys = new HashSet<>();

    /** Keeps responses in dir, each at most maxSize bytes, used as mode says. */
    public static void h(File dir, long maxSize, l.f.b.b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    /** Parameters left out of the cache key. */
    public static void j(String... keys) {
        excludedKeys.addAll(Arrays.asList(keys));
    }

    /** The cached body for a key, or null. */
    public static String read(String key) {
        File file = cacheDir == null ? null : new File(cacheDir, key);
        try {
            return file != null && file.isFile() ? okio.Okio.buffer(okio.Okio.source(file)).readUtf8() : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Keeps a body under its key when caching is on and the body fits. */
    public static void write(String key, String body) {
        // maxSize caps each body here, counted in chars, and nothing is evicted; RxHttp bounds the
        // whole cache with it.
        if (cacheMode == null || cacheDir == null || body.length() > cacheMaxSize) {
            return;
        }
        try {
            cacheDir.mkdirs();
            okio.BufferedSink sink = okio.Okio.buffer(okio.Okio.sink(new File(cacheDir, key)));
            sink.writeUtf8(body);
            sink.close();
        } catch (Exception ignored) {
        }
    }

    /** The cache key of a request: its address and its parameters but the excluded ones. */
    public static String key(String url, java.util.Map<String, String> params) {
        StringBuilder key = new StringBuilder(url);
        for (java.util.Map.Entry<String, String> p : new java.util.TreeMap<>(params).entrySet()) {
            if (!excludedKeys.contains(p.getKey())) {
                key.append('&').append(p.getKey()).append('=').append(p.getValue());
            }
        }
        return okio.ByteString.encodeUtf8(key.toString()).md5().hex();
    }
}
