/*
 * Bridge object whose @JavascriptInterface methods let page script in a WebView open activities,
 * show toasts, launch a barcode scanner and resize the view. Results flow back to the page through
 * nativeRecive, which runs script on the WebView's thread. setWebView must have been called for
 * scan results and resize to reach a page. isOwnPage tests whether a URL is a bundled asset or
 * lies under h5Pages.
 */
package com.raltenia.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.activity.CoreBaseActivity;
import com.uuzuche.lib_zxing.ScanCallBack;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.json.JSONObject;

import java.util.Map;

public class NativeUtil {
    public WebView webView;
    private Handler handler = new Handler();
    private CoreBaseActivity activity;

    /**
     * init runs before any subclass constructor body, so an override can't rely on fields the
     * subclass initialises.
     */
    public NativeUtil(CoreBaseActivity activity) {
        this.activity = activity;
        init();
    }

    public void setWebView(WebView webView) {
        this.webView = webView;
    }

    protected void init() {

    }

    /**
     * 应用服务器上的 H5 网页地址(以 / 结尾), 由应用设置
     */
    public static String h5Pages;

    /**
     * 应用自带的网页(assets)和应用服务器上的 H5 网页, 只有它们可以调用 NativeUtil
     */
    public static boolean isOwnPage(String url) {
        return url != null && (url.startsWith("file:///android_asset/") || h5Pages != null && url.startsWith(h5Pages));
    }

    /**
     * js 启动 Activity
     *
     * @param name    类名
     * @param maptext 带map 序列化 的数据 无请传map.toString();
     */
    @JavascriptInterface
    public void startActivity(String name, String maptext) {

        // Any exception from parsing the map, loading the class or starting it ends in a toast
        // naming the class, and no exception reaches the page.
        try {
            Map<String, Object> map = JsonTools.toMap(maptext);
            activity.startActivity(Class.forName(name), map);
        } catch (Exception e) {
            Tools.toast("无法打开页面: " + name);
        }
    }

    @JavascriptInterface
    public void toast(String stext) {
        // Prefixing with "" turns a null argument into the text "null".
        Tools.toast("" + stext);
    }

    @JavascriptInterface
    public void scan() {
        // The callback is registered statically on CaptureActivity before that activity starts; on
        // success it hands the scanned text to the page as nativeRecive.scan and closes the
        // scanner, whose activity parameter shadows the field.
        CaptureActivity.setCallBack(new ScanCallBack() {
            @Override
            public void success(Activity activity, String content, Bitmap barcode) {
                nativeRecive("scan", content);
                activity.finish();
            }
        });
        activity.startActivity(new Intent(activity, CaptureActivity.class));
    }

    @JavascriptInterface
    public void location() {

    }


    /**
     * webView 多数据接收函数, 通过 nativeRecive + 调用函数名进行接收
     */
    protected void nativeRecive(final String functonName, final String sendmsg) {
        // Without a WebView the message is dropped silently. The script is posted to the WebView's
        // thread because @JavascriptInterface calls arrive on a background thread; for example
        // ("scan", "abc") loads javascript:nativeRecive.scan("abc").
        if (webView != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    // quote the message so it is passed as a JS string literal
                    webView.loadUrl("javascript:nativeRecive." + functonName + "(" + JSONObject.quote(sendmsg) + ")", null);
                }
            });

        }

    }


    @JavascriptInterface
    public void resize(final float height) {
        // Layout changes must happen on the UI thread. The height is treated as
        // density-independent units and scaled to pixels, so 200 at a density of 2.0 gives 400
        // pixels, while the width becomes the full screen width.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, "" + height, Toast.LENGTH_LONG).show();
                webView.setLayoutParams(new LinearLayout.LayoutParams(
                        activity.getResources().getDisplayMetrics().widthPixels,
                        (int) (height * activity.getResources().getDisplayMetrics().density)));
            }
        });
    }
}
