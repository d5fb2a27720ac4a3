/*
 * Bean of image, value, author, title and time, all Strings, with plain accessors and no logic.
 */
package com.melnevan.dialeiapp.bean.main;

public class VideoVo {

	private String image;
	private String value;
	private String author;
	private String title;
	/**
	 * Stored as text, not a parsed date; its format is whatever the source supplies.
	 */
	private String time;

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

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
