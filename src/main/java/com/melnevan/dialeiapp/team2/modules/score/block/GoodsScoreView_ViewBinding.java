/*
 * Finds the three text views of a GoodsScoreView by id and assigns them to its fields, and sets
 * those fields back to null on unbind.
 */
package com.melnevan.dialeiapp.team2.modules.score.block;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnevan.dialeiapp.R;

public class GoodsScoreView_ViewBinding implements Unbinder {
  private GoodsScoreView target;

  @UiThread
  public GoodsScoreView_ViewBinding(GoodsScoreView target) {
    // Uses the view itself as the root to search for its child views.
    this(target, target);
  }

  @UiThread
  public GoodsScoreView_ViewBinding(GoodsScoreView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView, so the layout and the
    // field types must stay in step.
    target.goodsText = Utils.findRequiredViewAsType(source, R.id.vbgd_text, "field 'goodsText'", TextView.class);
    target.goodsScore = Utils.findRequiredViewAsType(source, R.id.vbgd_score, "field 'goodsScore'", TextView.class);
    target.goodsTime = Utils.findRequiredViewAsType(source, R.id.vbgd_time, "field 'goodsTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsScoreView target = this.target;
    // Unbind works only once. The first call clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsText = null;
    target.goodsScore = null;
    target.goodsTime = null;
  }
}
