/*
 * Process-wide uncaught-exception handler kept as a single instance. init() saves the previous
 * default handler and installs this one. On a crash, it stores the full stack trace text under the
 * "error" preference key, then passes the exception to the saved handler.
 */
package com.raltenia.core.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 全局异常捕获，异常信息保存到"error"，下次启动由HttpBaseService.reportError发送
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        // The preference write uses commit(), which is synchronous, so the trace is saved before
        // control goes on to the previous handler.
        Tools.setSharedPreferencesData("error", writer.toString());
        // Passing the exception on keeps the platform's usual crash handling. If no earlier
        // handler existed, nothing more runs here.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
