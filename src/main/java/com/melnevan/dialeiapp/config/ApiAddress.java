/*
 * Builds each backend endpoint URL by appending a path to ServiceAddress.serviceAdress. The
 * concatenation runs once, when the class is initialised, so a later change to serviceAdress does
 * not reach these constants. Paths are grouped by prefix: index, member, order, pay, config,
 * appUser, commodityFr, commodity and postService. Several constant names differ from their paths,
 * such as updataHeadImg for updateHead, regist for register and getLoginCode for getLoginCaptcha.
 * Search by the path string, not only by the constant name, when matching a server route.
 */
package com.melnevan.dialeiapp.config;

public class ApiAddress {

	public static final String getQiNiuConfig = ServiceAddress.serviceAdress
			+ "/index/getQiNiuConfig";

	/**
	 * Uses the /member prefix, unlike the other account calls, which sit under /appUser.
	 */
	public static final String updataHeadImg = ServiceAddress.serviceAdress
			+ "/member/updateHead";

	public static final String submitOrder = ServiceAddress.serviceAdress
			+ "/order/saveOrder";

	public static final String toPay = ServiceAddress.serviceAdress
			+ "/pay/toPay";

	public static final String updateOrderStatus = ServiceAddress.serviceAdress
			+ "/order/updateStatus";

	public static final String getConfig = ServiceAddress.serviceAdress
			+ "/config/getEnv";

	public static final String indexHome = ServiceAddress.serviceAdress
			+ "/index/home";

	public static final String getLoginCode = ServiceAddress.serviceAdress
			+ "/appUser/getLoginCaptcha";

	public static final String getRegistCode = ServiceAddress.serviceAdress
			+ "/appUser/getRegisterCaptcha";

	public static final String login = ServiceAddress.serviceAdress
			+ "/appUser/login";

	public static final String regist = ServiceAddress.serviceAdress
			+ "/appUser/register";

	public static final String getInviteUrl = ServiceAddress.serviceAdress
			+ "/appUser/getInviteUrl";

	public static final String getFenrun = ServiceAddress.serviceAdress
			+ "/commodityFr/getFenrun";

	public static final String queryCommodityList = ServiceAddress.serviceAdress
			+ "/commodity/queryCommodityList";

	public static final String queryCommodity = ServiceAddress.serviceAdress
			+ "/commodity/queryCommodity";

	public static final String queryRecommend = ServiceAddress.serviceAdress
			+ "/commodity/queryRecommend";

	public static final String queryByLike = ServiceAddress.serviceAdress
			+ "/commodity/queryByLike";

	/**
	 * Filtered by status; queryOrderAllList below fetches without a filter and queryOrder fetches
	 * one order.
	 */
	public static final String queryOrderList = ServiceAddress.serviceAdress
			+ "/order/findByStatus";

	public static final String queryOrderAllList = ServiceAddress.serviceAdress
			+ "/order/findAll";

	public static final String queryOrder = ServiceAddress.serviceAdress
			+ "/order/findOne";

	public static final String getAddressList = ServiceAddress.serviceAdress
			+ "/appUser/getAddressList";

	public static final String addAndModifyAddress = ServiceAddress.serviceAdress
			+ "/appUser/addAndModifyAddress";

	public static final String deleteAddress = ServiceAddress.serviceAdress
			+ "/appUser/deleteAddress";

	public static final String setAddressAsDefault = ServiceAddress.serviceAdress
			+ "/appUser/setAddressAsDefault";

	public static final String getWalletAndAddress = ServiceAddress.serviceAdress
			+ "/appUser/getWalletAndAddress";

	/**
	 * The three after-sales calls share the /postService prefix: add a request, list requests, and
	 * fetch one request.
	 */
	public static final String addSh = ServiceAddress.serviceAdress
			+ "/postService/addPostSaleServiceReq";

	public static final String getShList = ServiceAddress.serviceAdress
			+ "/postService/getServiceList";

	public static final String getShDetail = ServiceAddress.serviceAdress
			+ "/postService/getPostSaleServiceReq";

}
