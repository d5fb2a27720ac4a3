/*
 * Loads an image URL into an ImageView with Glide, using the view's own Context.
 */
package com.dalnotra.easyuse.image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImgApi {

  public static void load(String url, ImageView view) {
    Glide.with(view.getContext()).load(url).into(view);
  }
}
