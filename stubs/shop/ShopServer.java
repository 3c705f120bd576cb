// Stand-in for the shop's server (shop.example / mall.example): HTTP, routing, form/multipart parsing, JSON.
// A test double kept in stubs/; it is not the real shop server.
package shop;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Serves both hosts as one shop. Requests come through the JVM proxy settings, so the request line carries
 * the absolute URL; the route is the raw query ({@code http://mall.example/?/wap/user/login}).
 * GET /uploads/... serves images. Every JSON answer is HTTP 200.
 */
public class ShopServer {
    static final Set<String> ROUTES = new HashSet<String>(Arrays.asList(
            "wap/user/getcode", "wap/user/mobilecheck", "wap/user/register", "wap/user/login",
            "wap/finduser/findpassword", "wap/finduser/findusercode", "wap/finduser/resetpassword",
            "mobile/ajax/slides", "wap/home", "wap/home/goodslist", "wap/home/lottery", "wap/home/goods",
            "wap/home/dataserver", "wap/home/autolottery", "wap/home/singlelist", "wap/home/shaidandetail",
            "wap/home/sendshaidan", "wap/cart/cartnumber", "wap/cart/cartlist", "wap/cart/delcart", "wap/cart/addcart",
            "wap/cart/pay", "wap/cart/paysubmit", "wap/cart/addmoney", "wap/member", "wap/member/userphotoinsert",
            "wap/member/usermodify", "wap/member/address", "wap/member/useraddress", "wap/member/updateddress",
            "wap/member/deladdress", "wap/member/userbuylist", "wap/member/orderlist", "wap/member/getexpress",
            "wap/member/singphotoup", "wap/member/singleinsert", "wap/member/singlelist", "wap/member/singlerecord",
            "wap/member/getinvitefriends", "wap/member/invitefriends", "wap/member/commissions", "wap/member/cashout",
            "wap/member/cashoutbank", "wap/member/record", "wap/member/userbalance"));

    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop = new Shop();

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "shop-server");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException { serve(ex); }
        });
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static ShopServer start(int port) {
        try {
            ShopServer s = new ShopServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The state, for test hooks (lastCode, ship, user, period, orders). */
    public Shop shop() { return shop; }

    /** The last SMS code "sent" to this mobile, or null. */
    public String lastCode(String mobile) { return shop.lastCode(mobile); }

    public static void main(String[] args) throws InterruptedException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server on port " + s.port());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
            if (path.startsWith("/uploads/")) {
                byte[] img = "GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod()) ? shop.image(path) : null;
                if (img == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
                send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", img);
                return;
            }
            String query = uri.getRawQuery() == null ? "" : uri.getRawQuery();
            Map<String, String> params = new HashMap<String, String>();
            int amp = query.indexOf('&');
            if (amp >= 0) { form(query.substring(amp + 1), params); query = query.substring(0, amp); }
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[][] file = new byte[1][];
            String[] fileName = new String[1];
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) multipart(body, type, params, file, fileName);
            else form(new String(body, StandardCharsets.UTF_8), params);

            List<String> segs = new ArrayList<String>();
            for (String x : query.split("/")) if (!x.isEmpty()) segs.add(URLDecoder.decode(x, "UTF-8"));
            String route = null;
            int n = segs.size();
            for (; n > 0; n--) {
                String r = join(segs.subList(0, n));
                if (ROUTES.contains(r)) { route = r; break; }
            }
            Map<String, Object> answer = route == null ? Shop.res(0, "接口不存在")
                    : shop.handle(route, new ArrayList<String>(segs.subList(n, segs.size())), params, file[0], fileName[0]);
            send(ex, 200, "application/json; charset=utf-8", json(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", json(Shop.res(0, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int code, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : b.length);
        OutputStream out = ex.getResponseBody();
        if (!head) out.write(b);
        out.close();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        return out.toByteArray();
    }

    static String join(List<String> l) {
        StringBuilder b = new StringBuilder();
        for (String x : l) b.append(b.length() > 0 ? "/" : "").append(x);
        return b.toString();
    }

    // ---------------------------------------------------------------- request bodies

    /** application/x-www-form-urlencoded, UTF-8. */
    static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception e) { /* skip a malformed pair */ }
        }
    }

    /** multipart/form-data: text parts into params, the part named Filedata into file/fileName. */
    static void multipart(byte[] body, String type, Map<String, String> params, byte[][] file, String[] fileName) {
        String boundary = null;
        for (String p : type.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;                                     // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next);
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (fn != null) {
                if ("Filedata".equals(name)) { file[0] = content; fileName[0] = fn; }
            } else if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            pos = next + 2;
        }
    }

    static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON

    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    static void write(StringBuilder b, Object o) {
        if (o == null) b.append("null");
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else if (o instanceof Map) {
            b.append('{');
            boolean first = true;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (!first) b.append(',');
                first = false;
                quote(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            boolean first = true;
            for (Object x : (Collection<?>) o) {
                if (!first) b.append(',');
                first = false;
                write(b, x);
            }
            b.append(']');
        } else quote(b, o.toString());
    }

    static void quote(StringBuilder b, String s) {
        b.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '\u2028' || c == '\u2029') b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
            }
        }
        b.append('"');
    }
}
