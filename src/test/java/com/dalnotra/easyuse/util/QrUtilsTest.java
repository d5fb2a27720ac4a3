package com.dalnotra.easyuse.util;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrUtilsTest {

  @Test
  public void qrBitmapDecodesBackToItsText() throws Exception {
    String text = UrlUtils.addParam("http://127.0.0.1:8080/mallapp/share", "invitecode", "AB12");
    Bitmap qr = QrUtils.createQr(text, 300);
    assertEquals(300, qr.getWidth());
    int[] pixels = new int[300 * 300];
    qr.getPixels(pixels, 0, 300, 0, 0, 300, 300);
    BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
    assertEquals(text, new QRCodeReader().decode(image).getText());
  }
}
