/*
 * Update flow. checkUpdateInfo() shows a prompt that cannot be dismissed by Back or outside taps.
 * Accepting downloads the package through the okhttpserver DownloadManager behind a progress
 * dialog that also cannot be cancelled, then opens the file with the system installer. Declining
 * or a failed download calls cancle(); a finished download calls success(). Every exit path calls
 * the listener, so it must be non-null.
 */
package com.raltenia.core.utils;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;
import com.lzy.okhttpserver.listener.DownloadListener;

import java.io.File;

/**
 * 版本更新: 提示框, 下载安装包并安装
 */
public class UpdateManager {
    /**
     * Hosts both dialogs and launches the installer, so it must be a context that can show
     * dialogs, such as an Activity.
     */
    private Context mContext;
    private String title;
    private String remarks;
    private String apkUrl;
    private UpdateApkListener listener;

    public UpdateManager(Context context, String title, String remarks, String apkUrl, UpdateApkListener listener) {
        this.mContext = context;
        this.title = title;
        this.remarks = remarks;
        this.apkUrl = apkUrl;
        this.listener = listener;
    }

    public void checkUpdateInfo() {
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setMessage(remarks)
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadApk();
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancle();
                    }
                })
                .show();
    }

    private void downloadApk() {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setCancelable(false);
        // A maximum of 100 matches the percentage computed in onProgress.
        progressDialog.setMax(100);
        progressDialog.show();
        DownloadManager.getInstance(mContext).addTask(apkUrl, new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                // Progress is read as a fraction from 0 to 1 and scaled to the dialog's 0–100
                // range, so 0.375 shows as 37 after truncation.
                progressDialog.setProgress((int) (downloadInfo.getProgress() * 100));
            }

            @Override
            public void onFinish(DownloadInfo downloadInfo) {
                progressDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // A file Uri with the Android package MIME type lets the system installer open the
                // downloaded file.
                intent.setDataAndType(Uri.fromFile(new File(downloadInfo.getTargetPath())), "application/vnd.android.package-archive");
                // NEW_TASK lets the start succeed even when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // success() fires once the installer has been launched, not after the installation
                // itself.
                listener.success();
            }

            @Override
            public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
                progressDialog.dismiss();
                Tools.toast("下载失败: " + errorMsg);
                // A failed download closes the progress dialog, shows the error text and reports
                // cancle().
                listener.cancle();
            }
        });
    }

    public interface UpdateApkListener {
        void success();

        void cancle();
    }
}
