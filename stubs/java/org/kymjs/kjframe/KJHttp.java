// Stands in for KJFrameForAndroid's KJHttp: only cancel(url) is still used; requests go through
// com.lzy.okhttputils, tagged with their url, so cancelling is done there.
package org.kymjs.kjframe;

import com.lzy.okhttputils.OkHttpUtils;

import org.kymjs.kjframe.http.HttpConfig;

public class KJHttp {

    public KJHttp(HttpConfig config) {
    }

    public void cancel(String url) {
        OkHttpUtils.getInstance().cancelTag(url);
    }
}
