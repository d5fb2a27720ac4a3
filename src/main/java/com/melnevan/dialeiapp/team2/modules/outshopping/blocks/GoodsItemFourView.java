/*
 * Block that shows one goods entry as an image with its name below, filled by setData from a
 * GoodsEntity.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.blocks;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.image.ImgApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;

public class GoodsItemFourView extends TBaseBlock {


  @BindView(R.id.goods_image)
  ImageView goodsImage;
  @BindView(R.id.goods_image_text)
  TextView goodsImageText;

  public GoodsItemFourView(Context context) {
    super(context);
  }

  public GoodsItemFourView(Context context,
      @Nullable
          AttributeSet attrs) {
    super(context, attrs);
  }

  public GoodsItemFourView(Context context,
      @Nullable
          AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GoodsItemFourView(Context context,
      @Nullable
          AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }


  @Override
  protected int getLayoutId() {
    return R.layout.view_block_goods_item_four;
  }

  /**
   * Nothing is prepared here; the views are filled only when setData runs.
   */
  @Override
  protected void initData() {

  }

  /**
   * A null entity leaves the previous image and text in place; a null name is shown as the text
   * "null" because of the string concatenation.
   */
  public void setData(GoodsEntity data) {
    if(data != null ) {
      ImgApi.load(data.getOneImg(),goodsImage);
      goodsImageText.setText(""+data.commodityName);
    }
  }
}
