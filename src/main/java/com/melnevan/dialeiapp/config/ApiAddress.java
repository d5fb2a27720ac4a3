package com.melnevan.dialeiapp.config;

public class ApiAddress {

	public static String getQiNiuConfig() {
		return ServiceAddress.serviceAdress + "/index/getQiNiuConfig";
	}

	public static String updataHeadImg() {
		return ServiceAddress.serviceAdress + "/member/updateHead";
	}

	public static String submitOrder() {
		return ServiceAddress.serviceAdress + "/order/saveOrder";
	}

	public static String toPay() {
		return ServiceAddress.serviceAdress + "/pay/toPay";
	}

	public static String updateOrderStatus() {
		return ServiceAddress.serviceAdress + "/order/updateStatus";
	}

	public static String getConfig() {
		return ServiceAddress.serviceAdress + "/config/getEnv";
	}

	public static String indexHome() {
		return ServiceAddress.serviceAdress + "/index/home";
	}

	public static String getLoginCode() {
		return ServiceAddress.serviceAdress + "/appUser/getLoginCaptcha";
	}

	public static String getRegistCode() {
		return ServiceAddress.serviceAdress + "/appUser/getRegisterCaptcha";
	}

	public static String login() {
		return ServiceAddress.serviceAdress + "/appUser/login";
	}

	public static String regist() {
		return ServiceAddress.serviceAdress + "/appUser/register";
	}

	public static String getInviteUrl() {
		return ServiceAddress.serviceAdress + "/appUser/getInviteUrl";
	}

	public static String getFenrun() {
		return ServiceAddress.serviceAdress + "/commodityFr/getFenrun";
	}

	public static String queryCommodityList() {
		return ServiceAddress.serviceAdress + "/commodity/queryCommodityList";
	}

	public static String queryCommodity() {
		return ServiceAddress.serviceAdress + "/commodity/queryCommodity";
	}

	public static String queryRecommend() {
		return ServiceAddress.serviceAdress + "/commodity/queryRecommend";
	}

	public static String queryByLike() {
		return ServiceAddress.serviceAdress + "/commodity/queryByLike";
	}

	public static String queryOrderList() {
		return ServiceAddress.serviceAdress + "/order/findByStatus";
	}

	public static String queryOrderAllList() {
		return ServiceAddress.serviceAdress + "/order/findAll";
	}

	public static String queryOrder() {
		return ServiceAddress.serviceAdress + "/order/findOne";
	}

	public static String getAddressList() {
		return ServiceAddress.serviceAdress + "/appUser/getAddressList";
	}

	public static String addAndModifyAddress() {
		return ServiceAddress.serviceAdress + "/appUser/addAndModifyAddress";
	}

	public static String deleteAddress() {
		return ServiceAddress.serviceAdress + "/appUser/deleteAddress";
	}

	public static String setAddressAsDefault() {
		return ServiceAddress.serviceAdress + "/appUser/setAddressAsDefault";
	}

	public static String getWalletAndAddress() {
		return ServiceAddress.serviceAdress + "/appUser/getWalletAndAddress";
	}

	public static String addSh() {
		return ServiceAddress.serviceAdress + "/postService/addPostSaleServiceReq";
	}

	public static String getShList() {
		return ServiceAddress.serviceAdress + "/postService/getServiceList";
	}

	public static String getShDetail() {
		return ServiceAddress.serviceAdress + "/postService/getPostSaleServiceReq";
	}

}
