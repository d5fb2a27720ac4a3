/*
 * Adapts a KJFrame HttpCallBack to HttpBaseCallBack, optionally showing a loading dialog for the
 * life of the request. Each KJFrame event is forwarded to the wrapped callBack, and the dialog is
 * shown in onPreStart and dismissed in onFinish.
 */
package com.raltenia.core.http;

import android.app.Dialog;
import android.content.DialogInterface;

import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.dialog.LoadingDialog;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;

import java.util.Map;

import org.kymjs.kjframe.http.HttpCallBack;

final class LoadingHttpCallBack extends HttpCallBack {
	final HttpBaseCallBack callBack;
	final boolean isLoading;
	final String url;
	private Dialog dialog;

	LoadingHttpCallBack(boolean isLoading, String url, HttpBaseCallBack callBack) {
		this.isLoading = isLoading;
		this.url = url;
		this.callBack = callBack;
	}

	@Override
	public void onPreStart() {
		super.onPreStart();
		// The dialog is shown over the current activity. Cancelling it cancels the url-tagged
		// request and reports -2.
		if (isLoading) {
			dialog = LoadingDialog.createLoadingDialog(ActivityUtil.getActivityContext());
			dialog.show();
			dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					HttpBaseService.cancle(url);
					callBack.onFailure(-2, "取消操作");
				}
			});
		}
		callBack.onPreStart();
	}

	@Override
	public void onSuccess(Map<String, String> headers, byte[] t) {
		super.onSuccess(headers, t);
		// Bytes are decoded with the platform default charset. The raw text goes to callBack with
		// the headers first, then again as a parsed map.
		String s = new String(t);
		Tools.logLonge(s);
		Map<String, Object> map = JsonTools.toMap(s);

		callBack.onSuccess(headers, s);
		callBack.onSuccess(map);
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);

		Tools.logLonge(url + "\n" + errorNo + "---" + strMsg);
		callBack.onFailure(errorNo, strMsg);
		HttpBaseService.setError(errorNo, strMsg);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// The caller's onFinish runs before the dialog is dismissed. If the dismiss throws, for
		// example because no dialog was created, it is logged, not rethrown.
		callBack.onFinish();
		try {
			if (isLoading) {
				dialog.dismiss();
			}
		} catch (Exception e) {
			Tools.logLonge("http访问出错：" + e);
		}
	}

	@Override
	public void onLoading(long count, long current) {
		super.onLoading(count, current);
		callBack.onLoading(count, current);
	}
}
