// Stands in for KJFrameForAndroid's HttpCallBack: the KJHttp request hooks, all empty by default.
package org.kymjs.kjframe.http;

import java.util.Map;

public abstract class HttpCallBack {

    public void onPreStart() {
    }

    public void onSuccess(Map<String, String> headers, byte[] t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }

    public void onLoading(long count, long current) {
    }
}
