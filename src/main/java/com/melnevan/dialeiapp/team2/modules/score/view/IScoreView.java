/*
 * Lists what ScorePresenter calls on its view: replace or append records, signal no data or
 * finished loading, and supply the selected date range as strings.
 */
package com.melnevan.dialeiapp.team2.modules.score.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.score.model.entity.GoodsScoreEntity;

import java.util.List;

public interface IScoreView extends IView {

  void setListData(List<GoodsScoreEntity> data);

  void addListData(List<GoodsScoreEntity> data);

  void showNoData();

  void showLoadFinished();

  String getSelectedStartDate();

  String getSelectedEndDate();
}
