/*
 * Exposes one static SDK Context through a static getter; nothing shown here assigns it.
 */
package cn.veltelio;

import android.content.Context;

/**
 * SDK全局配置
 */
public class MWConfiguration {

    private static Context context;

    public static Context getContext() {
        return context;
    }
}
