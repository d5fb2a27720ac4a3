/*
 * Holds one commodity line as plain fields with getters and setters: its id, name, image address,
 * count and status; nothing here checks or converts a value.
 */
package com.melnevan.dialeiapp.bean.shop;

public class ShCommodity {

	private long commodityId;
	private String commodityName;
	private String imgUrl;
	private int count;
	/**
	 * Stored as a bare int; no status value is checked or given a meaning in this class.
	 */
	private int status;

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

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
