/*
 * Block that shows one goods entry as icon, name, formatted price with a per-unit suffix, and a
 * struck-through original price. initData sets the strike-through once, setData fills the texts
 * from a GoodsEntity, and setShowOriginPrice makes the original price visible on request.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.utils.NumUtils;

public class GoodsItemThrView extends TBaseBlock {


  @BindView(R.id.goods_icon)
  ImageView goodsIcon;
  @BindView(R.id.goods_name)
  TextView goodsName;
  @BindView(R.id.goods_price)
  TextView goodsPrice;
  @BindView(R.id.goods_unit)
  TextView goodsUnit;
  @BindView(R.id.origin_price)
  TextView originPrice;

  public GoodsItemThrView(Context context) {
    super(context);
  }

  public GoodsItemThrView(Context context,
      @Nullable
          AttributeSet attrs) {
    super(context, attrs);
  }

  public GoodsItemThrView(Context context,
      @Nullable
          AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GoodsItemThrView(Context context,
      @Nullable
          AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_block_goods_item_thr;
  }


  @Override
  protected void initData() {
    // setFlags replaces the paint's whole flag set with strike-through alone; doing it once here
    // means every later original-price text is drawn crossed out.
    originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
  }

  public void setData(GoodsEntity data) {
    // A null entity leaves whatever the views showed before.
    if(data != null ) {
      ImgApi.load(data.getOneImg(),goodsIcon);
      // A null name or unit appears as the text "null" through string concatenation rather than
      // throwing.
      goodsName.setText(""+data.commodityName);
      goodsPrice.setText(NumUtils.formatMoney(data.price));
      // For a unit of "kg" the label reads "/kg".
      goodsUnit.setText("/"+data.unit);
      originPrice.setText(NumUtils.formatMoney(data.originalPrice));
    }
  }

  public void setShowOriginPrice() {
    ViewsUtils.visible(originPrice);
  }
}
