/*
 * Contract a view implements on top of IView: two methods taking lists of GoodsMoneyEntity, two
 * state calls with no arguments, and two String getters for the selected start and end dates.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.wallet.model.entity.GoodsMoneyEntity;

import java.util.List;

public interface IWalletView extends IView {

	void setListData(List<GoodsMoneyEntity> data);

	void addListData(List<GoodsMoneyEntity> data);

	void showNoData();

	void showRefreshFinish();

	String getSelectedStartDate();

	String getSelectedEndDate();
}
