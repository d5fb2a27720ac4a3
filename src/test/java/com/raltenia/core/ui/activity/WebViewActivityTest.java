/*
 * Drives WebViewActivity from the main screen's button and checks the page it loads, its title and
 * its NativeUtil JavaScript bridge: opening activities with JSON extras, toasts, and a QR scan
 * whose result is handed back to the page as a javascript: URL. The second test checks that the
 * bridge and in-app link handling apply only to the backend's own pages and the bundled assets.
 */
package com.raltenia.core.ui.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.melnevan.dialeiapp.view.ScreenTestBase;
import com.raltenia.core.R;
import com.raltenia.core.demo.DemoActivity;
import com.raltenia.core.utils.NativeUtil;
import com.uuzuche.lib_zxing.CreateQRImageTest;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WebViewActivityTest extends ScreenTestBase {

    @Test
    public void theServersPageFromTheHomeNavShowsAndServesItsJavaScriptBridge() {
        // Points the app at the backend so the page URL is built from its base.
        String base = Backend.start();
        click(openMain(), com.melnevan.dialeiapp.R.id.main1_btn3);
        WebViewActivity activity = follow(WebViewActivity.class);
        ShadowWebView webView = shadowOf((WebView) activity.findViewById(R.id.webview));
        assertEquals("积分商城", text(activity, R.id.title_tx));
        assertEquals(base + "/h5/points", webView.getLastLoadedUrl());
        // The bridge is registered under the name "NativeUtil".
        NativeUtil bridge = (NativeUtil) webView.getJavascriptInterface("NativeUtil");

        // The JSON object's fields become extras: title as a String, index as an int.
        bridge.startActivity(DemoActivity.class.getName(), "{\"title\":\"演示\",\"index\":2}");
        Intent started = started(DemoActivity.class);
        assertEquals("演示", started.getStringExtra("title"));
        assertEquals(2, started.getIntExtra("index", 0));
        // A class name that does not resolve gives a toast instead of an exception.
        bridge.startActivity("com.raltenia.core.NoSuchActivity", "{}");
        assertEquals("无法打开页面: com.raltenia.core.NoSuchActivity", toast());
        bridge.toast("来自网页");
        assertEquals("来自网页", toast());

        bridge.scan();
        Intent scan = started(CaptureActivity.class);
        // The capture activity decodes this generated QR image as its camera frame.
        CaptureActivity.setFrame(new CreateQRImageTest().createQRImage("DL-20260001"));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // Idling lets the decode finish, the capture close and the result reach the web page.
        idle();
        assertTrue(capture.isFinishing());
        // The scanned text is passed to the page's nativeRecive.scan as a quoted string.
        assertEquals("javascript:nativeRecive.scan(\"DL-20260001\")", webView.getLastLoadedUrl());
    }

    private static WebView page(String url) {
        // Opens WebViewActivity with the page address in its "url" extra.
        return open(WebViewActivity.class, "url", url).findViewById(R.id.webview);
    }

    @Test
    public void servesItsBridgeToItsOwnPagesOnly() {
        String base = Backend.start();
        for (String url : new String[]{base + "/h5/points", "file:///android_asset/h5/index.html"}) {
            WebView own = page(url);
            // On its own pages a link to another site is overridden, so it is not loaded in this
            // WebView, while a link back to the backend loads inside it.
            assertTrue(shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, "https://www.example.com/sale"));
            assertFalse(shadowOf(own).getWebViewClient().shouldOverrideUrlLoading(own, base + "/h5/sign"));
        }

        // The second address only starts with the base string, yet it must count as a foreign
        // page, so a plain prefix match would not pass.
        for (String url : new String[]{"https://www.example.com/sale", base + "-other/h5/points"}) {
            WebView other = page(url);
            assertEquals(url, shadowOf(other).getLastLoadedUrl());
            assertNull(shadowOf(other).getJavascriptInterface("NativeUtil"));
            // Foreign pages get no bridge and their links load normally.
            assertFalse(shadowOf(other).getWebViewClient().shouldOverrideUrlLoading(other, "https://www.example.com/more"));
        }
    }
}
