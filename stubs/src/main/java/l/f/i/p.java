// Stand-in for RxHttp (not served): its entry point; o starts a form POST on the set OkHttpClient.
package l.f.i;

import okhttp3.OkHttpClient;

public final class p {

    static OkHttpClient client = new OkHttpClient();
    static boolean debug;

    public static r o(String url) {
        return new r(url);
    }

    public static void n(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Debug logging of requests and responses; the second flag (segmented printing) is not needed. */
    public static void q(boolean debug, boolean segmentPrint) {
        p.debug = debug;
    }
}
