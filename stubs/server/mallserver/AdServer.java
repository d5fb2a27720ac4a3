// Stand-in for the ad server behind cn.veltelio's AdRenderer (a service that is not rebuilt): on 127.0.0.1,
// POST /ad?k=<placement> answers {"ad":{...}} for a known placement, else {"msg":...}.
// The SDK is pointed at it through MarketingThird.au = AdServer.start().
package mallserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AdServer {

    private static final Map<String, String> ADS = new HashMap<>();
    private static String url;

    static {
        ADS.put("home_banner", "{\"title\":\"新品上市\",\"image\":\"/ad/home_banner.png\",\"link\":\"/commodity?id=1\"}");
    }

    public static synchronized String start() throws IOException {
        if (url == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/ad", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    Map<String, String> q = new HashMap<>();
                    String query = ex.getRequestURI().getRawQuery();
                    for (String kv : (query == null ? "" : query).split("&")) {
                        int i = kv.indexOf('=');
                        if (i > 0) {
                            q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                        }
                    }
                    String ad = ADS.get(q.get("k"));
                    String body = ad == null ? "{\"msg\":\"no ad for " + q.get("k") + "\"}"
                            : "{\"ad\":" + ad + "}";
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
                    ex.sendResponseHeaders(200, bytes.length);
                    try (OutputStream out = ex.getResponseBody()) {
                        out.write(bytes);
                    }
                }
            });
            server.start();
            url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad";
        }
        return url;
    }
}
