/*
 * Defines the order states as constants, each with a numeric sequence id and a display name, and
 * provides static helpers that look a state up by that id. All three helpers walk values() in
 * declaration order, so the order of the constants matters as much as their ids.
 */
package com.melnevan.dialeiapp.bean.shop;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public enum OrderStatusType {
	/**
	 * Declaration order sets what getNextStatus returns: after finish (80) comes cancel (-10), so
	 * getNextStatus(80) returns -10.
	 */
	create(10, "待支付"), paying(20, "支付中"), payed(30, "支付完成"), payFail(40, "支付失败"),receipt(45, "待收货"), lead(
			50, "备货中"), since(60, "自提中"), delivery(70, "发货中"), finish(80, "完成"), cancel(
			-10, "订单取消");

	private int sequenceId;
	private String statusName;

	OrderStatusType(int sequenceId, String statusName) {
		this.sequenceId = sequenceId;
		this.statusName = statusName;
	}

	public int getSequenceId() {
		return sequenceId;
	}

	public String getStatusName() {
		return statusName;
	}

	/**
	 * Linear search by id; an unknown id gives an empty name rather than null.
	 */
	public static String getStatusName(int status) {
		OrderStatusType[] orderStatussTypes = OrderStatusType.values();
		for (OrderStatusType orderStatusType : orderStatussTypes) {
			if (orderStatusType.getSequenceId() == status) {
				return orderStatusType.getStatusName();
			}
		}
		return "";
	}

	/**
	 * Collects ids that have an entry in timeMap and are not above status, in declaration order.
	 * For example, status 30 with keys 10, 20, 30 and 70 gives [10, 20, 30]. Cancel (-10) is kept
	 * whenever its key is present and status is -10 or higher. A null map gives an empty list.
	 */
	public static List<Integer> getstatusList(int status,
			Map<Integer, String> timeMap) {
		List<Integer> list = new ArrayList<>();
		if (timeMap == null) {
			return list;
		}
		OrderStatusType[] orderStatussTypes = OrderStatusType.values();
		for (OrderStatusType orderStatusType : orderStatussTypes) {
			if (timeMap.get(orderStatusType.getSequenceId()) != null
					&& orderStatusType.getSequenceId() <= status) {
				list.add(orderStatusType.getSequenceId());
			}
		}
		return list;
	}

	/**
	 * Returns the id of the constant declared after the match. Both the last constant (-10) and an
	 * id that matches nothing return 0.
	 */
	public static int getNextStatus(int status) {
		OrderStatusType[] orderStatussTypes = OrderStatusType.values();
		boolean isStatus = false;
		for (OrderStatusType orderStatusType : orderStatussTypes) {
			if (isStatus) {
				return orderStatusType.getSequenceId();
			}
			if (status == orderStatusType.getSequenceId()) {
				isStatus = true;
				continue;
			}
		}
		return 0;
	}

}
