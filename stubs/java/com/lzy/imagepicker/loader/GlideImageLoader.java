// Stand-in for the Glide ImageLoader of lzy ImagePicker's demo: loads the picker's images with Glide.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(new File(path)).centerCrop().into(imageView);
    }
}
