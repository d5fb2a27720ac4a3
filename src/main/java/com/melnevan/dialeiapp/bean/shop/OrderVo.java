/*
 * Bean of an order as read back: code, status and pay type, extract type, com and nu, fahuoTime,
 * zitiTime and zitiAddress, total and integral as text, commodityImgs, two Commodity lists,
 * contact fields and a list of OrderStatus entries.
 */
package com.melnevan.dialeiapp.bean.shop;

import java.util.List;

public class OrderVo {

	private String orderCode;
	/**
	 * Boxed Integer, so it can be null when absent; auto-unboxing a null into int throws
	 * NullPointerException.
	 */
	private Integer status;
	private Integer payType;
	/**
	 * Primitive int, unlike status and payType, so an absent value reads as 0.
	 */
	private int extractType;
	private String com;
	private String nu;
	private String fahuoTime;
	private String zitiTime;
	private String zitiAddress;
	/**
	 * Amounts are Strings; parse them before any arithmetic.
	 */
	private String total;
	private String integral;
	/**
	 * One String, while the items themselves sit in the Commodity lists below.
	 */
	private String commodityImgs;
	private List<Commodity> orderCommoditys;
	/**
	 * Separate from orderCommoditys though both hold Commodity; either may be null when absent.
	 */
	private List<Commodity> integralOrderCommoditys;
	private String memberName;
	private String phone;
	private String address;
	/**
	 * Entries as OrderStatus objects, in the order supplied.
	 */
	private List<OrderStatus> orderStatus;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public int getExtractType() {
		return extractType;
	}

	public void setExtractType(int extractType) {
		this.extractType = extractType;
	}

	public String getCom() {
		return com;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public String getNu() {
		return nu;
	}

	public void setNu(String nu) {
		this.nu = nu;
	}

	public String getFahuoTime() {
		return fahuoTime;
	}

	public void setFahuoTime(String fahuoTime) {
		this.fahuoTime = fahuoTime;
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

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getCommodityImgs() {
		return commodityImgs;
	}

	public void setCommodityImgs(String commodityImgs) {
		this.commodityImgs = commodityImgs;
	}

	public List<Commodity> getOrderCommoditys() {
		return orderCommoditys;
	}

	/**
	 * Stores the caller's list itself, so later edits to it show here.
	 */
	public void setOrderCommoditys(List<Commodity> orderCommoditys) {
		this.orderCommoditys = orderCommoditys;
	}

	public List<Commodity> getIntegralOrderCommoditys() {
		return integralOrderCommoditys;
	}

	public void setIntegralOrderCommoditys(List<Commodity> integralOrderCommoditys) {
		this.integralOrderCommoditys = integralOrderCommoditys;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public List<OrderStatus> getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(List<OrderStatus> orderStatus) {
		this.orderStatus = orderStatus;
	}
}
