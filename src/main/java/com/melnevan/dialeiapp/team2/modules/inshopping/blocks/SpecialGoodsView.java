/*
 * Header block that shows up to five goods: a featured first item with image, name, price per unit
 * and original price, a second item beside it, and a row of three below. setData binds the goods
 * by position. The block reports each tap as the tapped GoodsEntity through one
 * OnGoodsClickListener. The top two views look up their entity in mData by index, while the bottom
 * row passes its own entity on.
 */
package com.melnevan.dialeiapp.team2.modules.inshopping.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsItemThrView;
import com.melnevan.dialeiapp.team2.modules.outshopping.blocks.GoodsRowThrView;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.NumUtils;

import java.util.List;

/**
 * @className：SpecialGoodsView
 */
public class SpecialGoodsView extends TBaseBlock implements View.OnClickListener {

    /**
     * Read at click time, so it may be set before or after setData; while it is null, taps are
     * dropped.
     */
    private OnGoodsClickListener mListener;
    @BindView(R.id.goods_top_left)
    View mGoodsOneContainer;
    @BindView(R.id.goods_one_icon)
    ImageView mIcGoodsOnePic;
    @BindView(R.id.goods_one_name)
    TextView mTvGoodsOneName;
    @BindView(R.id.goods_one_price)
    TextView mTvGoodsOnePrice;
    @BindView(R.id.goods_one_unit)
    TextView mTvGoodsUnit;
    @BindView(R.id.goods_one_origin_price)
    TextView mTvGoodsOneOriginPrice;

    @BindView(R.id.top_right_item)
    GoodsItemThrView mRightTopItem;
    @BindView(R.id.bottom_goods_thr_items)
    GoodsRowThrView mBottomThreeView;

    private List<GoodsEntity> mData;

    public SpecialGoodsView(Context context) {
        super(context);
    }

    public SpecialGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpecialGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpecialGoodsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_block_special_five_goods;
    }

    @Override
    protected void initData() {
        super.initData();

        // Both top views share onClick, which tells them apart by identity. Taps on the bottom row
        // are relayed through mListener as they arrive.
        ViewsUtils.setOnClickListener(this, mGoodsOneContainer, mRightTopItem);
        mBottomThreeView.setOnGoodsClickListener(new OnGoodsClickListener() {
            @Override
            public void onGoodsClicked(GoodsEntity goodsEntity) {
                if (mListener != null) {
                    mListener.onGoodsClicked(goodsEntity);
                }
            }
        });

        // Both secondary views are switched to show the original price as well.
        mRightTopItem.setShowOriginPrice();
        mBottomThreeView.setShowOrignPrice(true);
    }

    public void setOnGoodsClickListener(OnGoodsClickListener clickListener) {
        mListener = clickListener;
    }

    /**
     * Needs at least two entries to bind anything. For example, three entries bind items 0 and 1
     * and hide the bottom row, while six entries also show the row with items 2–4 and ignore the
     * sixth. With zero or one entry nothing is bound and the bottom row keeps its current
     * visibility, but mData is still replaced.
     */
    public void setData(List<GoodsEntity> data) {
        mData = data;
        if (!EmptyUtils.isEmpty(mData)) {
            int len = mData.size();
            if (len >= 2) {
                bindOne(mData.get(0));
                bindTwo(mData.get(1));

                if (len >= 5) {
                    ViewsUtils.visible(mBottomThreeView);
                    bindBottomLine(mData.subList(2, 5));
                } else {
                    ViewsUtils.gone(mBottomThreeView);
                }
            }
        }
    }

    private void bindOne(GoodsEntity entity) {
        ImgApi.load(entity.getOneImg(), mIcGoodsOnePic);
        mTvGoodsOneName.setText(entity.commodityName);
        mTvGoodsOnePrice.setText(NumUtils.formatMoney(entity.price));
        // The unit is prefixed with a slash so it reads as price per unit.
        mTvGoodsUnit.setText("/" + entity.unit);
        mTvGoodsOneOriginPrice.setText(NumUtils.formatMoney(entity.originalPrice));
    }

    private void bindTwo(GoodsEntity entity) {
        mRightTopItem.setData(entity);

    }

    private void bindBottomLine(List<GoodsEntity> bottomEntities) {
        mBottomThreeView.setData(bottomEntities);
    }

    @Override
    public void onClick(View v) {
        // -1 marks a view other than the top two, which causes no callback. The size check keeps
        // index 1 from being used when fewer than two goods are set.
        int pos = -1;
        if (v == mGoodsOneContainer) {
            pos = 0;
        } else if (v == mRightTopItem) {
            pos = 1;
        }

        if (mListener != null && pos >= 0 && !EmptyUtils.isEmpty(mData) && mData.size() > pos) {
            mListener.onGoodsClicked(mData.get(pos));
        }
    }
}
