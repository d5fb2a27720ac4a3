// Stand-in for lzy okhttpserver's DownloadManager: downloads each task over okhttp3 into the target folder,
// reporting progress, end and errors on the main thread.
package com.lzy.okhttpserver.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttpserver.listener.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {
    private static DownloadManager instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<DownloadInfo> tasks = new ArrayList<>();
    private String targetFolder = Environment.getExternalStorageDirectory() + "/download";

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public List<DownloadInfo> getAllTask() {
        return tasks;
    }

    public void setTargetFolder(String folder) {
        targetFolder = folder;
    }

    public void addTask(String url, final DownloadListener listener) {
        final DownloadInfo info = new DownloadInfo(url, targetFolder);
        // Tasks live only in this in-memory list, and each one goes straight onto OkHttp's
        // dispatcher; the library's manager instead reloads its tasks from a database and runs
        // them through its own thread pool.
        tasks.add(info);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                error(info, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    info.totalLength = response.body().contentLength();
                    new File(info.getTargetPath()).getParentFile().mkdirs();
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(info.getTargetPath());
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        info.downloadLength += n;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgress(info);
                            }
                        });
                    }
                    out.close();
                    response.close();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(info);
                        }
                    });
                } catch (IOException e) {
                    error(info, listener, e);
                }
            }
        });
    }

    private void error(final DownloadInfo info, final DownloadListener listener, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(info, e.getMessage(), e);
            }
        });
    }
}
