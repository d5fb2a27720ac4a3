/*
 * Carries the detail fields of a service record to the view as plain strings, with a getter and a
 * setter for each and no checks, parsing or formatting.
 */
package com.melnevan.dialeiapp.bean.shop;

public class ShDetailVo {

	/**
	 * Every time field here is kept as a String, so whatever text the source supplies is passed
	 * through unchanged; nothing parses or orders these values as dates.
	 */
	private String createTime;
	private String inTime;
	private String finishTime;
	private String serviceType;
	private String problem;
	private String permitComment;
	private String permitTime;

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getInTime() {
		return inTime;
	}

	public void setInTime(String inTime) {
		this.inTime = inTime;
	}

	public String getFinishTime() {
		return finishTime;
	}

	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getProblem() {
		return problem;
	}

	public void setProblem(String problem) {
		this.problem = problem;
	}

	public String getPermitComment() {
		return permitComment;
	}

	public void setPermitComment(String permitComment) {
		this.permitComment = permitComment;
	}

	public String getPermitTime() {
		return permitTime;
	}

	public void setPermitTime(String permitTime) {
		this.permitTime = permitTime;
	}
}
