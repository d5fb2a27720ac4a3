// Stand-in for the shop backend behind ServiceAddress.serviceAdress (".../mallapp") and for the QiNiu upload
// server: a JDK HttpServer on 127.0.0.1 (free port), data in memory, seeded from stubs/server/seed.json.
// Every answer is the envelope {result, code, errors, content} of shared/endpoints.md §3 (HTTP 200).
package mallserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MallServer {

    public interface Route {
        Object answer(Req r) throws Exception;
    }

    /** A business error: answered as {"result":"fail","code":code,"errors":message}. */
    public static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static MallServer instance;

    private final HttpServer http;
    private final String base;
    public final Map<String, Route> routes = new HashMap<>();
    final Random random = new Random();
    public final JSONObject seed;
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public final List<JSONObject> feedbacks = new ArrayList<>();
    final Set<String> upTokens = new HashSet<>();
    int seq = 1000;

    public static synchronized MallServer get() {
        if (instance == null) {
            try {
                instance = new MallServer();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private MallServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/mallapp";
        seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
                .replace("{base}", base));
        ShopApi.routes(this);
        UserApi.routes(this);
        OrderApi.routes(this);
        UserApi.seedUsers(this);
        http.createContext("/mallapp/", this::handle);
        http.createContext("/mallapp/files/", ex -> {
            String name = ex.getRequestURI().getPath().substring(15);
            byte[] b = files.containsKey(name) ? files.get(name) : art(name);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        http.start();
    }

    /** The picture of a file nobody uploaded: one colour of its own, wide for banners, videos and goods details. */
    private static byte[] art(String name) throws IOException {
        boolean wide = name.matches("[bv]\\d+\\..*|g\\d+[abd]\\..*");
        BufferedImage image = new BufferedImage(wide ? 360 : 80, wide ? 180 : 80, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                Color.HSBtoRGB((float) (name.hashCode() * 0.7548776662 % 1), 0.6f, 0.8f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    public String baseUrl() {
        return base;
    }

    public synchronized String captchaOf(String phone) {
        return captchas.get(phone);
    }

    public synchronized User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone().equals(phone)) return u;
        }
        return null;
    }

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    private void handle(HttpExchange ex) throws IOException {
        Req r = new Req(this, ex);
        String out;
        Route route;
        synchronized (this) {
            route = routes.get(ex.getRequestURI().getPath().substring(8));
        }
        try {
            if (route == null) throw new Fail("404", "接口不存在");
            Object content;
            synchronized (this) {
                content = route.answer(r);
            }
            out = r.raw ? JSON.toJSONString(content) : envelope(content, null, null);
        } catch (Fail f) {
            out = envelope(null, f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out = envelope(null, "500", "服务器异常");
        }
        System.out.println("[mallserver] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + (out.length() > 300 ? out.substring(0, 300) + "…" : out));
        byte[] b = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    static String envelope(Object content, String code, String errors) {
        JSONObject e = new JSONObject(true);
        e.put("result", code == null ? "success" : "fail");
        e.put("code", code);
        e.put("errors", errors);
        e.put("content", content);
        return JSON.toJSONString(e, SerializerFeature.WriteMapNullValue, SerializerFeature.DisableCircularReferenceDetect);
    }

    /** A zero amount as 0, as the app compares it with "0". */
    static Object number(double v) {
        return v == 0 ? 0 : v;
    }

    static Fail fail(String message) {
        return new Fail("500", message);
    }

    /** Items of the 1-based page {@code index} of {@code size} items. */
    static <T> List<T> page(List<T> all, int index, int size) {
        int from = Math.min(all.size(), Math.max(0, (index - 1) * size));
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** One request: parameters from the query string, then the JSON body, then form fields; the caller's token. */
    public static class Req {
        final MallServer s;
        final HttpExchange ex;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JSONObject body = new JSONObject();
        boolean raw;

        Req(MallServer s, HttpExchange ex) throws IOException {
            this.s = s;
            this.ex = ex;
            decode(ex.getRequestURI().getRawQuery(), query);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            InputStream in = ex.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1);
            if (type.contains("multipart/")) {
                multipart(text, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (text.trim().startsWith("{")) {
                body = JSON.parseObject(utf8(text));
            } else {
                decode(text, form);
            }
        }

        private static String utf8(String latin1) {
            return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        }

        private static void decode(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                into.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(pair.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            try {
                return utf8(URLDecoder.decode(s, "ISO-8859-1"));
            } catch (Exception e) {
                return utf8(s);
            }
        }

        private void multipart(String text, String boundary) {
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), data = part.substring(h + 4, Math.max(h + 4, part.length() - 2));
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (head.contains("filename=")) files.put(name.group(1), data.getBytes(StandardCharsets.ISO_8859_1));
                else form.put(name.group(1), utf8(data));
            }
        }

        /** The parameter {@code k}, or null. */
        public String p(String k) {
            Object v = query.containsKey(k) ? query.get(k) : body.containsKey(k) ? body.get(k) : form.get(k);
            return v == null ? null : v.toString();
        }

        int i(String k, int def) {
            String v = p(k);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        String token() {
            String t = ex.getRequestHeaders().getFirst("melnevan_token");
            if (blank(t)) {
                Matcher m = Pattern.compile("melnevan_token=([^;]*)")
                        .matcher(String.valueOf(ex.getRequestHeaders().getFirst("Cookie")));
                t = m.find() ? m.group(1).trim() : null;
            }
            return blank(t) ? null : t;
        }

        /** The logged-in user, or the not-logged-in answer. */
        User user() {
            User u = token() == null ? null : s.tokens.get(token());
            if (u == null) throw new Fail("401", "请先登录");
            return u;
        }

        static boolean blank(String s) {
            return s == null || s.trim().isEmpty() || s.equals("null");
        }
    }
}
