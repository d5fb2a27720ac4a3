/*
 * Builds and shows dialogs: NormalDialog prompts with a fixed title and confirm label, and a date
 * picker that reports the chosen date through a BuiCallback.
 */
package com.melnevan.dialeiapp.team2.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.DatePicker;

import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.melnevan.dialeiapp.team2.block.dialog.NormalDialog;

public final class DlgUtils {

    private DlgUtils() {
    }

    public static NormalDialog createInfoDialog(Activity activity, String msg) {
        return createInfoDialog(activity, msg, null);
    }

    public static NormalDialog createInfoDialog(Activity activity, String msg, NormalDialog.DialogChooseListener l) {
        // The info dialog passes null as the negative label, while the yes/no variant passes a
        // cancel label; the two differ only in that argument.
        return create(activity, msg, null, l);
    }

    public static NormalDialog createYesNoDialog(Activity activity, String msg, NormalDialog.DialogChooseListener l) {
        return create(activity, msg, "取消", l);
    }

    private static NormalDialog create(Activity activity, String msg, String no, NormalDialog.DialogChooseListener l) {
        NormalDialog dialog = new NormalDialog(activity);
        dialog.setInfo("提示", msg, no, "确定");
        dialog.setDialogChooseListener(l);
        return dialog;
    }

    /**
     * show and dissmiss check isShowing first, so a second show does not reopen a visible dialog
     * and a second dismiss does nothing.
     */
    public static void show(Dialog dialog) {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void dissmiss(Dialog dialog) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 选择日期，回调数据为 int[]{年, 月(0起), 日}
     */
    public static void showSelectDateDialog(Activity activity, int year, int month, int day, final BuiCallback callback) {
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int y, int m, int d) {
                // The month is zero-based, as DatePickerDialog uses it, so March is 2, and the
                // first callback argument is always 0.
                callback.onSuccess(0, new int[]{y, m, d});
            }
        }, year, month, day).show();
    }
}
