/*
 * Adapts an HTTP ResponseListener callback to ad rendering. On success the response is cast to
 * JSONObject and passed with the stored ad object, mp data and listener to
 * AdRenderer.renderResponse. On failure the exception message goes to listener.failed.
 */
package cn.veltelio.advertisement.response;

import cn.veltelio.advertisement.domain.AdAPIObject;
import cn.veltelio.advertisement.domain.AdRenderListener;
import cn.veltelio.common.domain.response.MarketingThirdMp;
import cn.veltelio.common.http.ResponseListener;

import org.json.JSONObject;

/**
 * 处理广告请求结果，失败时通知 listener
 */
final class AdResponseListener implements ResponseListener {

    final AdAPIObject adObject;
    final MarketingThirdMp mp;
    final AdRenderListener listener;

    //构造器
    AdResponseListener(AdAPIObject adObject, MarketingThirdMp mp, AdRenderListener listener) {
        this.adObject = adObject;
        this.mp = mp;
        this.listener = listener;
    }

    /**
     * 成功回调
     * @param response JSONObject Type
     */
    @Override
    public void onSuccess(Object response){
        // A response that is not a JSONObject throws ClassCastException here instead of reaching
        // onFail.
        handleResponse((JSONObject) response);
    }

    /**
     * 请求成功  转换成json 传递给render
     * @param response
     */
    public void handleResponse(JSONObject response) {
        AdRenderer.renderResponse(adObject, mp, listener, response);
    }

    /**
     * 失败回调
     * @param e
     */
    @Override
    public void onFail(Exception e){
        // Only the exception message crosses to the listener, and it is null when the exception
        // carries none.
        listener.failed(e.getMessage());
    }
}
