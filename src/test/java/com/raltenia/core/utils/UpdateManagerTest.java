/*
 * Walks UpdateManager's prompt through its three outcomes: cancel, a successful download that
 * yields an install intent, and a failed download that shows a toast. The listener's log shows the
 * order in which success and cancle are called.
 */
package com.raltenia.core.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.lzy.okhttpserver.download.DownloadInfo;
import com.lzy.okhttpserver.download.DownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import mallserver.MallServer;
import testsupport.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * Appends each listener call, so order can be asserted as one string.
     */
    private final StringBuilder result = new StringBuilder();
    private final UpdateManager.UpdateApkListener listener = new UpdateManager.UpdateApkListener() {
        @Override
        public void success() {
            result.append("success;");
        }

        @Override
        public void cancle() {
            result.append("cancle;");
        }
    };

    @Test
    public void asksThenCancelsOrDownloadsTheApk() throws Exception {
        String url = Backend.start() + "/files/dialei-2.0.apk";
        // The last byte is set so a truncated or blank file would not compare equal.
        byte[] apk = new byte[100000];
        apk[99999] = 7;
        // Registers the bytes so the backend serves them at the /files/dialei-2.0.apk path.
        MallServer.get().files.put("dialei-2.0.apk", apk);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new UpdateManager(activity, "2.0软件版本更新", "修复已知问题", url, listener).checkUpdateInfo();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2.0软件版本更新", shadowOf(dialog).getTitle().toString());
        assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
        // The negative button cancels without downloading.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        assertEquals("cancle;", result.toString());

        new UpdateManager(activity, "2.0软件版本更新", "修复已知问题", url, listener).checkUpdateInfo();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs off the main thread, so the log is polled until success follows the
        // earlier cancel.
        Backend.waitFor(() -> result.toString().equals("cancle;success;"));
        List<DownloadInfo> tasks = DownloadManager.getInstance(activity).getAllTask();
        // The newest download task holds the file just written.
        File file = new File(tasks.get(tasks.size() - 1).getTargetPath());
        assertEquals("dialei-2.0.apk", file.getName());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // Success launches an install intent with the APK MIME type.
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Port 1 on loopback refuses the connection, so the download fails and cancle is logged
        // after the earlier success.
        new UpdateManager(activity, "2.0软件版本更新", "", "http://127.0.0.1:1/dialei.apk", listener).checkUpdateInfo();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> result.toString().endsWith("success;cancle;"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("下载失败"));
    }
}
