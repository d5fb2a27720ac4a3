/*
 * Screen whose layout comes from getLayoutId; in initData it puts a new CategoryFragment into the
 * ac_container view.
 */
package com.melnevan.dialeiapp.team2.modules.category;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.modules.category.view.CategoryFragment;

public class CategoryActivity extends TBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initData() {
        // Replace removes any fragment already in the container; commitAllowingStateLoss does not
        // throw if state was already saved, but the change may then not be restored.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.ac_container,new CategoryFragment())
                .commitAllowingStateLoss();
    }
}
