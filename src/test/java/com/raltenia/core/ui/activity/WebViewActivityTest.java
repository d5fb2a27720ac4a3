package com.raltenia.core.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.raltenia.core.R;
import com.raltenia.core.demo.DemoActivity;
import com.raltenia.core.utils.NativeUtil;
import com.uuzuche.lib_zxing.CreateQRImageTest;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void showsPageAndServesItsJavaScriptBridge() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/h5/index.html").putExtra("title", "网页");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals("网页", ((TextView) activity.findViewById(R.id.title_tx)).getText().toString());
        assertEquals("file:///android_asset/h5/index.html", webView.getLastLoadedUrl());
        NativeUtil bridge = (NativeUtil) webView.getJavascriptInterface("NativeUtil");

        bridge.startActivity(DemoActivity.class.getName(), "{\"title\":\"演示\",\"index\":2}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DemoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("演示", started.getStringExtra("title"));
        assertEquals(2, started.getIntExtra("index", 0));
        bridge.startActivity("com.raltenia.core.NoSuchActivity", "{}");
        assertEquals("无法打开页面: com.raltenia.core.NoSuchActivity", ShadowToast.getTextOfLatestToast());
        bridge.toast("来自网页");
        assertEquals("来自网页", ShadowToast.getTextOfLatestToast());

        bridge.scan();
        Intent scan = shadowOf(activity).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity.setFrame(new CreateQRImageTest().createQRImage("DL-20260001"));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(activity.getMainLooper()).idle();
        assertTrue(capture.isFinishing());
        assertEquals("javascript:nativeRecive.scan(\"DL-20260001\")", webView.getLastLoadedUrl());
    }

    private static WebView page(String url) {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        return (WebView) activity.findViewById(R.id.webview);
    }

    @Test
    public void servesItsBridgeToItsOwnPagesOnly() {
        WebView own = page("file:///android_asset/h5/index.html");
        assertTrue(shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, "https://www.example.com/sale"));
        assertFalse(shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, "file:///android_asset/h5/list.html"));

        WebView other = page("https://www.example.com/sale");
        assertEquals("https://www.example.com/sale", shadowOf(other).getLastLoadedUrl());
        assertNull(shadowOf(other).getJavascriptInterface("NativeUtil"));
        assertFalse(shadowOf(other).getWebViewClient().shouldOverrideUrlLoading(other, "https://www.example.com/more"));
    }
}
