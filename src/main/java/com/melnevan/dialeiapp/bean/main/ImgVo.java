/*
 * Same three properties as Banner in a different order, exposed through plain getters and setters
 * with no other logic.
 */
package com.melnevan.dialeiapp.bean.main;

public class ImgVo {

	private String image;
	private int type;
	private String value;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
