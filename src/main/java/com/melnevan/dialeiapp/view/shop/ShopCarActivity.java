/*
 * Hosts one ShopCarFragment in the shopcar_main frame. A new instance is added each time onCreate
 * runs.
 */
package com.melnevan.dialeiapp.view.shop;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;

public class ShopCarActivity extends BaseActivity {

    @BindView(R.id.shopcar_main)
    FrameLayout shopcarMain;

    private FragmentManager fragmentManager = null;
    private FragmentTransaction fragmentTransaction = null;
    private ShopCarFragment shopCarFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 购物车碎片靠构造参数创建，不从保存的状态恢复，下面总是重新添加
        super.onCreate(null);
        setContentView(R.layout.shopcar_activity);
        ButterKnife.bind(this);

        // The add, show and commit run as one fragment transaction. commit schedules it, so the
        // fragment is attached after onCreate returns, not right away.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        shopCarFragment = new ShopCarFragment(this, true);
        fragmentTransaction.add(R.id.shopcar_main, shopCarFragment);
        fragmentTransaction.show(shopCarFragment);
        fragmentTransaction.commit();

    }
}
