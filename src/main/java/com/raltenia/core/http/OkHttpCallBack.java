/*
 * Bridges OkHttpUtils callbacks to HttpBaseCallBack for requests made by HttpBaseService. onBefore
 * shows the optional loading dialog and calls onPreStart. parseNetworkResponse reads the body as
 * text; onSuccess or onError then forwards the result; onAfter calls onFinish and closes the
 * dialog.
 */
package com.raltenia.core.http;

import android.app.Dialog;
import android.content.DialogInterface;

import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.dialog.LoadingDialog;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Response;

public class OkHttpCallBack extends AbsCallback<String> {
	private HttpBaseCallBack callBack;
	private Dialog dialog;
	private boolean isLoading;
	private String token, json, url;

	/**
	 * url is also the request tag, and is used to cancel the request when the dialog is cancelled.
	 */
	public OkHttpCallBack(String url, String token, String json, HttpBaseCallBack callBack, boolean isLoading) {
		this.url = url;
		this.token = token;
		this.json = json;
		this.callBack = callBack;
		this.isLoading = isLoading;
	}

	@Override
	public void onBefore(BaseRequest request) {
		super.onBefore(request);
		// Cancelling the dialog cancels every request tagged with url and reports -2 with an empty
		// message.
		if (isLoading) {
			dialog = LoadingDialog.createLoadingDialog(ActivityUtil.getActivityContext());
			dialog.show();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					OkHttpUtils.getInstance().cancelTag(url);
					callBack.onFailure(-2, "");
				}
			});
		}
		callBack.onPreStart();
	}

	@Override
	public String parseNetworkResponse(Response response) throws Exception {
		// An OkHttp response body can be read only once, so the text is taken here and passed to
		// onSuccess.
		return response.body().string();
	}

	//当请求成功的时候回调
	@Override
	public void onSuccess(String s, Call call, Response response) {
		Tools.logLonge(s);
		Map<String, Object> map = JsonTools.toMap(s);

		callBack.onSuccess(getHeadersMap(response.headers()), s);
		callBack.onSuccess(map);
	}

	//请求出错时回调，Socket closed 引起的错误不通知
	@Override
	public void onError(Call call, Response response, Exception e) {
		super.onError(call, response, e);

		// Errors are still reported when the exception or its message is null. Only messages
		// containing "Socket closed" are skipped.
		if (e == null || e.getMessage() == null || !e.getMessage().contains("Socket closed")) {
			// These defaults stay in place when the response is null or its body can't be read.
			// Otherwise a 500 reply with body "oops" is reported as onFailure(500, "oops").
			int errorNo = 404;
			String strMsg = "sorry,连接不到服务器,请稍后再试";
			try {
				errorNo = response.code();
				strMsg = response.body().string();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			Tools.logLonge(url + "\n" + errorNo + "---" + strMsg);
			callBack.onFailure(errorNo, strMsg);
		}
	}


	//请求完成的时候回调
	@Override
	public void onAfter(String s, Exception e) {
		super.onAfter(s, e);

		// onFinish runs before the dialog is dismissed. A failed dismiss is logged, not thrown.
		callBack.onFinish();
		try {
			if (isLoading) {
				dialog.dismiss();
			}
		} catch (Exception e1) {
			Tools.logLonge("http访问出错：" + e1);
		}
	}

	/**
	 * Flattens headers the same way as HttpBaseService, keeping the last value for a repeated
	 * name.
	 */
	private static Map<String, String> getHeadersMap(Headers headers) {
		Map<String, String> headersMap = new HashMap<>();

		for (String key : headers.names()) {
			headersMap.put(key, headers.get(key));
		}
		return headersMap;
	}
}
