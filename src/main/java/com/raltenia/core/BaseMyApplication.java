/*
 * Keeps the application in a static field and sets up OkHttpUtils at startup; the crash handler
 * starts only when openCrashHandler is called.
 */
package com.raltenia.core;

import android.app.Application;

import com.raltenia.core.utils.CrashHandler;
import com.lzy.okhttputils.OkHttpUtils;

public class BaseMyApplication extends Application {

    public static Application context;
    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        OkHttpUtils.init(this);
    }

    public void openCrashHandler(){
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(getApplicationContext());
    }
}
