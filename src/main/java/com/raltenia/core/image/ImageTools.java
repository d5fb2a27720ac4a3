/*
 * Loads the image at a URL into an ImageView with Glide. The request is tied to the view's own
 * context.
 */
package com.raltenia.core.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageTools {

    public static void display(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
