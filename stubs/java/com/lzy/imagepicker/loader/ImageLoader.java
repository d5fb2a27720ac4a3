// Stand-in for lzy ImagePicker's ImageLoader: shows one local image in the picker's grid.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView);
}
