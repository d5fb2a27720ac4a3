// Stand-in for lib_zxing's CaptureActivity as the project customised it (the result goes to a static ScanCallBack).
// The camera is a device: this stand-in camera shows the frame given to setFrame, decodes it with zxing core and
// hands the text and the frame to the callback.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.uuzuche.lib_zxing.ScanCallBack;

public class CaptureActivity extends Activity {
    private static ScanCallBack callBack;
    private static Bitmap frame;

    public static void setCallBack(ScanCallBack callBack) {
        CaptureActivity.callBack = callBack;
    }

    public static void setFrame(Bitmap frame) {
        CaptureActivity.frame = frame;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(frame);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (frame == null) {
            return;
        }
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            callBack.success(this, result.getText(), frame);
        } catch (NotFoundException e) {
            // no code in the frame: keep scanning
        }
    }

    @Override
    public void onBackPressed() {
        callBack.cancle();
        super.onBackPressed();
    }
}
