package cn.veltelio;

import android.content.Context;

/**
 * SDK全局配置
 */
public class MWConfiguration {

    private static Context context;

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
