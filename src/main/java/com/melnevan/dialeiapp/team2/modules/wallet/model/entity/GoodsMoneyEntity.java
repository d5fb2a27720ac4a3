/*
 * Holds one wallet-detail record and turns its numeric source type into a display label.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

/**
 * 钱包明细
 */
public class GoodsMoneyEntity implements BuiEntity {
	public String remark;
	public float amount;
	/** 来源类型：1 分润，2 提现，3 消费，4 奖励 */
	public int sourceType;
	public long createTime;

	public String getSourceTypeTxt() {
		switch (sourceType) {
			case 1:
				return "分润";
			case 2:
				return "提现";
			case 3:
				return "消费";
			case 4:
				return "奖励";
			// Any source type outside 1 to 4, including the unset default 0, gets the catch-all
			// label.
			default:
				return "其他";
		}
	}
}
