/*
 * Key names used to pull the status code, error text, result, content and list fields out of a
 * network response.
 */
package com.melnevan.dialeiapp.config;

/**
 * 网络请示返回的结果名称
 */
public class DataName {
	public final static String statusCode = "code";
	public final static String statusMessage = "errors";
	public final static String result = "result";
	public final static String data = "content";
	public final static String list = "list";
}
