package com.umeng.message;

import android.content.Context;

/**
 * Stands in for Umeng Push's PushAgent: push is a service that is not rebuilt, so starting it does nothing.
 */
public class PushAgent {

    private static PushAgent sInstance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return sInstance;
    }

    public void onAppStart() {
    }
}
