/*
 * Implementers report each request's outcome through the given AdRenderListener, since request
 * itself returns nothing.
 */
package cn.veltelio.advertisement.request;

import cn.veltelio.advertisement.domain.AdRenderListener;

/**
 * 广告请求
 */
public interface AdRequester {

	void request(String k, AdRenderListener listener);
}
