/*
 * Holds backend base URLs as static state that setEnvironment rewrites, also updating
 * NativeUtil.h5Pages.
 */
package com.melnevan.dialeiapp.config;

import com.raltenia.core.utils.NativeUtil;

public class ServiceAddress {

	public static final String domainName = "shop-service.example";

	public static final String environmentDev = "dev";

	public static final String environmentTest = "test";

	public static final String environmentMe = "http://192.168.1.158:8080";

	public static final String environmentProd = "";

	public static final String QiNiuUp = "http://up.qiniu.com";

	public static final String QiNiuDown = "http://cdn-bucket.example/";

	public static String environment = ServiceAddress.environmentTest;

	public static String serviceAdress = "https://app.shop-backend.example/mallapp";

	/**
	 * Copied once at load; it follows later changes only because setEnvironment reassigns it.
	 */
	public static String h5app = serviceAdress;

	public static void setEnvironment(String env) {
		if(env.startsWith("http")){
			serviceAdress = env;
			h5app = serviceAdress;
		}else{
			environment = env;
			serviceAdress = "https://userapp" + env + "." + domainName;
			h5app = serviceAdress;
		}
		NativeUtil.h5Pages = h5app + "/";
	}
}
