// Stand-in for RxHttp (not served): the cookie store, an OkHttp CookieJar kept in a folder, one file
// per host.
package l.f.e;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

public class a implements CookieJar {

    private final File dir;

    public a(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<Cookie> kept = new ArrayList<>();
        for (Cookie old : loadForRequest(url)) {
            boolean replaced = false;
            for (Cookie cookie : cookies) {
                replaced |= cookie.name().equals(old.name());
            }
            if (!replaced) {
                kept.add(old);
            }
        }
        kept.addAll(cookies);
        try {
            dir.mkdirs();
            BufferedSink sink = Okio.buffer(Okio.sink(new File(dir, url.host())));
            for (Cookie cookie : kept) {
                sink.writeUtf8(cookie.toString()).writeUtf8("\n");
            }
            sink.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        File file = new File(dir, url.host());
        if (!file.isFile()) {
            return cookies;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            String line;
            while ((line = source.readUtf8Line()) != null) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null && cookie.expiresAt() > System.currentTimeMillis() && cookie.matches(url)) {
                    cookies.add(cookie);
                }
            }
        } catch (Exception ignored) {
        }
        return cookies;
    }
}
