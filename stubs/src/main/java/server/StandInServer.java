// Stand-in server for the services the app calls and that cannot be had here (see README): the OSS
// bucket (path-style listing in OSS's XML and objects as files, from a folder), the signature image
// page (a picture rendered from the posted name and style) and the policy API (text per kind).
package server;

import com.alibaba.sdk.android.oss.common.utils.CRC64;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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

public final class StandInServer {

    private static final String[] POLICIES = {
            "隐私政策：本应用只在本机保存您下载的字体、主题和图片，不收集您的个人信息。",
            "用户协议：您可以下载字体、制作签名和图片供个人使用，请勿用于违法用途。"};
    private final File bucket;

    private StandInServer(File bucket) {
        this.bucket = bucket;
    }

    /** Starts on 127.0.0.1 at port (0 takes a free one), serving the bucket from folder bucket. */
    public static HttpServer start(int port, File bucket) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(bucket);
        http.createContext("/", exchange -> {
            try {
                server.handle(exchange);
            } catch (Exception e) {
                server.send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
        return http;
    }

    public static void main(String[] args) throws IOException {
        HttpServer http = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("stand-in server on http://127.0.0.1:" + http.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        if (path.equals("/a/re22.php")) {
            signPage(exchange, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (path.equals("/sign.png")) {
            send(exchange, 200, "image/png", signImage(query.get("name"), Integer.parseInt(query.get("style"))));
        } else if (path.equals("/m/api/getPolicyInfo")) {
            policy(exchange, form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else if (path.matches("/[^/]+/?")) {
            listObjects(exchange, query.getOrDefault("prefix", ""), Integer.parseInt(query.getOrDefault("max-keys", "1000")));
        } else {
            getObject(exchange, new File(bucket, path.substring(path.indexOf('/', 1) + 1)));
        }
    }

    private void listObjects(HttpExchange exchange, String prefix, int maxKeys) throws IOException {
        TreeSet<String> keys = new TreeSet<>();
        if (bucket.isDirectory()) {
            try (Stream<java.nio.file.Path> files = Files.walk(bucket.toPath())) {
                keys.addAll(files.filter(Files::isRegularFile)
                        .map(f -> bucket.toPath().relativize(f).toString().replace(File.separatorChar, '/'))
                        .filter(k -> k.startsWith(prefix)).collect(Collectors.toList()));
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult><Name>")
                .append(bucket.getName()).append("</Name><Prefix>").append(escape(prefix))
                .append("</Prefix><Marker></Marker><MaxKeys>").append(maxKeys)
                .append("</MaxKeys><Delimiter></Delimiter><IsTruncated>").append(keys.size() > maxKeys)
                .append("</IsTruncated>");
        for (String key : keys.stream().limit(maxKeys).collect(Collectors.toList())) {
            File file = new File(bucket, key);
            xml.append("<Contents><Key>").append(escape(key))
                    .append("</Key><LastModified>2024-01-01T00:00:00.000Z</LastModified><ETag>\"")
                    .append(Long.toHexString(crc(Files.readAllBytes(file.toPath())))).append("\"</ETag><Type>Normal</Type><Size>")
                    .append(file.length()).append("</Size><StorageClass>Standard</StorageClass>")
                    .append("<Owner><ID>0</ID><DisplayName>0</DisplayName></Owner></Contents>");
        }
        send(exchange, 200, "application/xml", xml.append("</ListBucketResult>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private void getObject(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            send(exchange, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>0</RequestId></Error>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] data = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().add("x-oss-hash-crc64ecma", Long.toUnsignedString(crc(data)));
        send(exchange, 200, "application/octet-stream", data);
    }

    private void signPage(HttpExchange exchange, Map<String, String> form) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        String image = "http://" + host + "/sign.png?name=" + URLEncoder.encode(form.getOrDefault("id", ""), "UTF-8")
                + "&style=" + Integer.parseInt(form.getOrDefault("id2", "0"));
        send(exchange, 200, "text/html", ("<img src=\"" + image + "\"/>").getBytes(StandardCharsets.UTF_8));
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

    private void policy(HttpExchange exchange, Map<String, String> form) throws IOException {
        int type = Integer.parseInt(form.getOrDefault("type", "0")) == 1 ? 1 : 0;
        String json = "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"id\":" + (type + 1) + ",\"privContent\":\"" + POLICIES[type]
                + "\",\"channelId\":\"" + form.getOrDefault("channelId", "") + "\",\"channelType\":\"" + type + "\"}}";
        send(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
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

    private void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.getResponseHeaders().add("x-oss-request-id", "stand-in");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
