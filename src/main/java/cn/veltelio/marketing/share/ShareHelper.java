/*
 * Static helpers: one reads the device's available memory from ActivityManager, the other builds a
 * plain-text ACTION_SEND intent and opens the system chooser.
 */
package cn.veltelio.marketing.share;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import cn.veltelio.marketing.share.domain.ShareData;

/**
 * 分享：交给系统分享
 */
public class ShareHelper {

    /** 当前选择的分享渠道 */
    public static int shareChannel;

    /**
     * Returns available system memory in bytes, as filled into MemoryInfo.availMem by the system
     * service.
     */
    public static long getFreeMemory(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    public static void doShare(Activity activity, int channel, ShareData data) {
        // The body is the share text and URL joined by one space, e.g. text "Hi" and url "u" give
        // "Hi u"; string concatenation turns a null field into "null".
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, data.title)
                .putExtra(Intent.EXTRA_TEXT, data.text + " " + data.url);
        // createChooser always shows the picker, titled with data.title, even when the user has a
        // default target for this intent.
        activity.startActivity(Intent.createChooser(send, data.title));
    }
}
