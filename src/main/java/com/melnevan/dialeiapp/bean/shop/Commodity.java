/*
 * Bean of one commodity line, used in the Commodity lists of OrderRequestVo and OrderVo: id, name,
 * quantity, price and unit, image strings, text fields, and int type and selection flags.
 */
package com.melnevan.dialeiapp.bean.shop;

public class Commodity {

	private long commodityId;
	private String commodityName;
	private int num = 1; // 加入购物车或立即购买时为一件
	/**
	 * Price is a String; totals need parsing by the caller.
	 */
	private String price;
	private String unit;
	private String thumbnail;
	private String mainImg;
	private String detailImg;
	private String introduce;
	private String describe;
	private int type;
	/**
	 * An int rather than a boolean; this class gives its values no meaning.
	 */
	private int isSelect;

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

	public int getNum() {
		return num;
	}

	/**
	 * Stores any value as given, including zero or negative counts.
	 */
	public void setNum(int num) {
		this.num = num;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getMainImg() {
		return mainImg;
	}

	public void setMainImg(String mainImg) {
		this.mainImg = mainImg;
	}

	public String getDetailImg() {
		return detailImg;
	}

	public void setDetailImg(String detailImg) {
		this.detailImg = detailImg;
	}

	public String getIntroduce() {
		return introduce;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getIsSelect() {
		return isSelect;
	}

	public void setIsSelect(int isSelect) {
		this.isSelect = isSelect;
	}
}
