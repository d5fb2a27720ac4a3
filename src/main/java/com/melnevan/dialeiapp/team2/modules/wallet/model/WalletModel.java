/*
 * Fetches wallet-detail pages and submits withdrawal requests.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.UrlUtils;
import com.melnevan.dialeiapp.config.ServiceAddress;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.wallet.model.entity.MoneyListEntity;

import java.util.HashMap;
import java.util.Map;

public class WalletModel extends TBaseModel {

	/** 提现 */
	private static final String WITHDRAW = ServiceAddress.serviceAdress + "/appUser/withdraw";

	//钱包明细与积分明细同一接口，type 1 为钱包
	public void getMoneyDetails(int page, String startDate, String endDate, EntityCallback<MoneyListEntity> callback) {
		// Asks the SCORE_DETAIL endpoint for 20 records per page, with type and sort both fixed to
		// 1. The page number is sent as text, so 3 becomes "3", and the dates are passed through
		// as given.
		Map<String, String> params = new HashMap<>();
		params.put("pageSize", "20");
		params.put("page", "" + page);
		params.put("sort", "1");
		params.put("type", "1");
		params.put("startTime", startDate);
		params.put("endTime", endDate);
		getEntity(UrlUtils.addParams(ApiPath.SCORE_DETAIL, params), MoneyListEntity.class, callback);
	}

	public void withdraw(String amount, EntityCallback<Boolean> callback) {
		Map<String, String> params = new HashMap<>();
		params.put("amount", amount);
		// The amount is posted exactly as the string it arrives as, with no numeric conversion.
		postEntity(WITHDRAW, Boolean.class, params, callback);
	}
}
