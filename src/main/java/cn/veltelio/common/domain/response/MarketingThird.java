/*
 * Data holder with public fields, including a nested MarketingThirdMp object.
 */
package cn.veltelio.common.domain.response;

/**
 * 第三方广告配置
 */
public class MarketingThird {

	public MarketingThirdMp mp;

	/** 广告地址 */
	public String au;

	public String body;
}
