/*
 * A confirmation dialog on layout dlg_normal with a title, a message and two choice texts.
 * initView finds the views and turns taps on the no and yes texts, and cancellation of the dialog,
 * into a DialogResult for notifyResult. setInfo fills the texts and uses the views found in
 * initView, and setDialogChooseListener registers the one listener that notifyResult reports to.
 */
package com.melnevan.dialeiapp.team2.block.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalnotra.easyuse.app.BuiAlertDialog;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;

import java.lang.ref.SoftReference;

public class NormalDialog extends BuiAlertDialog {
    private TextView mTvMsg;
    private TextView mTvTitle;
    private TextView mTvNo;
    private TextView mTvYes;
    /**
     * Held through a SoftReference, so the listener can be cleared under memory pressure;
     * notifyResult then reports to no one, but YES and NO still dismiss.
     */
    private SoftReference<DialogChooseListener> mDialogChooseListenerRef;

    public NormalDialog(Activity context) {
        super(context, R.layout.dlg_normal);
    }

    @Override
    protected void initView(View root) {
        // Back press or touching outside cancels the dialog and reports CANCEL; notifyResult does
        // not call dismiss for CANCEL.
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                notifyResult(DialogResult.CANCEL);
            }
        });

        mTvTitle = (TextView) findUi(R.id.dlg_tv_title);
        mTvMsg = (TextView) findUi(R.id.dlg_tv_msg);

        mTvNo = (TextView) findUi(R.id.dlg_tv_no);
        mTvYes = (TextView) findUi(R.id.dlg_tv_yes);

        ViewsUtils.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == mTvNo) {
                    notifyResult(DialogResult.NO);
                } else if (v == mTvYes) {
                    notifyResult(DialogResult.YES);
                } else {
                    // Only mTvNo and mTvYes get this listener, so this branch is a fallback that
                    // reports CANCEL and leaves the dialog open.
                    notifyResult(DialogResult.CANCEL);
                }
            }
        }, mTvNo, mTvYes);
    }

    /**
     * The listener hears the result before dismiss runs; YES and NO close the dialog, CANCEL does
     * not.
     */
    private void notifyResult(DialogResult result) {
        if (null != mDialogChooseListenerRef) {
            DialogChooseListener listener = mDialogChooseListenerRef.get();
            if (null != listener) {
                listener.onChooseResult(result);
            }
        }
        if (DialogResult.CANCEL != result) {
            dismiss();
        }
    }

    /**
     * A null or empty title or no hides that view, and a later non-empty value shows it again; msg
     * and yes are set as given.
     */
    public void setInfo(String title, @Nullable String msg, String no, @Nullable String yes) {
        if (TextUtils.isEmpty(title)) {
            ViewsUtils.gone(mTvTitle);
        } else {
            ViewsUtils.visible(mTvTitle);
            mTvTitle.setText(title + "");
        }

        if (TextUtils.isEmpty(no)) {
            ViewsUtils.gone(mTvNo);
        } else {
            ViewsUtils.visible(mTvNo);
            mTvNo.setText(no + "");
        }

        mTvMsg.setText(msg);

        mTvYes.setText(yes);
    }

    /**
     * A null listener is ignored, so any listener registered earlier stays in place.
     */
    public void setDialogChooseListener(DialogChooseListener listener) {
        if (null != listener) {
            mDialogChooseListenerRef = new SoftReference<>(listener);
        }
    }

    public interface DialogChooseListener {
        void onChooseResult(DialogResult which);
    }

    public enum DialogResult {
        YES, NO, CANCEL;
    }
}
