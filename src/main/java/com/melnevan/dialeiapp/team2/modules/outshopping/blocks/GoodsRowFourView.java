/*
 * Shows one horizontal row of exactly four goods items separated by equal spacers, and hides
 * itself when given fewer than four entries. setData rebuilds the container on every call. Taps on
 * an item go to whichever listener setOnGoodsClickListener last stored. That listener is read at
 * click time, so it can be set before or after setData.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import butterknife.BindView;

import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.outshopping.listener.OnGoodsClickListener;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.List;

public class GoodsRowFourView extends TBaseBlock {

    /**
     * This is both the minimum list size needed to show the row and the number of items taken;
     * entries after the fourth are ignored.
     */
    private static final int ROW_SIZE = 4;

    @BindView(R.id.goods_container_four)
    LinearLayout goodsView;

    private OnGoodsClickListener mGoodsClickListener;

    public GoodsRowFourView(Context context) {
        super(context);
    }

    public GoodsRowFourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsRowFourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsRowFourView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_block_goods_row_four;
    }

    @Override
    protected void initData() {

    }

    public void setData(List<GoodsEntity> data) {
        if (!EmptyUtils.isEmpty(data)) {
            int count = data.size();

            // A list of three entries hides the row rather than showing a partial one.
            if (count >= ROW_SIZE) {
                // Clearing first keeps repeated setData calls from stacking old items onto new
                // ones.
                goodsView.removeAllViews();
                // With four entries the container ends up with nine children in the order spacer,
                // item, spacer, item and so on, giving five spacers and four items.
                goodsView.addView(genSpace());
                for (int i = 0; i < ROW_SIZE; i++) {
                    goodsView.addView(genItem(data.get(i)));
                    goodsView.addView(genSpace());
                }
                ViewsUtils.visible(this);
            } else {
                ViewsUtils.gone(this);
            }

        } else {
            ViewsUtils.gone(this);
        }
    }

    private View genSpace() {
        Space space = new Space(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, 0);
        // Giving every spacer the same weight splits the container's leftover space equally among
        // the five spacers, so the items are evenly spread.
        lp.weight = 1;
        space.setLayoutParams(lp);
        return space;
    }

    private GoodsItemFourView genItem(final GoodsEntity entity) {
        GoodsItemFourView view = new GoodsItemFourView(getContext());
        view.setData(entity);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that happen before a listener is set are silently ignored.
                if (mGoodsClickListener != null) {
                    mGoodsClickListener.onGoodsClicked(entity);
                }
            }
        });
        return view;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.mGoodsClickListener = listener;
    }
}
