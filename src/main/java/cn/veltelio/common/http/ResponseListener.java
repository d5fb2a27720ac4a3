/*
 * Callback contract: success delivers an untyped response, failure delivers the exception.
 */
package cn.veltelio.common.http;

/**
 * 网络请求回调
 */
public interface ResponseListener {

    void onSuccess(Object response);

    void onFail(Exception e);
}
