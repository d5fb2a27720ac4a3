/*
 * Shows a goods list screen made of a list view with stacked headers above rows filled by an
 * adapter. initData wires the title bar, the retry action and the adapter, then starts the
 * presenter, which sends data back through the view callbacks. Carousel pictures, an eight-entry
 * nav grid and a five-goods block each append one header, and the detail list either fills the
 * adapter or swaps to the empty view. Every click, whether from the title bar, the carousel, a
 * header or a list row, is forwarded to the presenter rather than handled here.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.inshopping.adapter.InShoppingAdapter;
import com.melnevan.dialeiapp.team2.modules.inshopping.blocks.SpecialGoodsView;
import com.melnevan.dialeiapp.team2.modules.inshopping.presenter.InShoppingPresenter;
import com.melnevan.dialeiapp.team2.modules.inshopping.view.IInShoppingView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowFourView;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnPicClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.widget.NoCacheListView;
import com.raltenia.core.ui.viewpage.ImageCycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for goods, row-picture and carousel-page clicks, so one
 * instance routes every tap to mPresenter.
 */
public class InShoppingActivity extends TBaseActivity implements IInShoppingView,
        OnGoodsClickListener, OnPicClickListener, ImageCycleView.OnPageClickListener {

    @BindView(R.id.ais_title)
    TitleBlockView aisTitle;
    @BindView(R.id.ais_list)
    NoCacheListView aisList;
    @BindView(R.id.ais_empty)
    View mEmpty;

    /**
     * Built with this activity during field initialisation, before any view is bound; it is first
     * asked to do work in initData.
     */
    private InShoppingPresenter mPresenter = new InShoppingPresenter(this);
    private InShoppingAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_shopping;
    }

    @Override
    protected void initData() {
        aisTitle.setTitle("国内商品");
        aisTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {
                mPresenter.clickSearch();
            }
        });

        // The empty view doubles as the error view, and retry reloads through the presenter rather
        // than rerunning initData.
        setErrorView(mEmpty);
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadData();
            }
        });

        // The adapter and its click listeners are set up before mPresenter.initData, so data and
        // clicks delivered from then on reach a ready adapter.
        mAdapter = new InShoppingAdapter(this);
        aisList.setAdapter(mAdapter);
        mAdapter.setOnGoodsClickListener(this);
        mAdapter.setOnPicClickListener(this);

        mPresenter.initData();
        initEvent();
    }

    private void initEvent() {

    }


    @Override
    public void setCycleList(List<PicInfoEntity> data) {
        // A null or empty list adds no carousel header. Each picture becomes an ImageInfo carrying
        // its first image, name, value and type. The pager is a full-width header 188 dp tall,
        // converted to pixels for the current screen density.
        if (!EmptyUtils.isEmpty(data)) {
            List<ImageCycleView.ImageInfo> cycle = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                PicInfoEntity entity = data.get(i);
                ImageCycleView.ImageInfo info = new ImageCycleView.ImageInfo(entity.getOneImg(), 
                        entity.name, entity.value, entity.type);
                cycle.add(info);
            }

            ImageCycleView asImagePager = new ImageCycleView(this);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams
                    (AbsListView.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dip2px(getContext(), 188));
            asImagePager.setLayoutParams(lp);
            asImagePager.loadData(cycle, new ImageCycleView.LoadImageCallBack() {
                @Override
                public ImageView loadAndDisplay(ImageCycleView.ImageInfo imageInfo) {
                    ImageView iv = new ImageView(InShoppingActivity.this.getContext());
                    // Concatenating an empty string converts the stored image to its String form
                    // for ImgApi.
                    ImgApi.load(imageInfo.image + "", iv);
                    return iv;
                }
            });

            asImagePager.setOnPageClickListener(this);
            // Headers stack in the order the setters are called, above the adapter's rows.
            aisList.addHeaderView(asImagePager);
        }
    }

    @Override
    public void setNavList(List<GoodsEntity> eightNavList) {
        if (!EmptyUtils.isEmpty(eightNavList)) {
            LinearLayout content = new LinearLayout(this);
            content.setOrientation(LinearLayout.VERTICAL);

            // Rows are built only when the list has eight or more entries. Entries 0–3 and 4–7
            // form two rows of four, and anything past index 7 is ignored. Shorter lists leave the
            // container without rows.
            if (eightNavList.size() >= 8) {
                GoodsRowFourView goodsRowFourView = new GoodsRowFourView(this);
                goodsRowFourView.setData(eightNavList.subList(0, 4));
                goodsRowFourView.setOnGoodsClickListener(this);
                content.addView(goodsRowFourView);

                GoodsRowFourView goodsRowFourView1 = new GoodsRowFourView(this);
                goodsRowFourView1.setData(eightNavList.subList(4, 8));
                goodsRowFourView1.setOnGoodsClickListener(this);
                content.addView(goodsRowFourView1);
            }

            aisList.addHeaderView(content);
        }
    }

    @Override
    public void setFiveList(List<GoodsEntity> fiveList) {
        if (!EmptyUtils.isEmpty(fiveList)) {
            SpecialGoodsView view = new SpecialGoodsView(this);
            view.setData(fiveList);
            view.setOnGoodsClickListener(this);
            aisList.addHeaderView(view);
        }
    }

    @Override
    public void setDetailList(List<InfoEntity> detailList) {
        // Null or empty hides the whole list, headers included, and shows the empty view.
        // Otherwise the list is shown and the adapter takes the entries.
        if (EmptyUtils.isEmpty(detailList)) {
            ViewsUtils.gone(aisList);
            ViewsUtils.visible(mEmpty);
        } else {
            ViewsUtils.visible(aisList);
            ViewsUtils.gone(mEmpty);

            mAdapter.setData(detailList);
        }
    }

    /**
     * Pictures tapped inside adapter rows go to clickBigPic, while carousel pages go through
     * onClick below to clickRecycle.
     */
    @Override
    public void onPicClickListener(PicInfoEntity infoEntity) {
        mPresenter.clickBigPic(infoEntity);
    }

    @Override
    public void onGoodsClicked(GoodsEntity goodsEntity) {
        mPresenter.clickGoods(goodsEntity);
    }

    /**
     * Rebuilds a PicInfoEntity from the carousel's ImageInfo, reversing the mapping in
     * setCycleList, so the presenter receives the same entity type as for other picture taps.
     */
    @Override
    public void onClick(View imageView, ImageCycleView.ImageInfo imageInfo) {
        PicInfoEntity entity = new PicInfoEntity();
        entity.image = imageInfo.image + "";
        entity.name = imageInfo.text;
        entity.value = imageInfo.value;
        entity.type = imageInfo.getType();

        mPresenter.clickRecycle(entity);
    }
}
