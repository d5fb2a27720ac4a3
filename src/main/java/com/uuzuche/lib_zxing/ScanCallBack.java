/*
 * Defines the callback for a scan: subclasses must handle success with the activity, the result
 * string and the barcode bitmap.
 */
package com.uuzuche.lib_zxing;

import android.app.Activity;
import android.graphics.Bitmap;

public abstract class ScanCallBack {

    public abstract void success(Activity activity,String url, Bitmap barcode);

    /**
     * Does nothing by default, so subclasses override it only when a cancel needs handling.
     */
    public void cancle() {
    }

}
