/*
 * Fragment base that keeps its host BaseActivity and forwards banner setup and activity launches
 * to it. It also looks up a shared list view in the fragment's layout.
 */
package com.melnevan.dialeiapp.base;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.BaseAdapter;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.bean.Banner;
import com.raltenia.core.ui.listview.XListView;
import com.raltenia.core.ui.viewpage.ImageCycleView;

import java.util.List;
import java.util.Map;

public class BaseFragment extends Fragment {

    protected BaseActivity activity;
    protected View fragmentView;

    protected XListView normalListview;
    protected BaseAdapter normalAdapter;

    protected void initView(View fragmentView) {
        // normalListview stays null if the layout has no view with the id normal_listview.
        normalListview = fragmentView.findViewById(R.id.normal_listview);
    }

    public void initImageCycleView(ImageCycleView imageCycleview, List<Banner> banners) {
        // The activity field must be assigned before any of these forwards run.
        activity.initImageCycleView(imageCycleview, banners);
    }

    public void startActivity(Class activity) {
        // this.activity refers to the field, because the parameter shadows it.
        this.activity.startActivity(activity);
    }

    public void startDetailActivity(Class cz, Map<String, Object> extras) {
        activity.startDetailActivity(cz, extras);
    }
}
