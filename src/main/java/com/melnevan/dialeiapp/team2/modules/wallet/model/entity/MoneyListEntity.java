/*
 * Wraps one page of wallet-detail records, and the list may be null or empty.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

/**
 * 钱包明细分页数据
 */
public class MoneyListEntity implements BuiEntity {
	public List<GoodsMoneyEntity> list;
}
