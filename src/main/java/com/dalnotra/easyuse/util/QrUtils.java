/*
 * Renders text as a square black-and-white QR bitmap using ZXing.
 */
package com.dalnotra.easyuse.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrUtils {

  /**
   * 生成边长为size的二维码图片
   */
  public static Bitmap createQr(String content, int size) {
    BitMatrix matrix;
    try {
      matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
    } catch (WriterException e) {
      // An encoding failure is rethrown unchecked, so callers need no try block.
      throw new IllegalArgumentException(e);
    }
    // Row-major layout: pixel (x, y) sits at y * size + x, e.g. size 4 puts (1, 2) at index 9.
    int[] pixels = new int[size * size];
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        // BitMatrix.get takes x first, matching the inner loop.
        pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
      }
    }
    return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
  }
}
