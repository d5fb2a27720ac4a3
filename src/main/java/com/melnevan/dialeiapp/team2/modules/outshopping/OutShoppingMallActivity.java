/*
 * Runs a shopping-mall screen whose content is pushed in by a presenter through setListData,
 * setCycle and setFourItem, filling one list view with adapter rows plus header views. The header
 * views are an image banner and a four-goods row. Every tap is passed straight to the presenter:
 * the title's back and more buttons, retry, banner pages, pictures and goods. initData wires the
 * adapter and its listeners before asking the presenter to load, so callbacks that touch the
 * adapter depend on initData having run first.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ScreenUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.outshopping.adapter.OutShopAdapter;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowFourView;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnPicClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.presenter.OutShoppingMallPresenter;
import com.melnevan.dialeiapp.team2.modules.outshopping.view.IOutShoppingMallView;
import com.melnevan.dialeiapp.team2.widget.NoCacheListView;
import com.raltenia.core.ui.viewpage.ImageCycleView;
import com.raltenia.core.ui.viewpage.ImageCycleView.ImageInfo;
import com.raltenia.core.ui.viewpage.ImageCycleView.LoadImageCallBack;
import com.raltenia.core.ui.viewpage.ImageCycleView.OnPageClickListener;

import java.util.ArrayList;
import java.util.List;

public class OutShoppingMallActivity extends TBaseActivity implements IOutShoppingMallView, OnGoodsClickListener ,OnPicClickListener,OnPageClickListener {

    /**
     * Static, so one value is shared by every instance; it is only read in initView, so it must be
     * set before the views are built.
     */
    public static String  title ="";
    @BindView(R.id.ao_listview)
    NoCacheListView listView;

    @BindView(R.id.ao_title)
    TitleBlockView aoTitle;

    /**
     * Created at field initialisation, before any views are bound, with this activity as its view.
     */
    private OutShoppingMallPresenter mPresenter = new OutShoppingMallPresenter(this) ;
    private OutShopAdapter outShopAdapter;

    @Override
    protected void initView() {
        aoTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                mPresenter.clickBackImage();
            }

            @Override
            public void onMoreClick() {
                mPresenter.clickSearch();
            }
        });
        aoTitle.setTitle(title);
        // Retry calls getData rather than initData, so it reloads data without going through
        // initData again.
        setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_outshopping;
    }

    @Override
    protected void initData() {
        outShopAdapter = new OutShopAdapter(this);
        listView.setAdapter(outShopAdapter);
        outShopAdapter.setOnGoodsClickListener(this);
        outShopAdapter.setOnPicClickListener(this);
        setErrorView(find(R.id.ao_empty));
        // Loading starts last, so the adapter and click listeners already exist when the presenter
        // calls back.
        mPresenter.initData();
    }

    @Override
    public void setListData(List<InfoEntity> data) {
        outShopAdapter.setData(data);
    }

    @Override
    public void setCycle(final List<PicInfoEntity> data) {
        List<ImageInfo> cycle = new ArrayList<>();
        // Each PicInfoEntity becomes one ImageInfo built from its first image, name, value and
        // type; an empty list still creates and adds the banner.
        for(int i =0 ; i < data.size() ; i ++) {
            PicInfoEntity picInfoEntity = data.get(i);
            ImageInfo imageInfo = new ImageInfo(picInfoEntity.getOneImg(),picInfoEntity.name,picInfoEntity.value,picInfoEntity.type);
            cycle.add(imageInfo);
        }
        ImageCycleView asImagePager = new ImageCycleView(this);
        // Full width and 188 dp high, converted to pixels; AbsListView params are used because the
        // banner becomes a list header.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(this.getContext(),188));
        asImagePager.setLayoutParams(lp);

        asImagePager.loadData(cycle,new LoadImageCallBack() {
            @Override
            public ImageView loadAndDisplay(ImageInfo imageInfo) {
                ImageView iv = new ImageView(getContext());
                // Concatenating with an empty string passes image to the loader as text, whatever
                // its declared type.
                ImgApi.load(""+imageInfo.image,iv);
                return iv;
            }
        });
        asImagePager.setOnPageClickListener(this);
        // Each call appends another header, so calling setCycle twice stacks two banners above the
        // rows.
        listView.addHeaderView(asImagePager);
    }

    @Override
    public void setFourItem(List<GoodsEntity> data) {
        GoodsRowFourView goodsRowFourView = new GoodsRowFourView(this);
        goodsRowFourView.setData(data);
        listView.addHeaderView(goodsRowFourView);
        goodsRowFourView.setOnGoodsClickListener(this);
    }

    @Override
    public void onPicClickListener(PicInfoEntity infoEntity) {
        mPresenter.clickInsideImg(infoEntity);
    }

    @Override
    public void onGoodsClicked(GoodsEntity goodsEntity) {
        // Goods marked isNav go to clickHeaderImg, all others to clickInsideEntity.
        if(goodsEntity.isNav){
            mPresenter.clickHeaderImg(goodsEntity);
        }else {
            mPresenter.clickInsideEntity(goodsEntity);
        }
    }


    @Override
    public void onClick(View imageView, ImageInfo imageInfo) {
        // Rebuilds a PicInfoEntity from the clicked page's ImageInfo, mirroring the mapping in
        // setCycle, so the presenter receives the same entity type as for picture clicks.
        PicInfoEntity picInfoEntity = new PicInfoEntity();
        picInfoEntity.image = ""+imageInfo.image;
        picInfoEntity.name = imageInfo.text;
        picInfoEntity.type = imageInfo.getType();
        picInfoEntity.value = imageInfo.value;
        mPresenter.clickCycleView(picInfoEntity);
    }
}
