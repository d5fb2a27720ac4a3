package cn.veltelio.common.domain.response;

/**
 * 第三方广告平台参数
 */
public class MarketingThirdMp {
}
