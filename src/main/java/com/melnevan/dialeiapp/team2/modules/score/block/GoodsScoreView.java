/*
 * Shows one score record as a list row, with its remark, amount and formatted creation time, in
 * three text views from view_block_goods_details.
 */
package com.melnevan.dialeiapp.team2.modules.score.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.score.model.entity.GoodsScoreEntity;
import com.melnevan.dialeiapp.team2.utils.NumUtils;

public class GoodsScoreView extends TBaseBlock{

  @BindView(R.id.vbgd_text)
  TextView goodsText;
  @BindView(R.id.vbgd_score)
  TextView goodsScore;
  @BindView(R.id.vbgd_time)
  TextView goodsTime;
  public GoodsScoreView(Context context) {
    super(context);
  }

  public GoodsScoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public GoodsScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public GoodsScoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override protected int getLayoutId() {
    return R.layout.view_block_goods_details;
  }

  @Override protected void initData() {

  }
  /**
   * A null record leaves whatever text the view already had. Prefixing with "" turns each field
   * into text, so a null remark shows as the word null. createTime is formatted by
   * NumUtils.formatDate before display.
   */
  public void setData(GoodsScoreEntity data){
    if (data!=null){
      goodsText.setText(""+data.remark);
      goodsScore.setText(""+data.amount);
      goodsTime.setText(""+NumUtils.formatDate(data.createTime));
    }
  }
}
