/*
 * Keeps a static reference to one progress Dialog and dismisses it on request.
 */
package cn.veltelio.common.util;

import android.app.Dialog;

/**
 * SDK工具类
 */
public class Util {

    /** SDK 当前显示的进度框 */
    private static Dialog dialog;

    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference makes a second call a no-op and releases the Dialog.
            dialog = null;
        }
    }
}
