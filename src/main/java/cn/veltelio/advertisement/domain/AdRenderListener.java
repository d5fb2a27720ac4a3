/*
 * Callback pair: rendered receives the ad as a JSON object, failed receives a message.
 */
package cn.veltelio.advertisement.domain;

import org.json.JSONObject;

/**
 * 广告展示回调
 */
public interface AdRenderListener {

	void rendered(JSONObject ad);

	void failed(String message);
}
