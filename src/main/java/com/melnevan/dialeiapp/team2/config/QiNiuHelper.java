/*
 * Uploads a file in two requests. It first posts to the config endpoint for an upload token and
 * paths, then sends the file as a multipart form to upUrl. Both network callbacks end in the
 * BuiCallback, always with code 0. A config failure goes straight to onFail, while the upload's
 * outcome goes through deliver, which switches to the main thread. One shared instance and one
 * OkHttp client serve every call.
 */
package com.melnevan.dialeiapp.team2.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.config.ApiAddress;
import com.melnevan.dialeiapp.config.ServiceAddress;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.raltenia.core.utils.Tools;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 七牛上传：先取上传凭证，再以表单上传文件，成功时回调文件地址
 */
public class QiNiuHelper extends TBaseModel {

    /** 七牛上传地址，可改为其他上传服务 */
    public static String upUrl = ServiceAddress.QiNiuUp;

    private static final QiNiuHelper sInstance = new QiNiuHelper();
    private static final OkHttpClient sClient = new OkHttpClient();

    public static QiNiuHelper getInstance() {
        return sInstance;
    }

    public void upload(final File file, final BuiCallback callback) {
        postEntity(ApiAddress.getQiNiuConfig, JSONObject.class, new HashMap<String, String>(), new EntityCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject config) {
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", config.getString("UpToken"))
                        .addFormDataPart("recordPath", config.getString("recordPath"))
                        .addFormDataPart("bucketname", config.getString("bucketname"))
                        .addFormDataPart("fileName", Tools.getUUID())
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file))
                        .build();
                sClient.newCall(new Request.Builder().url(upUrl).post(body).build()).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        deliver(callback, null, e.getMessage());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The outcome is read from the body alone: a key string means success;
                            // otherwise the error string is reported.
                            JSONObject result = JSON.parseObject(response.body().string());
                            deliver(callback, result.getString("key"), result.getString("error"));
                        } catch (RuntimeException e) {
                            deliver(callback, null, e.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFailure(Object error) {
                callback.onFail(0, error);
            }
        });
    }

    private void deliver(final BuiCallback callback, final String key, final String error) {
        executeInMainThread(new Runnable() {
            @Override
            public void run() {
                // A non-null key wins even when error is also set; otherwise error, which may be
                // null, goes to onFail.
                if (key != null) {
                    callback.onSuccess(0, key);
                } else {
                    callback.onFail(0, error);
                }
            }
        });
    }
}
