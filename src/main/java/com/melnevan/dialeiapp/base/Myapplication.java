package com.melnevan.dialeiapp.base;

import android.content.Context;

import com.dalnotra.easyuse.util.ContextUtils;
import com.raltenia.core.BaseMyApplication;
import com.umeng.message.PushAgent;

public class Myapplication extends BaseMyApplication {

    // 启动页打开后置为 true
    public static boolean isRuning;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.setContext(this);
    }

    public static void initPush(Context context) {
        PushAgent.getInstance(context.getApplicationContext());
    }
}
