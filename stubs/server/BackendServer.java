/*
 * Serves several loopback HTTP servers from one shared Backend on a cached thread pool. API
 * requests gather parameters from the query and then a JSON, url-encoded or multipart body, take
 * the bearer from the Authorization header or parameter, and pass to Backend.call under the
 * Backend lock. The other ports render fixed HTML pages. The static helpers work on the running
 * instance's state under that same lock and throw if start() has not run.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the vendor backend: HTTP on 127.0.0.1, port 8090 (the JSON API, uploaded files,
 * the app download), 8002 (history and address pages) and 8003 (privacy and downApp pages).
 * Start it alone with main, or in-process with start()/stop(); state lives until stop().
 */
public class BackendServer {
    public static final int API_PORT = 8090;
    public static final int SHOP_PORT = 8002;
    public static final int PAGE_PORT = 8003;

    private static BackendServer running;

    private final Backend backend = new Backend();
    private final List<HttpServer> servers = new ArrayList<>();
    private ExecutorService executor;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[backend] listening on 127.0.0.1:" + API_PORT + ", " + SHOP_PORT + ", " + PAGE_PORT);
        Thread.currentThread().join();
    }

    /** Starts the three ports with fresh state; does nothing if already running. */
    public static synchronized void start() throws IOException {
        if (running != null) {
            return;
        }
        BackendServer s = new BackendServer();
        s.executor = Executors.newCachedThreadPool();
        try {
            s.listen(API_PORT, "api");
            s.listen(SHOP_PORT, "shop");
            s.listen(PAGE_PORT, "page");
        } catch (IOException e) {
            s.close();
            throw e;
        }
        running = s;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    /** The verify code last issued for a phone number, or null. */
    public static String lastVerifyCode(String phone) {
        Backend b = backend();
        synchronized (b) {
            return b.verifyCodes.get(phone);
        }
    }

    /** Sets the newest version record that getNewestVersion answers with. */
    public static void setNewestVersion(String version, String minimum) {
        Backend b = backend();
        synchronized (b) {
            b.version = version;
            b.minimum = minimum;
        }
    }

    /** Sets the bytes served as the app download. */
    public static void setApk(byte[] bytes) {
        Backend b = backend();
        synchronized (b) {
            b.apk = bytes;
        }
    }

    /** The feedback last added, as {content, photoAddress}, or null (no call reads it back). */
    public static String[] lastFeedback() {
        Backend b = backend();
        synchronized (b) {
            if (b.feedbacks.isEmpty()) {
                return null;
            }
            Backend.Feedback f = b.feedbacks.get(b.feedbacks.size() - 1);
            return new String[]{f.content, f.photoAddress};
        }
    }

    /** Runs r while the API answers nothing: its replies wait until r returns (a slow network). */
    public static void holdReplies(Runnable r) {
        Backend b = backend();
        synchronized (b) {
            r.run();
        }
    }

    private static synchronized Backend backend() {
        if (running == null) {
            throw new IllegalStateException("BackendServer is not running");
        }
        return running.backend;
    }

    private void listen(int port, final String kind) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            try {
                if (kind.equals("api")) {
                    api(exchange);
                } else {
                    page(exchange, kind);
                }
            } catch (RuntimeException | IOException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(executor);
        server.start();
        servers.add(server);
    }

    private void close() {
        for (HttpServer server : servers) {
            server.stop(0);
        }
        servers.clear();
        executor.shutdownNow();
    }

    // ---- port 8090 ----

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String base = "http://" + host(ex) + ":" + API_PORT;
        if (path.startsWith("/download/")) {
            byte[] apk;
            synchronized (backend) {
                apk = path.equals("/download/app.apk") ? backend.apk : null;
            }
            if (apk == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"app.apk\"");
            send(ex, 200, "application/vnd.android.package-archive", apk);
            return;
        }
        if (path.startsWith("/files/")) {
            Backend.StoredFile file;
            synchronized (backend) {
                file = backend.files.get(path.substring("/files/".length()));
            }
            if (file == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes);
            }
            return;
        }
        JSONObject params = new JSONObject();
        List<Backend.Upload> uploads = new ArrayList<>();
        readParams(ex, params, uploads);
        String token = ex.getRequestHeaders().getFirst("Authorization");
        if (Backend.isEmpty(token)) {
            token = params.getString("Authorization");
        }
        JSONObject reply;
        synchronized (backend) {
            reply = backend.call(path, params, uploads, token, base);
        }
        System.out.println("[backend] " + path + " -> " + reply.getIntValue("code"));
        send(ex, reply.getIntValue("code") == 404 ? 404 : 200, "application/json; charset=utf-8",
                JSON.toJSONString(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The query, then the body: JSON, url-encoded form or multipart (text fields and files). */
    private static void readParams(HttpExchange ex, JSONObject params, List<Backend.Upload> uploads) throws IOException {
        parseForm(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(body, boundary, params, uploads);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                params.putAll(JSON.parseObject(text));
            }
        }
    }

    private static void parseForm(String form, JSONObject params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, JSONObject params, List<Backend.Upload> uploads) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int hEnd = indexOf(body, headerEnd, start);
            if (next < 0 || hEnd < 0 || hEnd > next) {
                break;
            }
            String headers = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
            int from = hEnd + headerEnd.length;
            int to = next - 2;
            byte[] content = new byte[Math.max(0, to - from)];
            System.arraycopy(body, from, content, 0, content.length);
            String name = null, fileName = null, contentType = null;
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attribute(line, "name");
                    fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    contentType = line.substring("content-type:".length()).trim();
                }
            }
            if (fileName != null) {
                Backend.Upload up = new Backend.Upload();
                up.field = name;
                up.fileName = fileName;
                up.contentType = contentType;
                up.bytes = content;
                uploads.add(up);
            } else if (name != null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String header, String key) {
        for (String part : header.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- ports 8002 and 8003 ----

    private void page(HttpExchange ex, String kind) throws IOException {
        String path = ex.getRequestURI().getPath();
        JSONObject q = new JSONObject();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String html = null;
        if (kind.equals("shop") && path.equals("/history")) {
            html = html("订单历史", "<h3>我的订单</h3><p>暂无订单记录</p>" + backHome("history"));
        } else if (kind.equals("shop") && path.equals("/address")) {
            Backend.User u;
            synchronized (backend) {
                u = backend.userOrNull(q.getString("token"));
            }
            String body = u == null ? "<p>请先登录</p>"
                    : "<p>收货人：" + esc(u.name) + "</p><p>手机号：" + esc(u.mobile) + "</p><p>地址："
                    + (Backend.isEmpty(u.address) ? "暂无收货地址" : esc(u.address)) + "</p>";
            html = html("收货地址", "<h3>收货地址</h3>" + body + backHome("address"));
        } else if (kind.equals("page") && path.equals("/privacy")) {
            html = html("隐私政策", "<h3>隐私政策</h3><p>本应用收集您的手机号、体温数据与位置信息，"
                    + "仅用于体温监测、家庭组共享与设备配置，不会向第三方提供。</p>");
        } else if (kind.equals("page") && path.equals("/downApp")) {
            String download = "http://" + host(ex) + ":" + API_PORT + "/download/app.apk";
            html = html("邀请加入家庭", "<h3>" + esc(q.getString("name")) + " 邀请您加入家庭组</h3>"
                    + "<p>安装应用并登录后即可加入。</p><p><a href=\"" + download + "\">下载应用</a></p>");
        }
        if (html == null) {
            send(ex, 404, "text/html; charset=utf-8", html("404", "<p>页面不存在</p>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String backHome(String from) {
        return "<p><a id=\"back\" href=\"javascript:PlatformCurrency.backhome('" + from + "')\">返回</a></p>";
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- plumbing ----

    private static String host(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null || host.isEmpty()) {
            return "127.0.0.1";
        }
        int colon = host.lastIndexOf(':');
        return colon > 0 && !host.endsWith("]") ? host.substring(0, colon) : host;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            for (int off = 0; off < body.length; off += 16384) {
                out.write(body, off, Math.min(16384, body.length - off));
                out.flush();
            }
        }
    }
}
