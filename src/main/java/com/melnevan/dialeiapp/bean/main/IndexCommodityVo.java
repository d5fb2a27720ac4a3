/*
 * Bean of a commodity's id, name, price and thumbnail; price is a String, so any arithmetic needs
 * parsing by the caller.
 */
package com.melnevan.dialeiapp.bean.main;

public class IndexCommodityVo {

	/**
	 * Primitive long, so it reads 0 until set.
	 */
	private long commodityId;
	private String commodityName;
	private String price;
	private String thumbnail;

	public long getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(long commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
}
