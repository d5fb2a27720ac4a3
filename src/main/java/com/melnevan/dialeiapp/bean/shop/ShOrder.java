/*
 * Groups one order's code and creation time with the list of ShCommodity lines it contains, plus a
 * more flag, as a plain mutable holder.
 */
package com.melnevan.dialeiapp.bean.shop;

import java.util.List;

public class ShOrder {

	private String orderCode;
	private String createTime;
	private List<ShCommodity> commodityList;
	/**
	 * Only stored and returned here; no member of this class sets or reads it on its own.
	 */
	private boolean more;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<ShCommodity> getCommodityList() {
		return commodityList;
	}

	public void setCommodityList(List<ShCommodity> commodityList) {
		this.commodityList = commodityList;
	}

	public boolean isMore() {
		return more;
	}

	public void setMore(boolean more) {
		this.more = more;
	}
}
