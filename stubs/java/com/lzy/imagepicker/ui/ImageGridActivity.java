// Stand-in for lzy ImagePicker's ImageGridActivity: a grid of the device's images (and a camera cell), tap to
// select up to the limit, "完成" returns the paths as extra "extra_result_items".
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;

public class ImageGridActivity extends Activity {
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImagePicker picker = ImagePicker.getInstance();
        if (picker.isShowCamera()) {
            images.add(null);
        }
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        while (cursor != null && cursor.moveToNext()) {
            images.add(cursor.getString(0));
        }
        if (cursor != null) {
            cursor.close();
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                String path = images.get(position);
                if (path == null) {
                    TextView camera = new TextView(ImageGridActivity.this);
                    camera.setText("拍照");
                    return camera;
                }
                ImageView image = new ImageView(ImageGridActivity.this);
                image.setLayoutParams(new GridView.LayoutParams(-1, parent.getWidth() / 3));
                image.setAlpha(selected.contains(path) ? 0.5f : 1f);
                picker.getImageLoader().displayImage(ImageGridActivity.this, path, image);
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (path == null) {
                    photo = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
                    startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), 1);
                    return;
                }
                if (!selected.remove(path)) {
                    if (selected.size() >= picker.getSelectLimit()) {
                        Toast.makeText(ImageGridActivity.this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selected.add(path);
                }
                ((BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
            }
        });
        root.addView(done);
        root.addView(grid);
        setContentView(root);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            ArrayList<String> taken = new ArrayList<>();
            taken.add(photo.getPath());
            finishWith(taken);
        }
    }

    private void finishWith(ArrayList<String> paths) {
        // This returns plain path strings with RESULT_OK, unlike the library, which returns a list
        // of ImageItem objects under this extra with its own ImagePicker result code.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT_ITEMS, paths));
        finish();
    }
}
