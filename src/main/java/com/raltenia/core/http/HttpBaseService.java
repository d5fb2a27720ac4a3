/*
 * Static gateway for JSON HTTP requests over OkHttpUtils. Every post overload funnels into the
 * six-argument post, which serializes the body, checks the network, then hands off to okPost with
 * an OkHttpCallBack that drives the caller's HttpBaseCallBack. The auth token is cached in a
 * static field, read from shared preferences when the class loads, and sent on each request as a
 * header and a cookie. Loading the class also initializes OkHttpUtils and a KJHttp instance with a
 * 60-second timeout.
 */
package com.raltenia.core.http;

import android.os.Build;

import com.raltenia.core.BaseMyApplication;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpConfig;

public class HttpBaseService {
	private static final KJHttp kjhttp;
	/**
	 * Read once at class load. setToken updates both this field and preferences, so later requests
	 * and the next launch use the new value.
	 */
	private static String token = Tools.getSharedPreferencesData("token", "");

	static {
		HttpConfig kjConfig = new HttpConfig();
		// 60 000 ms.
		kjConfig.TIMEOUT = 1000 * 60;
		kjhttp = new KJHttp(kjConfig);
		// Initialized here so that the first request finds OkHttpUtils ready.
		// BaseMyApplication.context must already be set when this class is first used.
		OkHttpUtils.init(BaseMyApplication.context);
	}

	public static void setToken(String token) {
		HttpBaseService.token = token;
		Tools.setSharedPreferencesData("token", token);
	}

	public static String getToken() {
		return token;
	}

	/**
	 * The short overloads below leave the unused body sources null. Those without an isShow
	 * argument show the loading dialog.
	 */
	public static void post(String url, Map<String, Object> map, HttpBaseCallBack callBack) {
		post(url, map, null, null, callBack, true);
	}

	public static void post(String url, Map<String, Object> map, HttpBaseCallBack callBack, boolean isShow) {
		post(url, map, null, null, callBack, isShow);
	}

	public static void post(String url, List<Object> list, HttpBaseCallBack callBack) {
		post(url, null, list, null, callBack, true);
	}

	public static void post(String url, String json, HttpBaseCallBack callBack, boolean isShow) {
		post(url, null, null, json, callBack, isShow);
	}

	/**
	 * 取消一个已发送的http请求
	 *
	 * @param url 用于标记http请求的url
	 */
	public static void cancle(String url) {
		// okGet and okPost tag each request with its url, so this cancels every pending request
		// sent to that url.
		OkHttpUtils.getInstance().cancelTag(url);
	}

	/**
	 * If both map and list are given, the list wins, because it is serialized last. Either one
	 * replaces any json string passed in.
	 */
	public static void post(String url, Map<String, Object> map, List<Object> list, String json, HttpBaseCallBack callBack, boolean isLoading) {
		if (map != null) {
			json = JsonTools.toJson(map);
		}
		if (list != null) {
			json = JsonTools.toJson(list);
		}
		Tools.logLonge(url + "\n" + "访问参数:" + json);

		// When offline, the caller gets 404 and a no-network message, then onFinish, without any
		// request being made. With a null callBack it just returns.
		if (!Tools.networkTest(ActivityUtil.getActivityContext())) {
			if (callBack != null) {
				callBack.onFailure(404, "无法访问网络，请检查网络连接");
				callBack.onFinish();
			}
			return;
		}
		callBack.setUrl(url);
		callBack.setJson(json);

		okPost(url, json, callBack, isLoading);
	}

	static void setError(int errorNo, String strMsg) {
	}

	/**
	 * GET counterpart of okPost. Here json goes only to the OkHttpCallBack and is not sent.
	 */
	public static void okGet(String url, String json, final HttpBaseCallBack callBack, boolean isLoading) {
		OkHttpCallBack okHttpCallBack = new OkHttpCallBack(url, token, json,callBack, isLoading);
		try {
			OkHttpUtils.get(url)
					.tag(url)
					.headers("cookie", "melnevan_token=" + getToken())
					.headers("melnevan_token", token)
					.execute(okHttpCallBack);
		} catch (Exception e) {
			// If building or executing the request throws, the caller gets 404 and the exception
			// message. onAfter is then called by hand so onFinish still runs and the dialog is
			// dismissed; a dialog that was never created is absorbed by onAfter's own try block.
			callBack.onFailure(404, e.getMessage() + "");
			okHttpCallBack.onAfter(404 + "," + e.getMessage(), e);
		}
	}

	private static void okPost(String url, String json, final HttpBaseCallBack callBack, boolean isLoading) {
		OkHttpCallBack okHttpCallBack = new OkHttpCallBack(url, token, json, callBack, isLoading);
		try {
			OkHttpUtils.post(url)
					.tag(url)
					.headers("melnevan_token", token)
					.headers("cookie", "melnevan_token=" + getToken())
					.upJson(json)
					.execute(okHttpCallBack);
		} catch (Exception e) {
			callBack.onFailure(404, e.getMessage() + "");
			okHttpCallBack.onAfter(404 + "," + e.getMessage(), e);
		}
	}

	/**
	 * Flattens headers to one value per name. OkHttp's Headers.get returns the last value when a
	 * name repeats.
	 */
	private static Map<String, String> getHeadersMap(Headers headers) {
		Map<String, String> headersMap = new HashMap<>();

		for (String key : headers.names()) {
			headersMap.put(key, headers.get(key));
		}
		return headersMap;
	}

	/**
	 * 将上次保存的异常信息发送给服务器
	 */
	public static void reportError() {
		String info = Tools.getSharedPreferencesData("error");
		if (info == null || "".equals(info)) {
			return;
		}
		Map<String, Object> infoMap = new HashMap<>();

		Map<String, Object> buildInfo = new HashMap<>();
		buildInfo.put("error", "" + info);
		buildInfo.put("imei", "" + Build.SERIAL);

		// The error data is serialized to a string and nested as the "json" field, so the posted
		// body holds JSON encoded inside JSON.
		infoMap.put("json", JsonTools.toJson(buildInfo));

		HttpBaseService.post("api.example/log", infoMap,
				new HttpBaseCallBack() {
					@Override
					public void onSuccess(Map<String, Object> map) {
						super.onSuccess(map);
						// The saved error is cleared only after success, so a failed report is
						// kept and sent again on the next call.
						Tools.setSharedPreferencesData("error", null);
					}
				}, false);
	}
}
