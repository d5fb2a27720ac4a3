/*
 * Public mutable fields with no behaviour; callers fill and read them directly.
 */
package cn.veltelio.advertisement.domain;

/**
 * 广告请求参数
 */
public class AdAPIObject {

	/** 广告位 */
	public String k;

	public String act;

	public String adUrl;

	public String body;
}
