/*
 * Follows the same success path as AdResponseListener: the response, cast to JSONObject, goes with
 * the stored ad object, mp data and listener to AdRenderer.renderResponse. Failures are swallowed,
 * so the listener hears nothing when the request fails.
 */
package cn.veltelio.advertisement.response;

import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.common.domain.response.MarketingThirdMp;
import cn.veltelio.common.http.ResponseListener;

import org.json.JSONObject;

/**
 * 请求  返回结果
 */
final class AdSuccessListener implements ResponseListener {
    /**
     * All three fields are set once at construction and used by every callback of this instance.
     */
    final AdAPIObject adObject;
    final MarketingThirdMp mp;
    final AdRenderListener listener;

    /**
     * 构造方法
     * @param adObject
     * @param mp
     * @param listener
     */
    AdSuccessListener(AdAPIObject adObject, MarketingThirdMp mp, AdRenderListener listener) {
        this.adObject = adObject;
        this.mp = mp;
        this.listener = listener;
    }

    //请求成功执行
    @Override
    public void onSuccess(Object response) {
        handleResponse((JSONObject) response);
    }

    /**
     * 请求成功处理
     * @param response
     */
    public void handleResponse(JSONObject response) {
        AdRenderer.renderResponse(adObject, mp, listener, response);

    }

    //请求失败 执行这里，不通知 listener
    @Override
    public void onFail(Exception e) {

    }
}
