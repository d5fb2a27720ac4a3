/*
 * Shows a cancellable dialog holding a QR image with share and cancel buttons. The share click is
 * passed on to a listener that callers may set at any time, and the cancel button closes the
 * dialog. The image is set from outside after the views have been bound in initView.
 */
package com.melnevan.dialeiapp.team2.modules.profile.dlg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnotra.easyuse.app.BuiAlertDialog;
import com.melnevan.dialeiapp.R;

public class QrShareDialog extends BuiAlertDialog {
    TextView mDqsShare;
    ImageView mDqsQrImage;
    TextView mDqsCancel;

    /**
     * May be null; it is read when share is clicked, so a listener set after the dialog is built
     * still takes effect.
     */
    private View.OnClickListener listener;

    public QrShareDialog(Context context) {
        super(context, R.layout.dlg_qr_share);

        // The back key and taps outside the dialog both close it, in addition to the cancel
        // button.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initView(View root) {
        mDqsShare =(TextView) findUi(R.id.dqs_share);
        mDqsQrImage = (ImageView) findUi(R.id.dqs_qr_image);
        mDqsCancel = (TextView) findUi(R.id.dqs_cancel);

        mDqsShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener has been set, a share click does nothing and the dialog stays
                // open.
                if(listener!=null){
                    listener.onClick(v);
                }

            }
        });

        mDqsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setQrImage(Bitmap bitmap){
        // mDqsQrImage is only assigned in initView, so this must be called after the views are
        // bound.
        mDqsQrImage.setImageBitmap(bitmap);
    }

    public void setOnShareClickListener(View.OnClickListener l){
        this.listener = l;
    }

}
