package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * Stands in for Umeng Social's UMShareAPI: shares go through Android's share intent here, so no platform
 * SDK returns a result to forward.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
