/*
 * Sends an ad request over HTTP and hands the outcome to a ResponseListener on the main thread.
 * render builds the request from the AdAPIObject and enqueues it on the shared client. Each
 * outcome passes through deliver, which posts it to the main-looper handler: a network failure, a
 * non-2xx status, a body that cannot be parsed, or the parsed JSON. renderResponse turns a parsed
 * response into a rendered or failed call on the AdRenderListener.
 */
package cn.veltelio.advertisement.response;

import android.os.Handler;
import android.os.Looper;

import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.common.domain.response.MarketingThirdMp;
import cn.veltelio.common.http.ResponseListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求广告并把结果交给 listener
 */
public class AdRenderer {

    /**
     * One client and one main-thread handler are shared by all render calls.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void render(AdAPIObject adObject, MarketingThirdMp mp, AdRenderListener listener) {
        final ResponseListener responseListener = new AdResponseListener(adObject, mp, listener);
        // The k and act values are added as query parameters after any already present in adUrl.
        HttpUrl url = HttpUrl.parse(adObject.adUrl).newBuilder()
                .addQueryParameter("k", adObject.k).addQueryParameter("act", adObject.act).build();
        // A null body is sent as the empty JSON object {}, so the POST always carries JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), adObject.body == null ? "{}" : adObject.body);
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(responseListener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The body is closed before throwing so the connection is released. The
                        // IOException then falls into the catch below and reaches onFail with a
                        // message such as HTTP 500.
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(responseListener, new JSONObject(response.body().string()));
                } catch (Exception e) {
                    deliver(responseListener, e);
                }
            }
        });
    }

    /**
     * OkHttp runs its callbacks on a background thread, so results are posted to the main looper.
     * An Exception answer goes to onFail and anything else goes to onSuccess.
     */
    private static void deliver(final ResponseListener responseListener, final Object answer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (answer instanceof Exception) {
                    responseListener.onFail((Exception) answer);
                } else {
                    responseListener.onSuccess(answer);
                }
            }
        });
    }

    /**
     * 有广告则展示，否则通知失败
     */
    static void renderResponse(AdAPIObject adObject, MarketingThirdMp mp, AdRenderListener listener, JSONObject response) {
        // When the response has no ad object, failed receives msg, or an empty string if msg is
        // absent.
        JSONObject ad = response.optJSONObject("ad");
        if (ad != null) {
            listener.rendered(ad);
        } else {
            listener.failed(response.optString("msg"));
        }
    }
}
