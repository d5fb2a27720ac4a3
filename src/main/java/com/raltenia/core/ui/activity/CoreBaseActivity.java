/*
 * Activity base that registers with ActivityUtil and, for its whole life, listens for broadcasts
 * with the BASE_ACTIVITY action. It passes each broadcast's FLAG extra to the receiveBroad hook
 * for subclasses. It also offers a way to launch an activity with a map of extras.
 */
package com.raltenia.core.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.BroadReceiveFlag;

import java.io.Serializable;
import java.util.Map;

public class CoreBaseActivity extends FragmentActivity implements View.OnClickListener {

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            receiveBroad(context, intent, intent.getStringExtra(BroadReceiveFlag.FLAG));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.addActivity(this);
        IntentFilter filter = new IntentFilter(BroadReceiveFlag.BASE_ACTIVITY);
        // From Android 13 on, a runtime receiver is registered with an explicit export flag;
        // NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the single registration in onCreate.
        unregisterReceiver(receiver);
        ActivityUtil.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 接收 Tools.sendReceiveBroad 发出的广播
     */
    public void receiveBroad(Context context, Intent intent, String action) {
    }

    public void startActivity(Class activity, Map<String, Object> extras) {
        Intent intent = new Intent(this, activity);
        for (Map.Entry<String, Object> entry : extras.entrySet()) {
            // Every value is cast to Serializable, so a value that is not Serializable throws
            // ClassCastException. Strings and boxed numbers pass through the Serializable overload
            // of putExtra.
            intent.putExtra(entry.getKey(), (Serializable) entry.getValue());
        }
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
    }
}
