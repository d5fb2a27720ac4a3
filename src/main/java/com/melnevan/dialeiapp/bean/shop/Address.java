/*
 * Bean of a contact address: name, phone, street text, and province, city and district each as an
 * id plus a name, with an int default flag.
 */
package com.melnevan.dialeiapp.bean.shop;

public class Address {

	/**
	 * Primitive long, so an unset id reads 0.
	 */
	private long addressId;
	private String name;
	private String phone;
	private String address;
	/**
	 * Region ids are Strings, not numbers, so compare them with equals.
	 */
	private String provinceId;
	/**
	 * Each name sits beside its id; nothing here keeps the two in step.
	 */
	private String provinceName;
	private String cityId;
	private String cityName;
	private String districtId;
	private String districtName;
	/**
	 * Primitive int read 0 until set; nothing in this class interprets its values.
	 */
	private int defaultFlag;

	public long getAddressId() {
		return addressId;
	}

	public void setAddressId(long addressId) {
		this.addressId = addressId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDistrictId() {
		return districtId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public String getDistrictName() {
		return districtName;
	}

	public void setDistrictName(String districtName) {
		this.districtName = districtName;
	}

	public int getDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(int defaultFlag) {
		this.defaultFlag = defaultFlag;
	}
}
