/*
 * Finishes a share attempt on the handler's looper. Each message first logs free memory and
 * dismisses the dialog through Util.dismissDialog. Then, if the context is still alive, what 0
 * shares the ShareData in obj through ShareHelper.doShare on the current ShareHelper.shareChannel,
 * and what 1 shows a network-failure toast.
 */
package cn.veltelio.marketing.share;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.veltelio.MWConfiguration;
import cn.veltelio.common.util.Util;
import cn.veltelio.marketing.share.domain.ShareData;

import java.lang.ref.WeakReference;

class ShareHandler extends Handler {
    /**
     * The weak reference lets the Activity be collected while messages are pending; handleMessage
     * then skips both the share and the toast.
     */
    private WeakReference<Context> contextRef = null;

    public ShareHandler(Context context) {
        contextRef = new WeakReference<>(context);
    }

    @Override
    public void handleMessage(Message msg) {
        Activity context = (Activity) contextRef.get();

        Log.e("BMShare","dismiss free memory:" + ShareHelper.getFreeMemory(MWConfiguration.getContext()));
        Util.dismissDialog();
        if (context != null) {
            Log.e("BMShare","msg.what:" + msg.what);
            switch (msg.what) {
                case 0:
                    ShareData shareData = (ShareData) msg.obj;
                    ShareHelper.doShare(context, ShareHelper.shareChannel, shareData);
                    break;

                case 1:
                    Toast.makeText(context.getApplicationContext(), "Failed to connect network...",
                            Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }
}
