/*
 * Screen listing goods by sub-category, with a row of text tabs over a ViewPager holding one page
 * per sub-category. It acts as the view for SubGoodsPresenter. It asks the presenter for
 * categories at start and on retry, and the presenter calls back to fill the title, tabs, pages
 * and empty text. The parent category name, id and source come from the launching Intent. Tabs and
 * pages stay in step both ways: a tab click moves the pager, and a page change highlights the tab.
 */
package com.melnevan.dialeiapp.team2.modules.sub;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.sub.constant.ActivityConstant;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubCategoryEntity;
import com.melnevan.dialeiapp.team2.modules.sub.presenter.SubGoodsPresenter;
import com.melnevan.dialeiapp.team2.modules.sub.view.ISubGoodsView;
import com.melnevan.dialeiapp.team2.modules.sub.view.adapter.SubGoodsAdapter;

import java.util.List;

/**
 * 自营、海购的子分类商品页：每个子分类一个tab
 */
public class SubGoodsActivity extends TBaseActivity implements ISubGoodsView {
    private TitleBlockView mTitle;
    private LinearLayout mTabs;
    private ViewPager mPager;
    private TextView mEmpty;

    /**
     * The presenter is created with this activity during field initialization, before onCreate has
     * run.
     */
    private SubGoodsPresenter mPresenter = new SubGoodsPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_goods;
    }

    @Override
    protected void initData() {
        // Views are found here rather than in initView, which runs earlier and is not overridden.
        mTitle = find(R.id.asg_title);
        mTabs = find(R.id.asg_tabs);
        mPager = find(R.id.asg_pager);
        mEmpty = find(R.id.asg_empty);

        mTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {
                mPresenter.clickSearch();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // This also runs after a tab click moves to a different page, so the tab highlight
                // is updated in one place.
                selectTab(position);
            }
        });
        // The layout's own error view replaces the default one, and a tap on it refetches the
        // categories.
        setErrorView(find(R.id.asg_error));
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.fetchCategories();
            }
        });
        mPresenter.fetchCategories();
    }

    @Override
    public void setEmptyInfo(boolean showEmpty, String text) {
        if (showEmpty) {
            ViewsUtils.visible(mEmpty);
        } else {
            ViewsUtils.gone(mEmpty);
        }
        // Null or empty text leaves the previous text in place; only the visibility changes.
        if (!TextUtils.isEmpty(text)) {
            mEmpty.setText(text);
        }
    }

    @Override
    public void setViewPagerData(List<SubCategoryEntity> subData) {
        // Each call builds a new adapter, replacing all previous pages.
        SubGoodsAdapter adapter = new SubGoodsAdapter(getSupportFragmentManager());
        adapter.setData(subData);
        mPager.setAdapter(adapter);
    }

    @Override
    public void setIndicatorData(List<String> names) {
        mTabs.removeAllViews();
        for (int i = 0; i < names.size(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_sub_goods_tab, mTabs, false);
            tab.setText(names.get(i));
            final int position = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab);
        }
        // Example: for names A, B and C, tab 0 (A) is highlighted here. Clicking C sets the pager
        // to 2, onPageSelected(2) runs, and C turns appColor while A and B turn dark gray.
        selectTab(0);
    }

    private void selectTab(int position) {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? ResUtils.getColor(R.color.appColor) : Color.DKGRAY);
        }
    }

    @Override
    public void setTitleName(String className) {
        mTitle.setTitle(className);
    }

    @Override
    public String getParentClassName() {
        return getIntent().getStringExtra(ActivityConstant.PARAMS_CLASS_NAME_STRING);
    }

    @Override
    public String getParentClassId() {
        return getIntent().getStringExtra(ActivityConstant.PARAMS_CLASS_ID_STRING);
    }

    @Override
    public int getFrom() {
        // Without the extra, the source falls back to FROM_ABOARD.
        return getIntent().getIntExtra(ActivityConstant.PARAMS_FROM, ActivityConstant.FROM_ABOARD);
    }
}
