package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stands in for Umeng Social's UMImage: an image to share. Android's text share intent carries no image, so
 * nothing of it is kept.
 */
public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, byte[] bytes) {
    }
}
