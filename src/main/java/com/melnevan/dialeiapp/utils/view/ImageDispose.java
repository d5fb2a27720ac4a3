/*
 * Encodes a Bitmap as PNG bytes in memory; PNG is lossless, so the quality argument of 100 has no
 * effect.
 */
package com.melnevan.dialeiapp.utils.view;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class ImageDispose {

	public static byte[] Bitmap2Bytes(Bitmap bm) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
