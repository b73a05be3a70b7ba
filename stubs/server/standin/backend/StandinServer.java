/*
 * Stand-in for the real backend of com.valvivan.mall, which can't be had: a small HTTP server
 * (JDK com.sun.net.httpserver + Gson) answering every route that api/okgo/Api.java calls under
 * /app/, from seed.json loaded at start and then kept in memory (see Routes).
 *
 * Seeded user: mobile 13800138000, password 123456 (user_id 1), with orders, coupons, questions,
 * replies, addresses, messages and a renovation project. Others: 13900139000/654321, 13700137000/111111.
 *
 * Sessions: login answers data.token; send it as "Authorization: Bearer <token>". A route that
 * needs a user answers HTTP 401 without a valid one.
 * SMS gateway stand-in: site/ajax-code prints the code to the log; lastSmsCode(mobile) reads it.
 * Images: GET <base>img/<name>.png is drawn here; uploads (multipart part "Pic") are served from
 * GET <base>upload/<id>. GET <base>site/customer-service is a plain customer-service page.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandinServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private HttpServer http;
    private ExecutorService pool;
    private Routes routes;
    private String base;

    /** Starts on a free loopback port; answers the base URL http://127.0.0.1:<port>/app/. */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        try (InputStream seed = getClass().getResourceAsStream("seed.json")) {
            if (seed == null) throw new IOException("seed.json not on the classpath beside " + getClass().getName());
            routes = new Routes(seed);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/app/";
        System.out.println("[standin-backend] listening on " + base);
        return base;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public String baseUrl() {
        return base;
    }

    /** The last SMS code made for this mobile (null if none), as the SMS gateway stand-in "sent" it. */
    public String lastSmsCode(String mobile) {
        return routes.lastSmsCode(mobile);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        new StandinServer().start(port);
    }

    // ---------------------------------------------------------------- request plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = rawPath.startsWith("/app/") ? rawPath.substring(5) : rawPath.replaceFirst("^/", "");
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path.substring(4)));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("upload/")) {
                Routes.Upload up = routes.upload(path.substring(7));
                if (up == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, up.type, up.bytes);
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("site/customer-service")) {
                send(ex, 200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>客服</title></head><body><h3>在线客服</h3><p>您好，请问有什么可以帮您？</p></body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Routes.Req r = new Routes.Req();
            r.method = ex.getRequestMethod();
            r.path = decode(path);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) r.token = auth.substring(7).trim();
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && ct != null && ct.toLowerCase().startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
                if (m.find()) parseMultipart(body, m.group(1), r);
            } else if (body.length > 0) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
            }
            JsonObject answer = routes.answer(r);
            int status = answer.has("status") ? answer.get("status").getAsInt() : 200;
            // Pictures and links are kept as "@/<path>" and answered under this server's base URL.
            String json = GSON.toJson(answer).replace("\"@/", "\"" + base);
            System.out.println("[standin-backend] " + r.method + " " + path + " -> " + status);
            send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    ("{\"ok\":0,\"error\":\"服务器错误\",\"status\":500}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Routes.Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, crlf2, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int from = headEnd + 4, to = Math.max(from, next - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
            if (name.find()) {
                byte[] part = java.util.Arrays.copyOfRange(body, from, to);
                if (file.find()) {
                    r.files.put(name.group(1), part);
                    r.fileTypes.put(name.group(1), type.find() ? type.group(1).trim() : "application/octet-stream");
                } else {
                    r.params.put(name.group(1), new String(part, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- drawn images (PNG)

    /** A 96x96 picture whose colours come from its name, so each seeded picture looks different. */
    static byte[] image(String name) {
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 96; x++) img.setRGB(x, y, Math.abs(x - y) < 12 ? 0xFFFFFF & ~(hash & 0x3F3F3F) : 0x404040 | (hash & 0xBFBFBF));
        return png(img);
    }

    private static final String[] FONT = {"111101101101111", "010110010010111", "111001111100111", "111001111001111",
            "101101111001001", "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};

    /** The captcha digits drawn with a 3x5 pixel font, 6 pixels a dot. */
    static byte[] digits(String code) {
        BufferedImage img = new BufferedImage((code.length() * 4 + 1) * 6, 42, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) {
                int i = x / 6 / 4, cx = x / 6 % 4 - 1, cy = y / 6 - 1;
                boolean on = i < code.length() && cx >= 0 && cy >= 0 && cy < 5 && FONT[code.charAt(i) - '0'].charAt(cy * 3 + cx) == '1';
                img.setRGB(x, y, on ? 0x1E3A8A : 0xEEF2F7);
            }
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
