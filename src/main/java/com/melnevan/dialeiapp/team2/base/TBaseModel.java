/*
 * Sends HTTP requests through one shared OkHttp client, adds the login token to each, unwraps the
 * server envelope and hands the result to an EntityCallback on the main thread. The get and post
 * methods build a request and a ParseCallback that says how to read content. request attaches the
 * token headers and enqueues the call. The callback parses on OkHttp's thread and then uses
 * deliver to post success or failure to the main thread.
 */
package com.melnevan.dialeiapp.team2.base;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.base.mark.WrapEntity;
import com.dalnotra.easyuse.json.JsonApi;
import com.raltenia.core.http.HttpBaseService;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TBaseModel {
    private static final String NET_ERROR = "网络连接失败，请稍后重试";
    /**
     * One client shared by every instance, so all requests use the same connection pool and the 15
     * s connect and 30 s read limits.
     */
    private static final OkHttpClient sClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public <T> void getEntity(String url, Class<T> cls, EntityCallback<T> callback) {
        request(new Request.Builder().url(url), entityCallback(cls, callback));
    }

    public <T> void postEntity(String url, Class<T> cls, Map<String, String> params, EntityCallback<T> callback) {
        request(new Request.Builder().url(url).post(form(params)), entityCallback(cls, callback));
    }

    /**
     * Same path as postEntity, but the content is read as a JSON array of itemCls and wrapped in a
     * WrapEntity; empty content gives a WrapEntity holding null.
     */
    public <T> void postEntities(String url, final Class<T> itemCls, Map<String, String> params, EntityCallback<WrapEntity> callback) {
        request(new Request.Builder().url(url).post(form(params)), new ParseCallback(callback) {
            @Override
            Object parse(TBaseRespEntity resp) {
                return new WrapEntity(resp.getContentList(itemCls));
            }
        });
    }

    private <T> ParseCallback entityCallback(final Class<T> cls, EntityCallback<T> callback) {
        return new ParseCallback(callback) {
            @Override
            Object parse(TBaseRespEntity resp) {
                return resp.getContent(cls);
            }
        };
    }

    protected void execute(Runnable r) {
        getCachedExecutorService().execute(r);
    }

    protected ExecutorService getCachedExecutorService() {
        return TBasePresenter.getCachedExecutorService();
    }

    protected void executeInMainThread(Runnable r) {
        TBasePresenter.executeInMainThread(r);
    }

    /**
     * params must not be null. Entries with a null value are left out, so {"a":"1","b":null} posts
     * only a=1.
     */
    private static FormBody form(Map<String, String> params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    private void request(Request.Builder builder, Callback callback) {
        // String concatenation makes the header value non-null, so a missing token is sent as the
        // text "null". The same token also goes into the cookie header.
        String token = HttpBaseService.getToken();
        builder.header("melnevan_token", "" + token).header("cookie", "melnevan_token=" + token);
        sClient.newCall(builder.build()).enqueue(callback);
    }

    /**
     * 在子线程解析返回数据，在主线程回调
     */
    private abstract class ParseCallback implements Callback {
        /**
         * Takes success data or an error value with no type check; the caller must match its
         * declared type to what parse returns.
         */
        private final EntityCallback mCallback;

        ParseCallback(EntityCallback callback) {
            mCallback = callback;
        }

        abstract Object parse(TBaseRespEntity resp);

        @Override
        public void onFailure(Call call, IOException e) {
            deliver(false, NET_ERROR);
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            try {
                // Any RuntimeException here, such as unparsable JSON, goes to the catch below and
                // is reported as NET_ERROR.
                TBaseRespEntity resp = JsonApi.parseObject(response.body().string(), TBaseRespEntity.class);
                // A failed envelope passes its errors string to onFailure; a successful one is
                // converted by the subclass's parse.
                if (resp.isSuccess()) {
                    deliver(true, parse(resp));
                } else {
                    deliver(false, resp.errors);
                }
            } catch (RuntimeException e) {
                deliver(false, NET_ERROR);
            }
        }

        private void deliver(final boolean success, final Object data) {
            // Every result, including a network failure, reaches the caller's callback on the main
            // thread, so callbacks may touch views.
            executeInMainThread(new Runnable() {
                @Override
                public void run() {
                    if (success) {
                        mCallback.onSuccess(data);
                    } else {
                        mCallback.onFailure(data);
                    }
                }
            });
        }
    }
}
