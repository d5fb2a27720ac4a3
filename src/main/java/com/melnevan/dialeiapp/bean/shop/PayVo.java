/*
 * Carries what is needed to pay for one order: the order code, a numeric payType, a PayJsWithAppId
 * object in wecahtPay and a string in aliPay.
 */
package com.melnevan.dialeiapp.bean.shop;

public class PayVo {

	private String orderCode;
	private int payType;
	private PayJsWithAppId wecahtPay;
	private String aliPay;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public PayJsWithAppId getWecahtPay() {
		return wecahtPay;
	}

	public void setWecahtPay(PayJsWithAppId wecahtPay) {
		this.wecahtPay = wecahtPay;
	}

	public String getAliPay() {
		return aliPay;
	}

	public void setAliPay(String aliPay) {
		this.aliPay = aliPay;
	}

}
