/*
 * Bean of an order being submitted: extract and pay type codes, zitiTime and zitiAddress, delivery
 * address, phone, member name and the Commodity list.
 */
package com.melnevan.dialeiapp.bean.shop;

import java.util.List;

public class OrderRequestVo {

	/**
	 * Primitive int codes read 0 until set, so 0 cannot be told apart from no choice.
	 */
	private int extractType;
	private int payType;
	private String zitiTime;
	private String zitiAddress;
	private String address;
	private String phone;
	private String memberName;
	private List<Commodity> commoditys;

	public int getExtractType() {
		return extractType;
	}

	public void setExtractType(int extractType) {
		this.extractType = extractType;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public String getZitiTime() {
		return zitiTime;
	}

	public void setZitiTime(String zitiTime) {
		this.zitiTime = zitiTime;
	}

	public String getZitiAddress() {
		return zitiAddress;
	}

	public void setZitiAddress(String zitiAddress) {
		this.zitiAddress = zitiAddress;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public List<Commodity> getCommoditys() {
		return commoditys;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later edits to that list show in this order.
	 */
	public void setCommoditys(List<Commodity> commoditys) {
		this.commoditys = commoditys;
	}
}
