/*
 * Hosts the personal page by putting a new MineFragment into the am_container view of
 * activity_mine, committing with state loss allowed so the swap does not throw after state is
 * saved.
 */
package com.melnevan.dialeiapp.team2.modules.mine;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.modules.mine.view.MineFragment;

public class MineActivity extends TBaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine;
    }

    @Override
    protected void initData() {
        getSupportFragmentManager().beginTransaction().replace(R.id.am_container, new MineFragment()).commitAllowingStateLoss();
    }
}
