/*
 * Base callback whose hooks all do nothing by default, so subclasses override only the stages they
 * need. Three onSuccess overloads take headers plus body text, a parsed map, or raw bytes.
 */
package com.raltenia.core.http;

import java.util.Map;

/**
 * HttpBaseService的回调，按需重写
 */
public class HttpBaseCallBack {
    /**
     * Stored only through the setters below; nothing in this class reads these fields.
     */
    private String url;
    private String json;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void onPreStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(Map<String, String> headers, String body) {
    }

    public void onSuccess(Map<String, Object> map) {
    }

    public void onSuccess(byte[] t) {
    }

    public void onFailure(int errorNo, String strMsg) {
    }

    public void onFinish() {
    }
}
