/*
 * Deprecated activity that only supplies its layout to the base activity and loads no data.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;

@Deprecated
public class TestOutShoppingActivity extends TBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_out_shopping;
    }

    @Override
    protected void initData() {

    }
}
