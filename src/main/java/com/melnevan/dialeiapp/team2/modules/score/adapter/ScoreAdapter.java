/*
 * Binds GoodsScoreEntity items to list rows: the factory builds each row as a GoodsScoreView
 * tagged with a fixed id, and bindData looks that view up through the holder by the same id and
 * hands it the entity.
 */
package com.melnevan.dialeiapp.team2.modules.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalnotra.easyuse.base.holder.BuiAdapter;
import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.melnevan.dialeiapp.team2.modules.score.block.GoodsScoreView;
import com.melnevan.dialeiapp.team2.modules.score.model.entity.GoodsScoreEntity;

public class ScoreAdapter extends BuiAdapter<GoodsScoreEntity> {
  public ScoreAdapter(final Context context) {
    super(context, new ItemFactory() {
      @Override
      public View createItem(LayoutInflater inflater, int position, ViewGroup parent) {
        GoodsScoreView view = new GoodsScoreView(context);
        view.setId(viewID);
        return view;
      }
    });
  }

  /**
   * The same id is set in createItem and read in bindData, so both must stay in step.
   */
  private static final int viewID = 12346;
  @Override public void bindData(GoodsScoreEntity itemData, int position, BuiViewHolder viewHolder) {
    GoodsScoreView view = viewHolder.getView(viewID);
    view.setData(itemData);
  }
}
