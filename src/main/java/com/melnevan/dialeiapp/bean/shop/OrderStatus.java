/*
 * One status entry: an int status with its datetime kept as text, listed in OrderVo.
 */
package com.melnevan.dialeiapp.bean.shop;

public class OrderStatus {

	private int status;
	private String datetime;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}
}
