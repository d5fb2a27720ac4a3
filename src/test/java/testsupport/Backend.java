package testsupport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnevan.dialeiapp.config.ServiceAddress;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.function.UnaryOperator;

import android.os.Looper;
import butterknife.internal.DebouncingOnClickListener;
import mallserver.MallServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in for a test and talks to it. */
public class Backend {

    /**
     * Safe to call from every test: it reopens the debouncer and points the app's service address
     * at the server each time.
     */
    public static String start() {
        // a test that ends right after a ButterKnife click leaves its debouncer shut: the re-enabling post dies with
        // that test's looper
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        String url = MallServer.get().baseUrl();
        ServiceAddress.setEnvironment(url);
        return url;
    }

    public static void waitFor(BooleanSupplier cond) {
        // 10 s deadline. Each round runs 20 ms of queued main-looper work, checks the condition,
        // then sleeps 20 ms of real time so network threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (cond.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Failing here ends a stuck test instead of hanging the run.
        org.junit.Assert.fail("condition not met within 10 s");
    }

    /**
     * Runs {@code body} while the stand-in answers {@code path} (such as "/order/findOne") through the route that
     * {@code change} makes of its own one; its own route answers again after.
     */
    public static void answering(String path, UnaryOperator<MallServer.Route> change, Runnable body) {
        MallServer s = MallServer.get();
        MallServer.Route own;
        // Swapping and restoring both happen under the server's lock. own may be null for an
        // unrouted path, and then null is put back.
        synchronized (s) {
            own = s.routes.get(path);
            s.routes.put(path, change.apply(own));
        }
        try {
            body.run();
        } finally {
            synchronized (s) {
                // Restored in finally, so a failing body still leaves the original route in place.
                s.routes.put(path, own);
            }
        }
    }

    /** Logs {@code phone} in at the stand-in (registering it first if needed) and returns its token. */
    public static String login(String phone) {
        String url = start(), path = "/appUser/login";
        // A non-null code from the login captcha request means the phone cannot log in yet, so it
        // registers instead.
        if (call(url + "/appUser/getLoginCaptcha?phone=" + phone, null).get("code") != null) {
            call(url + "/appUser/getRegisterCaptcha?phone=" + phone, null);
            path = "/appUser/register";
        }
        JSONObject body = new JSONObject();
        body.put("phone", phone);
        // The captcha is read straight from the server object rather than from any reply.
        body.put("captcha", MallServer.get().captchaOf(phone));
        JSONObject answer = call(url + path, body.toJSONString());
        // Any code in the answer means failure; only a code-free answer carries the token.
        if (answer.get("code") != null) throw new IllegalStateException(answer.toJSONString());
        return answer.getJSONObject("content").getString("token");
    }

    /**
     * Sends a POST with the JSON body when json is given and a GET otherwise. It parses the whole
     * UTF-8 reply as JSON; any error, including a non-2xx status, becomes IllegalStateException.
     */
    static JSONObject call(String url, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InputStream in = c.getInputStream();
            byte[] b = new byte[4096];
            // read returns -1 at end of stream; it cannot return 0 for a non-empty buffer.
            for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
            return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
