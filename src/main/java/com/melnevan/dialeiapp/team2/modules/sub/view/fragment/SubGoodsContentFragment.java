/*
 * Shows one category's goods list with a single banner header and a no-more footer, loading lazily
 * through SubGoodsContentPresenter. setData hands the category to the presenter's init.
 * layzeLoadData and the retry button call loadData, and pulling up at the list end calls loadNext.
 * The presenter answers through setContentData, setBannerData, showNoNextPage and hideLoading.
 * Goods clicks and banner clicks go back to the presenter.
 */
package com.melnevan.dialeiapp.team2.modules.sub.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalnotra.easyuse.app.BuiFragment;
import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ContextUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshBase;
import com.dalnotra.easyuse.widget.pull2refresh.PullToRefreshListView;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.modules.sub.model.SubCategoryEntity;
import com.melnevan.dialeiapp.team2.modules.sub.view.ISubGoodsContentView;
import com.melnevan.dialeiapp.team2.modules.sub.view.fragment.adapter.SubGoodsListAdapter;
import com.melnevan.dialeiapp.team2.modules.sub.view.fragment.presenter.SubGoodsContentPresenter;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.List;

/**
 * 商品列表页
 * header只有一个banner
 */
public class SubGoodsContentFragment extends BuiFragment implements ISubGoodsContentView, PullToRefreshBase.OnRefreshListener2, OnGoodsClickListener, View.OnClickListener {

    @BindView(R.id.fsgc_list_content)
    PullToRefreshListView mListView;
    @BindView(R.id.fsgc_empty)
    View mEmpty;
    @BindView(R.id.fsgc_error)
    View mError;

    private ImageView mHeaderView;
    private View mFooterView;

    private SubGoodsListAdapter mAdapter;
    /**
     * Banner height read from the header layout in initData, before setBannerData can set it to 0,
     * and restored whenever a banner is shown again.
     */
    private int height;

    private SubGoodsContentPresenter mPresenter = new SubGoodsContentPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sub_goods_content;
    }

    @Override
    protected void initData() {
        mListView.setEmptyView(mEmpty);
        mHeaderView = (ImageView) LayoutInflater.from(ContextUtils.getContext()).inflate(R.layout.header_sub_goods_list_view, mListView, false);
        mFooterView = LayoutInflater.from(ContextUtils.getContext()).inflate(R.layout.footer_sub_goods_list_view, mListView, false);
        // The footer stays hidden until showNoNextPage reports there is no further page.
        ViewsUtils.invisible(mFooterView);
        mAdapter = new SubGoodsListAdapter();
        mAdapter.setHeaderAndFooter(mHeaderView, mFooterView);

        // Only a pull at the list end triggers refresh, which routes to onPullUpToRefresh and the
        // next page.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        mListView.setOnRefreshListener(this);
        mListView.setAdapter(mAdapter);
        mAdapter.setOnGoodsClickListener(this);

        setErrorView(mError);
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.loadData();
            }
        });

        mHeaderView.setOnClickListener(this);

        // 记录banner的初始高度，之后显示banner时恢复该高度
        height = mHeaderView.getLayoutParams().height;

    }

    public void setData(SubCategoryEntity categoryEntity) {
        mPresenter.init(categoryEntity);
    }

    @Override
    protected void layzeLoadData() {
        mPresenter.loadData();
    }

    @Override
    public void showNoNextPage() {
        // 显示没有更多了的footer
        ViewsUtils.visible(mFooterView);
    }

    @Override
    public void setContentData(List<GoodsEntity> goodsEntities) {
        // A null or empty list leaves the adapter as it was.
        if (!EmptyUtils.isEmpty(goodsEntities)) {
            mAdapter.setData(goodsEntities);
        }
    }


    @Override
    public void setBannerData(PicInfoEntity picInfoEntity) {
        // With no banner entity or an empty image URL, the header is collapsed to height 0 as well
        // as gone. Otherwise the saved height is restored before the image loads.
        if (EmptyUtils.isEmpty(picInfoEntity) || picInfoEntity.getOneImg().equals("")) {
            ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
            params.height = 0;
            mHeaderView.setLayoutParams(params);
            ViewsUtils.gone(mHeaderView);
        } else {
            ViewsUtils.visible(mHeaderView);
            ViewGroup.LayoutParams params = mHeaderView.getLayoutParams();
            params.height = height;
            mHeaderView.setLayoutParams(params);
            ImgApi.load(picInfoEntity.getOneImg(), mHeaderView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Ends the pull at once without loading anything.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mPresenter.loadNext();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also ends the list's refresh state, so the pull-up indicator stops when the presenter
        // finishes loading; this step is skipped while mListView is null.
        if (mListView != null) {
            mListView.onRefreshComplete();
        }
    }

    @Override
    public void onGoodsClicked(GoodsEntity goodsEntity) {
        mPresenter.clickGood(goodsEntity);
    }

    @Override
    public void onClick(View v) {
        // Only the banner header registers this listener, so any click here is a banner click.
        mPresenter.clickPic();
    }
}
