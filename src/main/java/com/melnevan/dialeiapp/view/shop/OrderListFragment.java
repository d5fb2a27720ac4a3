/*
 * Shows a paged list of shop orders for one status and keeps the rows' action buttons in step with
 * each order's state. loadData asks HttpServiceApi.queryOrderList for a page and load puts it into
 * the shared list, which the KJAdapter built in setListview renders. Pull-to-refresh starts again
 * from offset 0, and load-more asks from the current list size. The row buttons call the private
 * changeStatus, which confirms in a dialog before sending the update. They can also open payment
 * directly, or open goShop, which fetches the full order first. Code outside the fragment calls
 * the public changeStatus to apply a status change to the local list.
 */
package com.melnevan.dialeiapp.view.shop;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.BaseFragment;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.OrderStatusType;
import com.melnevan.dialeiapp.bean.shop.OrderVo;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.view.dialog.BaseSureDialog;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.listview.XListView;
import com.raltenia.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class OrderListFragment extends BaseFragment {

	private List<OrderVo> list = new ArrayList<OrderVo>();
	/**
	 * Status filter sent with every queryOrderList call. Only the two-argument constructor sets
	 * it, so the no-argument constructor leaves it at 0.
	 */
	private int status;
	/**
	 * Shared by row clicks and goShop. A row click adds orderCode without clearing the map, so
	 * list1 and list2 from an earlier goShop stay in it. goShop clears the map before filling it.
	 */
	private Map<String, Object> intentMap = new HashMap<String, Object>();
	private View orderIsnull;

	public OrderListFragment() {
	}

	@SuppressLint("ValidFragment")
	public OrderListFragment(BaseActivity activity, int status) {
		this.activity = activity;
		this.status = status;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.order_list_fragment, null);
		initView(fragmentView);
		// This must be looked up before loadData runs, because loadData hides this view as its
		// first step.
		orderIsnull = fragmentView.findViewById(R.id.order_isnull);
		setListview();
		loadData(false);
		return fragmentView;
	}

	/**
	 * The offset is the number of orders already held when loading more, and 0 otherwise. For
	 * example, with 20 rows shown, load-more requests offset 20.
	 */
	public void loadData(final boolean loadMore) {
		orderIsnull.setVisibility(View.GONE);
		int lenth = list.size();
		if (loadMore == false) {
			lenth = 0;
		}
		HttpServiceApi.queryOrderList(status, lenth, new MyHttpCallBack() {
			@Override
			public void succuss(Map<String, Object> map) {
				super.succuss(map);
				// This local list shadows the field, so the field is reached as
				// OrderListFragment.this.list below.
				List<Map<String, Object>> list = (List<Map<String, Object>>) map
						.get("content");
				if (list == null || list.size() == 0) {
					Tools.toast("此分类暂时没有数据");
					// An empty page still goes through load, which stops the refresh indicator and
					// turns off load-more. The empty view then shows only if no orders are held at
					// all.
					OrderListFragment.this.load(loadMore, new ArrayList<OrderVo>());
					if (OrderListFragment.this.list.size() == 0) {
						orderIsnull.setVisibility(View.VISIBLE);
					}
				} else {
					OrderListFragment.this.load(loadMore,
							JsonTools.listToListBean(list, OrderVo.class));
				}
			}
		});
	}

	/**
	 * A refresh replaces the whole list and load-more appends to it. A page of fewer than 10
	 * orders is taken as the last one: 7 disables load-more. Exactly 10 keeps it enabled, so a
	 * final empty page can still be requested.
	 */
	private void load(boolean loadMore, List<OrderVo> list) {
		if (loadMore) {
			this.list.addAll(list);
		} else {
			this.list.clear();
			this.list.addAll(list);
		}
		if (list.size() < 10) {
			normalListview.setPullLoadEnable(false);
		} else {
			normalListview.setPullLoadEnable(true);
		}
		normalListview.stopRefreshData();
		normalAdapter.notifyDataSetChanged();
	}

	@SuppressWarnings("unchecked")
	private void setListview() {
		normalListview.setPullRefreshEnable(true);
		normalListview.setPullLoadEnable(false);
		normalListview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				loadData(false);
			}

			@Override
			public void onLoadMore() {
				loadData(true);
			}
		});

		normalAdapter = new KJAdapter<OrderVo>(normalListview, list,
				R.layout.order_list_item) {
			@Override
			public void convert(AdapterHolder helper, final OrderVo item,
					boolean isScrolling, int position) {
				super.convert(helper, item, isScrolling, position);
				List<ImageView> imgList = new ArrayList<ImageView>();
				imgList.add(helper.getView(R.id.order_list_img1));
				imgList.add(helper.getView(R.id.order_list_img2));
				imgList.add(helper.getView(R.id.order_list_img3));
				imgList.add(helper.getView(R.id.order_list_img4));
				// Views are reused between rows, so all four images are hidden before each bind
				// and then only the ones needed are shown again.
				for (ImageView view : imgList) {
					view.setVisibility(View.GONE);
				}
				// Extract type 2 shows the courier and tracking number with a ship time. Any other
				// type shows a pickup date, and the courier views are hidden.
				if (item.getExtractType() == 2) {
					helper.setText(
							R.id.order_list_kd,
							item.getCom() + "： " + item.getNu());
					if (item.getFahuoTime() == null) {
						helper.setText(R.id.order_list_time, "发货时间： 未发货");
						// When the order has not shipped, the tracking text is blanked, but its
						// view is still made visible below.
						helper.setText(R.id.order_list_kd, "");
					} else {
						// The time is held as a numeric string. Long.parseLong throws
						// NumberFormatException if it is not a number.
						String time = Tools.longToString(
								Long.parseLong(item.getFahuoTime()),
								"yyyy-MM-dd HH:mm:ss");
						helper.setText(R.id.order_list_time, "发货时间： " + time);
					}
					helper.getView(R.id.order_list_kd).setVisibility(
							View.VISIBLE);
					helper.getView(R.id.order_list_kd_mask).setVisibility(
							View.VISIBLE);
				} else {
					helper.setText(R.id.order_list_time, "提货时间： ");
					if (item.getZitiTime() != null) {
						String time = Tools.longToString(
								Long.parseLong(item.getZitiTime()),
								"yyyy-MM-dd");
						helper.setText(R.id.order_list_time, "提货时间： " + time);
					}
					helper.getView(R.id.order_list_kd).setVisibility(View.GONE);
					helper.getView(R.id.order_list_kd_mask).setVisibility(
							View.GONE);
				}
				// Example: total "12.5" and integral "30" give "实付款:¥12.5 30积分". A total of "0" is
				// left out, and so is an integral of "0" or "0.00".
				String total = "实付款:";
				if (!item.getTotal().equals("0")) {
					total += "¥" + item.getTotal() + " ";
				}
				if (!item.getIntegral().equals("0")
						&& !item.getIntegral().equals("0.00")) {
					total += item.getIntegral() + "积分";
				}
				int count = 0;
				if (item.getCommodityImgs() != null) {
					String[] imgs = item.getCommodityImgs().split(",");
					// The count is every comma-separated entry, with no cap. Six images give
					// "共6件商品", though only four are shown.
					count = imgs.length;
					// at most as many images as there are image views
					for (int i = 0; i < imgs.length; i++) {
						imgList.get(i).setVisibility(View.VISIBLE);
						ImageTools.display(imgList.get(i), imgs[i]);
						// Stopping after the last ImageView keeps imgList.get from going past
						// index 3.
						if (i == imgList.size() - 1) {
							break;
						}
					}
				}
				helper.setText(R.id.order_detail, "共" + count + "件商品， " + total);
				TextView status = helper.getView(R.id.order_list_status);
				helper.setText(R.id.order_list_status,
						OrderStatusType.getStatusName(item.getStatus()));
				// The colour is reset to orange on every bind, because a reused row may still be
				// red from a finished order.
				status.setTextColor(Color.parseColor("#FFFF7F00"));
				if (item.getStatus() == OrderStatusType.finish.getSequenceId()) {
					status.setTextColor(Color.parseColor("#FFF14A4A"));
				}
				helper.getView(R.id.order_list_item_main).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								intentMap.put("orderCode", item.getOrderCode());
								OrderListFragment.this.activity.startActivity(
										OrderDetailActivity.class, intentMap);
							}
						});
				View goShop = helper.getView(R.id.go_shop);
				View cancleOrder = helper.getView(R.id.cancle_order);
				View surePay = helper.getView(R.id.sure_pay);
				View sureOrder = helper.getView(R.id.sure_order);
				// Every button is hidden first and then shown by status. Create shows pay and
				// cancel, and payed up to but not including finish shows confirm-receipt. goShop
				// is never toggled here.
				surePay.setVisibility(View.GONE);
				cancleOrder.setVisibility(View.GONE);
				sureOrder.setVisibility(View.GONE);
				if (item.getStatus() == OrderStatusType.create.getSequenceId()) {
					surePay.setVisibility(View.VISIBLE);
					cancleOrder.setVisibility(View.VISIBLE);
				}
				if (item.getStatus() >= OrderStatusType.payed.getSequenceId()
						&& item.getStatus() < OrderStatusType.finish
								.getSequenceId()) {
					sureOrder.setVisibility(View.VISIBLE);
				}

				cancleOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OrderListFragment.this.changeStatus(item.getOrderCode(),
								OrderStatusType.cancel.getSequenceId(), "取消订单",
								"您确认要取消订单吗？");
					}
				});
				sureOrder.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OrderListFragment.this.changeStatus(item.getOrderCode(),
								OrderStatusType.finish.getSequenceId(), "确认收货",
								"您确认已经收到商品了吗？");
					}
				});
				surePay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						HttpServiceApi.toPay(OrderListFragment.this.activity,
								item.getOrderCode(), item.getPayType().byteValue());
					}
				});
				goShop.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						OrderListFragment.this.goShop(item.getOrderCode());
					}
				});
			}
		};
		normalListview.setAdapter(normalAdapter);
	}

	/**
	 * The dialog sends the update only when the user confirms. This method does not change the
	 * local list; the public changeStatus(String, int) does that.
	 */
	private void changeStatus(final String orderCode, final int status,
			String title, String msg) {
		new BaseSureDialog(activity, title, msg, new BaseSureDialog.BaseSureCallback() {
			@Override
			public void sure() {
				HttpServiceApi.updateOrderStatus(orderCode, status);
			}
		});
	}

	/**
	 * A null order code does nothing. The full order is fetched, and its regular and integral
	 * commodity lists are passed as JSON under list1 and list2. Each key is left out when its list
	 * is empty or null. A missing or non-map content shows "订单不存在" instead.
	 */
	private void goShop(String orderCode) {
		if (orderCode != null) {
			HttpServiceApi.queryOrder(orderCode, new MyHttpCallBack() {
				@SuppressWarnings("unchecked")
				@Override
				public void succuss(Map<String, Object> map) {
					super.succuss(map);
					if (map.get("content") != null
							&& map.get("content") instanceof Map) {
						Map<String, Object> data = (Map<String, Object>) map
								.get("content");
						OrderVo orderVo = JsonTools.mapToBean(data,
								OrderVo.class);
						intentMap.clear();
						if (orderVo.getOrderCommoditys() != null
								&& orderVo.getOrderCommoditys().size() > 0) {
							intentMap.put(
									"list1",
									JsonTools.toJson(orderVo
											.getOrderCommoditys()));
						}
						if (orderVo.getIntegralOrderCommoditys() != null
								&& orderVo.getIntegralOrderCommoditys().size() > 0) {
							intentMap.put(
									"list2",
									JsonTools.toJson(orderVo
											.getIntegralOrderCommoditys()));
						}
						OrderListFragment.this.activity.startActivity(
								OrderPayActivity.class, intentMap);
					} else {
						Tools.toast("订单不存在");
					}
				}
			});
		}
	}

	/**
	 * Only the first order with a matching code is updated. Any status other than create removes
	 * that order from the list. Returning straight after the removal stops the for-each loop from
	 * iterating further over a list it has just changed. When no order matches, nothing happens.
	 */
	public void changeStatus(String orderCode, int status) {
		if (list != null) {
			for (OrderVo vo : list) {
				if (vo.getOrderCode().equals(orderCode)) {
					vo.setStatus(status);
					if (status != OrderStatusType.create.getSequenceId()) {
						list.remove(vo);
					}
					normalAdapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}
}
