// Stand-in server for the services the app calls and that cannot be had here (see README): the OSS
// bucket (path-style listing in OSS's XML and objects as files, from a folder), the signature image
// page (a picture rendered from the posted name and style) and the policy API (text per kind).
package server;

import com.alibaba.sdk.android.oss.common.utils.CRC64;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Answers each request from a folder, a rendered picture or fixed text; OSS verifies the request
 * signature on private buckets, but this server serves every request without looking at the
 * authorization headers.
 */
public final class StandInServer {

    private static final String[] POLICIES = {
            "隐私政策：本应用只在本机保存您下载的字体、主题和图片，不收集您的个人信息。",
            "用户协议：您可以下载字体、制作签名和图片供个人使用，请勿用于违法用途。"};
    private final File bucket;

    private StandInServer(File bucket) {
        this.bucket = bucket;
    }

    /** Starts on 127.0.0.1 at port (0 takes a free one), serving the bucket from folder bucket. */
    public static MockWebServer start(int port, File bucket) throws IOException {
        MockWebServer http = new MockWebServer();
        StandInServer server = new StandInServer(bucket);
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return server.handle(request);
                } catch (Exception e) {
                    return send(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), port);
        return http;
    }

    public static void main(String[] args) throws Exception {
        MockWebServer http = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server on http://127.0.0.1:" + http.getPort());
        Thread.currentThread().join();
    }

    private MockResponse handle(RecordedRequest request) throws IOException {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals("/a/re22.php")) {
            return signPage(request.getHeader("Host"), form(request.getBody().readUtf8()));
        } else if (path.equals("/sign.png")) {
            return send(200, "image/png", signImage(url.queryParameter("name"), Integer.parseInt(url.queryParameter("style"))));
        } else if (path.equals("/m/api/getPolicyInfo")) {
            return policy(form(request.getBody().readUtf8()));
        } else if (url.pathSize() == 1 || url.pathSegments().get(1).isEmpty()) {
            String prefix = url.queryParameter("prefix"), maxKeys = url.queryParameter("max-keys");
            return listObjects(prefix == null ? "" : prefix, maxKeys == null ? 1000 : Integer.parseInt(maxKeys));
        }
        return getObject(new File(bucket, String.join("/", url.pathSegments().subList(1, url.pathSize()))));
    }

    private MockResponse listObjects(String prefix, int maxKeys) throws IOException {
        TreeSet<String> keys = new TreeSet<>();
        if (bucket.isDirectory()) {
            try (Stream<java.nio.file.Path> files = Files.walk(bucket.toPath())) {
                keys.addAll(files.filter(Files::isRegularFile)
                        .map(f -> bucket.toPath().relativize(f).toString().replace(File.separatorChar, '/'))
                        .filter(k -> k.startsWith(prefix)).collect(Collectors.toList()));
            }
        }
        // Unlike OSS ListObjects, this listing ignores the marker and delimiter parameters and
        // returns no NextMarker or CommonPrefixes, so a truncated listing cannot be continued and
        // keys are never grouped into folders; LastModified is one fixed time for every key.
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>")
                .append(bucket.getName()).append("</Name><Prefix>").append(escape(prefix))
                .append("</Prefix><Marker></Marker><MaxKeys>").append(maxKeys)
                .append("</MaxKeys><Delimiter></Delimiter><IsTruncated>").append(keys.size() > maxKeys)
                .append("</IsTruncated>");
        for (String key : keys.stream().limit(maxKeys).collect(Collectors.toList())) {
            File file = new File(bucket, key);
            // OSS gives the MD5 of the content as the ETag of a simple upload, while this ETag is
            // the CRC64 of the content in hex.
            xml.append("<Contents><Key>").append(escape(key))
                    .append("</Key><LastModified>2024-01-01T00:00:00.000Z</LastModified><ETag>\"")
                    .append(Long.toHexString(crc(Files.readAllBytes(file.toPath())))).append("\"</ETag><Type>Normal</Type><Size>")
                    .append(file.length()).append("</Size><StorageClass>Standard</StorageClass>")
                    .append("<Owner><ID>0</ID><DisplayName>0</DisplayName></Owner></Contents>");
        }
        return send(200, "application/xml", xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private MockResponse getObject(File file) throws IOException {
        if (!file.isFile()) {
            return send(404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>0</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
        }
        byte[] data = Files.readAllBytes(file.toPath());
        // Range headers are ignored here, so the whole object always comes back with 200, while
        // OSS answers a valid range with 206 and only that part.
        return send(200, "application/octet-stream", data).addHeader("x-oss-hash-crc64ecma", Long.toUnsignedString(crc(data)));
    }

    private MockResponse signPage(String host, Map<String, String> form) throws IOException {
        String image = "http://" + host + "/sign.png?name=" + URLEncoder.encode(form.getOrDefault("id", ""), "UTF-8")
                + "&style=" + Integer.parseInt(form.getOrDefault("id2", "0"));
        return send(200, "text/html", ("<img src=\"" + image + "\"/>").getBytes(StandardCharsets.UTF_8));
    }

    /** The name in black on a clear ground; the style picks the family, weight and size. */
    static byte[] signImage(String name, int style) throws IOException {
        String[] families = {Font.SERIF, Font.SANS_SERIF, Font.MONOSPACED};
        Font font = new Font(families[style % 3], style % 2 == 0 ? Font.ITALIC : Font.BOLD, 40 + style % 5 * 6);
        BufferedImage image = new BufferedImage(360, 120, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setFont(font);
        g.setColor(Color.BLACK);
        g.drawString(name, 10, 80);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private MockResponse policy(Map<String, String> form) {
        int type = Integer.parseInt(form.getOrDefault("type", "0")) == 1 ? 1 : 0;
        String json = "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"id\":" + (type + 1) + ",\"privContent\":\"" + POLICIES[type]
                + "\",\"channelId\":\"" + form.getOrDefault("channelId", "") + "\",\"channelType\":\"" + type + "\"}}";
        return send(200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static long crc(byte[] data) {
        CRC64 crc = new CRC64();
        crc.update(data, data.length);
        return crc.getValue();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                values.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static MockResponse send(int status, String type, byte[] body) {
        return new MockResponse().setResponseCode(status).addHeader("Content-Type", type)
                .addHeader("x-oss-request-id", "stand-in").setBody(new Buffer().write(body));
    }
}
