/*
 * Adds broadcast action strings to BroadReceiveFlag, each built from one shared prefix and a
 * suffix. The fields are public and not final, so any code can reassign them at runtime. Senders
 * and receivers must both read the same field for a broadcast to match.
 */
package com.melnevan.dialeiapp.config;

import com.raltenia.core.utils.BroadReceiveFlag;

public class MyBroadReceiveFlag extends BroadReceiveFlag {
	public static String upInformationActivity = "com.mzsy.frienduser."
			+ "upInformationActivity";

	public static String upOrderListActivity = "com.mzsy.frienduser."
			+ "upOrderListActivity";

	public static String upAddressListActivity = "com.mzsy.frienduser."
			+ "upAddressListActivity";

	public static String upAddressEditActivity = "com.mzsy.frienduser."
			+ "upAddressEditActivity";

	/**
	 * The suffix lacks the "up" used by its neighbours, so rebuilding this value by hand from the
	 * field name would not match.
	 */
	public static String upOrderDetailActivity = "com.mzsy.frienduser."
			+ "OrderDetailActivity";

	public static String upMainFragment = "com.mzsy.frienduser."
			+ "upMainFragment";

	public static String checkLogin = "com.mzsy.frienduser."+"checkLogin";

	// 支付成功状态
	public static String paySuccess = "com.mzsy.frienduser."+"paySuccess";
	/**
	 * Paired with paySuccess; each payment outcome has its own action.
	 */
	public static String payFail = "com.mzsy.frienduser."+"payFail";

	// 更新订单状态
	public static String upOrderStatus = "com.mzsy.frienduser."
			+ "upOrderStatus";
}
