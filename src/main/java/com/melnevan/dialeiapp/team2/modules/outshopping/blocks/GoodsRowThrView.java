/*
 * Lays out up to three goods in one row container, padding short lists with invisible placeholder
 * items so that a partial row keeps the same slots as a full one. Each setData call rebuilds the
 * container, placing an equal-weight Space before the first item and after every item. Item clicks
 * go to the registered OnGoodsClickListener, which is looked up at click time. The original-price
 * flag is applied only while items are built. A null or empty list hides the whole block.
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

public class GoodsRowThrView extends TBaseBlock {

    /**
     * Entries past the third are ignored.
     */
    private static final int ROW_SIZE = 3;

    @BindView(R.id.goods_container)
    LinearLayout goodsContainer;

    private OnGoodsClickListener mGoodsClickListener;
    private boolean isShowOrignPrice = false;

    public GoodsRowThrView(Context context) {
        super(context);
    }

    public GoodsRowThrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsRowThrView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GoodsRowThrView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_block_goods_row_three;
    }

    @Override
    protected void initData() {

    }

    public void setData(List<GoodsEntity> data) {
        if (!EmptyUtils.isEmpty(data)) {
            int count = data.size();
            // Clearing first keeps repeated setData calls from appending to the previous row.
            goodsContainer.removeAllViews();
            goodsContainer.addView(genSpace());
            // With five entries, only indices 0 to 2 are shown. With two entries, the children so
            // far are space, item, space, item, space.
            for (int i = 0; i < ROW_SIZE && i < count; i++) {
                goodsContainer.addView(genItem(data.get(i), true));
                goodsContainer.addView(genSpace());
            }

            // Fills the missing slots. For example, count 2 gives dt 1, which adds one invisible
            // item and a trailing space, for seven children in all, the same as a full row.
            if (count < ROW_SIZE) {
                int dt = ROW_SIZE - count;
                for (int i = 0; i < dt; i++) {
                    goodsContainer.addView(genItem(null, false));
                    goodsContainer.addView(genSpace());
                }
            }

            ViewsUtils.visible(this);
        } else {
            ViewsUtils.gone(this);
        }
    }

    private View genSpace() {
        Space space = new Space(getContext());
        // Every gap gets weight 1, so all gaps split the container's leftover space equally.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, 0);
        lp.weight = 1;
        space.setLayoutParams(lp);
        return space;
    }

    private GoodsItemThrView genItem(final GoodsEntity entity, boolean visible) {
        // Placeholders are built with a null entity, so they get no data, no click handler and no
        // price flag.
        GoodsItemThrView view = new GoodsItemThrView(getContext());
        if (entity != null) {
            view.setData(entity);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the field is read here rather than captured, setting the listener
                    // after setData still takes effect.
                    if (mGoodsClickListener != null) {
                        mGoodsClickListener.onGoodsClicked(entity);
                    }
                }
            });
            // The flag is read only while building items, so changing it later needs another
            // setData call to show.
            if (isShowOrignPrice) {
                view.setShowOriginPrice();
            }

        }

        // INVISIBLE rather than GONE keeps the placeholder occupying its slot in the row.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    public void setOnGoodsClickListener(OnGoodsClickListener listener) {
        this.mGoodsClickListener = listener;
    }

    public void setShowOrignPrice(boolean show) {
        this.isShowOrignPrice = show;
    }
}
