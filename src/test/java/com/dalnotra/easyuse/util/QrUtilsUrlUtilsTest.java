/*
 * Tests QrUtils and UrlUtils. A QR bitmap made from a URL must decode back with ZXing to the same
 * text. addParam and addParams must percent-encode keys and values and join them to the URL with ?
 * or &.
 */
package com.dalnotra.easyuse.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrUtilsUrlUtilsTest {

  @Test
  public void qrBitmapDecodesBackToItsText() throws Exception {
    String text = UrlUtils.addParam("http://127.0.0.1:8080/mallapp/share", "invitecode", "AB12");
    Bitmap qr = QrUtils.createQr(text, 300);
    assertEquals(300, qr.getWidth());
    // Reads the ARGB pixels into a luminance source for ZXing's QR reader. The bitmap must be
    // exactly the requested 300 px wide.
    int[] pixels = new int[300 * 300];
    qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
    assertEquals(text, new QRCodeReader().decode(image).getText());
  }

  @Test
  public void paramsAreEncodedAndAppendedToTheUrl() {
    // A space becomes %20 and + becomes %2B, so the value survives as one parameter.
    assertEquals("http://127.0.0.1:8080/mallapp/invite?phone=138%200000%2B1",
        UrlUtils.addParam("http://127.0.0.1:8080/mallapp/invite", "phone", "138 0000+1"));
    // With a query already present, the new pair joins with &. The brackets in the key and the
    // comma in the value are encoded too.
    assertEquals("http://127.0.0.1/mallapp/batch?a=1&phoneList%5B%5D=1%2C2",
        UrlUtils.addParam("http://127.0.0.1/mallapp/batch?a=1", "phoneList[]", "1,2"));
    // LinkedHashMap keeps insertion order, which the expected query relies on. The Chinese
    // nickname is percent-encoded as UTF-8.
    Map<String, String> params = new LinkedHashMap<>();
    params.put("nickname", "小明");
    params.put("sex", "1");
    assertEquals("https://127.0.0.1/mallapp/user/modify?nickname=%E5%B0%8F%E6%98%8E&sex=1",
        UrlUtils.addParams("https://127.0.0.1/mallapp/user/modify", params));
  }
}
