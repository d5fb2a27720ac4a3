/*
 * Minimal fragment whose whole view is one TextView with a fixed sample label, built in code with
 * no layout file.
 */
package com.raltenia.core.demo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class DemoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is attached to its activity while onCreateView runs, so getActivity() can
        // supply the context here.
        TextView textView = new TextView(getActivity());
        textView.setText("示例");
        return textView;
    }
}
