/*
 * Builds an AdAPIObject from the stored MarketingThird and action string, then passes it, with the
 * third party's mp data and the caller's listener, to AdRenderer.render; each request call
 * replaces the adObject field.
 */
package cn.veltelio.advertisement.request;

import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.advertisement.response.AdRenderer;
import cn.veltelio.common.domain.response.MarketingThird;
import cn.veltelio.common.domain.response.MarketingThirdMp;

/**
 * MW广告的请求与响应数据封装
 *
 */
public class AdLoader implements AdRequester {

	private AdAPIObject adObject;

	private MarketingThird marketingThird;

	private String act;

	public AdLoader(MarketingThird marketingThird, String act) {

		this.marketingThird = marketingThird;
		this.act= act;

	}

	@Override
	public void request(String k, AdRenderListener listener) {
		// With no listener the request is dropped before any object is built, so adObject keeps
		// its previous value.
		if (listener == null) return;

		MarketingThirdMp mp = marketingThird.mp;
		adObject = new AdAPIObject();
		adObject.k = k;

		adObject.act = act;
		adObject.adUrl = marketingThird.au;
		adObject.body = marketingThird.body;

		AdRenderer.render(adObject, mp, listener);
	}
}
