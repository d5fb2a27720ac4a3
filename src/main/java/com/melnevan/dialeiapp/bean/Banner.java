/*
 * Plain bean of an image, a value and an int type, exposed through getters and setters with no
 * logic beyond field access.
 */
package com.melnevan.dialeiapp.bean;

public class Banner {

	private String image;
	private String value;
	private int type;

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
