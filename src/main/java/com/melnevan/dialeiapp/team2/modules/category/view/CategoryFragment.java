/*
 * Shows a two-pane category screen, with a root menu list and a detail list of sub-categories,
 * both filled by a presenter the fragment creates for itself. initData builds both adapters and
 * wires clicks on menu rows, sub-category items, the retry control and the search box to presenter
 * calls. Only then does it ask the presenter to load data. The presenter pushes lists back through
 * the view methods, which hand them to the adapters, and it is released when the fragment is
 * destroyed.
 */
package com.melnevan.dialeiapp.team2.modules.category.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalnotra.easyuse.app.BuiFragment;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.category.adapter.CategoryListAdapterNew;
import com.melnevan.dialeiapp.team2.modules.category.adapter.RootCategoryAdapter;
import com.melnevan.dialeiapp.team2.modules.category.block.SubCategoryLineBlock;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.modules.category.presenter.CategoryPresenter;

import java.util.List;

public class CategoryFragment extends BuiFragment implements ICategoryFragmentView {

    @BindView(R.id.fc_search_box)
    LinearLayout fcSearchBox;
    @BindView(R.id.fc_iv_msg)
    ImageView fcIvMsg;

    @BindView(R.id.fc_top)
    RelativeLayout fcTop;
    @BindView(R.id.fc_category_menu)
    ListView fcCategoryMenu;
    @BindView(R.id.fc_category_detail)
    ListView fcCategoryDetail;

    @BindView(R.id.fc_loading)
    View mLoadingView;

    @BindView(R.id.fc_error)
    View mErrorView;

    private RootCategoryAdapter mMenuAdapter = null;
    private CategoryListAdapterNew mCategoryListAdapter = null;
    /**
     * Built at field initialisation, before any view exists; the view methods below dereference
     * the adapters, so they only work after initData has assigned them.
     */
    private CategoryPresenter mPresenter = new CategoryPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initData() {

        mMenuAdapter = new RootCategoryAdapter(getContext(),
                R.layout.item_view_category_menu);
        fcCategoryMenu.setAdapter(mMenuAdapter);

        fcCategoryMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The cast throws ClassCastException if the row item is not a CategoryEntity.
                mPresenter.clickMenuData((CategoryEntity) adapterView.getItemAtPosition(position));
            }
        });

        // Detail clicks arrive per sub-category item through the adapter's listener rather than
        // per list row, so no item-click listener is set on fcCategoryDetail.
        mCategoryListAdapter = new CategoryListAdapterNew(getContext());
        mCategoryListAdapter.setOnItemClickedListener(new SubCategoryLineBlock.OnSubCategoryClickListener() {
            @Override
            public void onItemClicked(CategoryEntity item) {
                mPresenter.clickDetailData(item);
            }
        });

        fcCategoryDetail.setAdapter(mCategoryListAdapter);

        setLoadingView(mLoadingView);
        setErrorView(mErrorView);

        // A retry re-runs the presenter's refresh instead of initData, so adapters and listeners
        // are not rebuilt.
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.refresh();
            }
        });

        fcSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickSearch();
            }
        });

        // Runs last so every adapter and listener is in place before any data or callback arrives.
        mPresenter.initData();
    }

    @Override
    public void notifyMenuData() {
        mMenuAdapter.notifyDataSetChanged();
    }

    @Override
    public void setMenuCategoryData(List<CategoryEntity> data) {
        mMenuAdapter.setData(data);
    }

    @Override
    public void setDetailCategoryData(List<CategoryEntity> data) {
        mCategoryListAdapter.setData(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only after the base teardown has run.
        mPresenter.release();
    }
}
