// Stand-in for lzy ImagePicker's settings singleton, read by ImageGridActivity (no cropping is done).
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;

public class ImagePicker {
    private static final ImagePicker instance = new ImagePicker();
    private ImageLoader imageLoader;
    /**
     * This starts as false, so no camera cell appears unless setShowCamera(true) is called, while
     * the library's ImagePicker defaults showCamera to true.
     */
    private boolean showCamera;
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setCrop(boolean crop) {
    }
}
