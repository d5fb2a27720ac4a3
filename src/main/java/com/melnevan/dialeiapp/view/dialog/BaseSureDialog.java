/*
 * Confirmation dialog with a title, a message, and cancel and OK buttons. It shows itself from its
 * constructor, so callers only create it. Either button closes it, and only OK then calls the
 * callback.
 */
package com.melnevan.dialeiapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;

/**
 * 确认对话框，创建即显示
 */
public class BaseSureDialog extends Dialog implements View.OnClickListener {

    private BaseSureCallback callback;

    public BaseSureDialog(Context context, String title, String msg, BaseSureCallback callback) {
        super(context);
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_base_sure);
        ((TextView) findViewById(R.id.base_sure_title)).setText(title);
        ((TextView) findViewById(R.id.base_sure_msg)).setText(msg);
        findViewById(R.id.base_sure_cancel).setOnClickListener(this);
        findViewById(R.id.base_sure_ok).setOnClickListener(this);
        // Because show() runs here, building the dialog is enough to display it, and the context
        // must be able to host a window at that moment.
        show();
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the id check, so both buttons close it. The callback must
        // be non-null by the time OK is tapped.
        dismiss();
        if (v.getId() == R.id.base_sure_ok) {
            callback.sure();
        }
    }

    public interface BaseSureCallback {
        void sure();
    }
}
