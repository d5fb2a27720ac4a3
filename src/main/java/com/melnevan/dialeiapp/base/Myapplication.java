/*
 * Application entry point that, on start, hands itself to ContextUtils and points NativeUtil at
 * the H5 base address. Push setup is left to a separate static call.
 */
package com.melnevan.dialeiapp.base;

import android.content.Context;

import com.dalnotra.easyuse.util.ContextUtils;
import com.melnevan.dialeiapp.config.ServiceAddress;
import com.raltenia.core.BaseMyApplication;
import com.raltenia.core.utils.NativeUtil;
import com.umeng.message.PushAgent;

public class Myapplication extends BaseMyApplication {

    // 启动页打开后置为 true
    public static boolean isRuning;

    @Override
    public void onCreate() {
        super.onCreate();
        ContextUtils.setContext(this);
        // 服务器上的 H5 网页可以调用 NativeUtil, 切换环境时 ServiceAddress.setEnvironment 再次设置
        NativeUtil.h5Pages = ServiceAddress.h5app + "/";
    }

    public static void initPush(Context context) {
        // The application context is passed, so the push agent is tied to the application rather
        // than to the caller's context.
        PushAgent.getInstance(context.getApplicationContext());
    }
}
