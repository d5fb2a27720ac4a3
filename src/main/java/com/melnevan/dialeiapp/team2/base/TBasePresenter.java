/*
 * Base presenter that owns the process-wide executors and a helper that posts work to the main
 * thread. Models reach these through the static getters; release does nothing by default.
 */
package com.melnevan.dialeiapp.team2.base;

import android.os.Handler;
import android.os.Looper;

import com.dalnotra.easyuse.base.IPresenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TBasePresenter implements IPresenter {
    /**
     * Static, so every presenter shares one worker thread that runs tasks one at a time in submit
     * order. The cached pool below instead grows threads as needed.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();
    private static final ExecutorService sCachedExecutor = Executors.newCachedThreadPool();

    public void release() {
    }

    protected static ExecutorService getExecutorService() {
        return sExecutor;
    }

    protected static ExecutorService getCachedExecutorService() {
        return sCachedExecutor;
    }

    protected static void executeInMainThread(Runnable r) {
        // Always posts, so the Runnable runs later even when the caller is already on the main
        // thread.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
