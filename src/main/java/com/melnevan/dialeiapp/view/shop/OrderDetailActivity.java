/*
 * Shows the full details of one shop order, identified by the "orderCode" intent extra, and lets
 * the user act on it. onCreate binds the views and hides the content, onResume fetches the order
 * through HttpServiceApi.queryOrder, and a successful reply is mapped to an OrderVo that setData
 * spreads over the status header, address, amount sections, detail rows and the cash and points
 * commodity lists. setData can run many times (each resume, each broadcast), so it first resets
 * every section it toggles. Cancel and confirm-receipt go through a confirmation dialog before the
 * status update is sent; pay-success and status-update broadcasts trigger a redraw and reload.
 */
package com.melnevan.dialeiapp.view.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.bean.shop.OrderStatus;
import com.melnevan.dialeiapp.bean.shop.OrderStatusType;
import com.melnevan.dialeiapp.bean.shop.OrderVo;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.view.dialog.BaseSureDialog;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.listview.MesureListview;
import com.raltenia.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * Every field read by setData and the click handler is filled by the last successful load, so the
 * view state always mirrors the latest OrderVo.
 */
public class OrderDetailActivity extends BaseActivity {


    @BindView(R.id.order_detail_status_img)
    ImageView orderDetailStatusImg;
    @BindView(R.id.order_detail_status_tx)
    TextView orderDetailStatusTx;
    @BindView(R.id.order_detail_status_main)
    LinearLayout orderDetailStatusMain;
    @BindView(R.id.order_detail_zt_address)
    TextView orderDetailZtAddress;
    @BindView(R.id.order_detail_zt_time)
    TextView orderDetailZtTime;
    @BindView(R.id.order_detail_zt_main)
    LinearLayout orderDetailZtMain;
    @BindView(R.id.order_detail_address_name)
    TextView orderDetailAddressName;
    @BindView(R.id.order_detail_address_address)
    TextView orderDetailAddressAddress;
    @BindView(R.id.order_detail_address_main)
    LinearLayout orderDetailAddressMain;
    @BindView(R.id.order_detail_xj_price)
    TextView orderDetailXjPrice;
    @BindView(R.id.order_detail_xj_listview)
    MesureListview orderDetailXjListview;
    @BindView(R.id.order_detail_xj_main)
    LinearLayout orderDetailXjMain;
    @BindView(R.id.order_detail_jf_price)
    TextView orderDetailJfPrice;
    @BindView(R.id.order_detail_jf_listview)
    MesureListview orderDetailJfListview;
    @BindView(R.id.order_detail_jf_main)
    LinearLayout orderDetailJfMain;
    @BindView(R.id.order_detail_content)
    TextView orderDetailContent;
    @BindView(R.id.order_detail_remark)
    MesureListview orderDetailRemark;
    @BindView(R.id.cancle_order)
    TextView cancleOrder;
    @BindView(R.id.sure_pay)
    TextView surePay;
    @BindView(R.id.go_sh)
    TextView goSh;
    @BindView(R.id.go_shop)
    TextView goShop;
    @BindView(R.id.order_detail_bottom)
    View orderDetailBottom;
    @BindView(R.id.order_list1)
    MesureListview orderList1;
    @BindView(R.id.order_list2)
    MesureListview orderList2;
    @BindView(R.id.order_detail_scroll)
    View orderDetailScroll;
    @BindView(R.id.order_list_line)
    View orderListLine;
    @BindView(R.id.sure_order)
    TextView sureOrder;

    /**
     * Null when the extra is missing; load then does nothing and the content stays hidden.
     */
    private String orderCode;

    /**
     * Shared across clicks and cleared at the start of onViewClicked, so extras put for one button
     * never leak into the next screen opened.
     */
    Map<String, Object> intentMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_detail);
        ButterKnife.bind(this);
        setView();

        // Read after setView but before onResume runs, so the first load in onResume already has
        // the code.
        orderCode = getIntent().getStringExtra("orderCode");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made on screens opened from here, such as
        // payment.
        load(orderCode);
    }

    @Override
    public void receiveBroad(Context context, Intent intent, String flag) {
        super.receiveBroad(context, intent, flag);
        // A successful payment changes the order on the server, so the order is fetched again
        // rather than patched locally.
        if (flag.equals(MyBroadReceiveFlag.paySuccess)) {
            load(orderCode);
        } else if (flag.equals(MyBroadReceiveFlag.upOrderStatus)) {
            String orderCode = intent.getStringExtra("orderCode");
            // 0 is the default for a missing extra and is treated as "no status", so such a
            // broadcast is ignored.
            int status = intent.getIntExtra("status", 0);
            if (status != 0) {
                changeStatus(orderCode, status);
            }
        }
    }

    @Override
    protected void setView() {
        super.setView();
        titleTX.setText("订单详情");
        // Both are hidden until the first successful load; the bottom bar holds the buttons that
        // read orderVo, so this also keeps them out of reach while orderVo is still null.
        orderDetailScroll.setVisibility(View.GONE);
        orderDetailBottom.setVisibility(View.GONE);
    }

    private void load(String orderCode) {
        if (orderCode != null) {
            HttpServiceApi.queryOrder(orderCode, new MyHttpCallBack() {
                @Override
                public void succuss(Map<String, Object> map) {
                    super.succuss(map);
                    // The order must arrive as a map under "content"; any other shape is treated
                    // as a missing order and closes the screen after a toast.
                    if (map.get("content") != null && map.get("content") instanceof Map) {
                        Map<String, Object> data = (Map<String, Object>) map.get("content");
                        orderVo = JsonTools.mapToBean(data, OrderVo.class);
                        setData();
                    } else {
                        Tools.toast("订单不存在");
                        finish();
                    }
                }
            });
        }
    }

    private OrderVo orderVo;

    private void setData() {
        orderDetailScroll.setVisibility(View.VISIBLE);
        orderDetailBottom.setVisibility(View.VISIBLE);
        /**
         * 金额描述
         */
        String total = "实付款:";
        // Cash is shown unless the total is exactly "0", points unless they are "0" or "0.00"; for
        // total "25.5" and integral "100" the text becomes "实付款:¥25.5 100积分".
        if (!orderVo.getTotal().equals("0")) {
            total += "¥" + orderVo.getTotal() + " ";
        }
        if (!orderVo.getIntegral().equals("0") && !orderVo.getIntegral().equals("0.00")) {
            total += orderVo.getIntegral() + "积分";
        }
        orderDetailContent.setText(total);

        /**
         * 地址设置
         */
        orderDetailZtMain.setVisibility(View.GONE);
        // Both address blocks are hidden first so only one shows: extractType 1 shows the pickup
        // block, any other value shows the delivery name, phone and address.
        orderDetailAddressMain.setVisibility(View.GONE);
        if (orderVo.getExtractType() == 1) {
            orderDetailZtMain.setVisibility(View.VISIBLE);
            orderDetailZtAddress.setText(orderVo.getZitiAddress());
            if (orderVo.getZitiTime() != null) {
                // The pickup time is a numeric string parsed as a long before formatting;
                // non-numeric text throws NumberFormatException.
                String time = Tools.longToString(Long.parseLong(orderVo.getZitiTime()), "yyyy-MM-dd");
                orderDetailZtTime.setText(time);
            }

        } else {
            orderDetailAddressMain.setVisibility(View.VISIBLE);
            orderDetailAddressName.setText(orderVo.getMemberName() + "    " + orderVo.getPhone());
            orderDetailAddressAddress.setText(orderVo.getAddress());
        }

        /**
         * 状态显示、按钮显示
         */
        orderDetailStatusImg.setImageResource(R.drawable.order_topay_icon);
        orderDetailStatusTx.setText(OrderStatusType.getStatusName(orderVo.getStatus()));
        orderDetailStatusTx.setTextColor(Color.parseColor("#FFFF7F00"));
        orderDetailStatusMain.setBackgroundColor(Color.parseColor("#fffff8f1"));
        goSh.setVisibility(View.GONE);
        surePay.setVisibility(View.GONE);
        cancleOrder.setVisibility(View.GONE);
        sureOrder.setVisibility(View.GONE);
        // Status 10 offers pay and cancel; status 80 switches the header to the success icon and
        // green colours; other statuses keep the defaults.
        switch (orderVo.getStatus()) {
            case 10://待支付
                surePay.setVisibility(View.VISIBLE);
                cancleOrder.setVisibility(View.VISIBLE);
                break;
            case 80://已完成
                orderDetailStatusImg.setImageResource(R.drawable.order_success_icon);
                orderDetailStatusTx.setTextColor(Color.parseColor("#FF7ACE30"));
                orderDetailStatusMain.setBackgroundColor(Color.parseColor("#FFE9FBDA"));
                break;
            default:
                break;
        }
        // Confirm-receipt is offered from the payed status up to, but not including, the finish
        // status, comparing the raw status against OrderStatusType sequence ids.
        if (orderVo.getStatus() >= OrderStatusType.payed.getSequenceId()
                && orderVo.getStatus() < OrderStatusType.finish.getSequenceId()) {
            sureOrder.setVisibility(View.VISIBLE);
        }
        // After-sales is offered for any status strictly above payed, which includes the finish
        // status.
        if (orderVo.getStatus() > OrderStatusType.payed.getSequenceId()) {
            goSh.setVisibility(View.VISIBLE);
        }

        /**
         * 现金支付，积分支付金额显示
         */
        orderDetailXjMain.setVisibility(View.GONE);
        // Both amount sections start hidden and each reappears only with a non-zero amount,
        // following the same zero checks as the summary text.
        orderDetailJfMain.setVisibility(View.GONE);

        if (!orderVo.getTotal().equals("0")) {
            orderDetailXjMain.setVisibility(View.VISIBLE);
            orderDetailXjPrice.setText("¥" + orderVo.getTotal());
            List<Map<String, String>> list1 = new ArrayList<>();
            Map<String, String> map1_1 = new HashMap<>();
            map1_1.put("key", "现金应付款");
            map1_1.put("value", "¥" + orderVo.getTotal());
            list1.add(map1_1);
            // Amount rows use the darker grey; the detail rows below use a lighter one.
            setKVList(orderDetailXjListview, list1, "#ff666666");
        }

        if (!orderVo.getIntegral().equals("0") && !orderVo.getIntegral().equals("0.00")) {
            orderDetailJfMain.setVisibility(View.VISIBLE);
            orderDetailJfPrice.setText(orderVo.getIntegral() + "积分");
            List<Map<String, String>> list2 = new ArrayList<>();
            Map<String, String> map2_1 = new HashMap<>();
            map2_1.put("key", "积分应付");
            map2_1.put("value", orderVo.getIntegral() + "积分");
            list2.add(map2_1);
            setKVList(orderDetailJfListview, list2, "#ff666666");
        }

        /**
         * 详情描述
         */
        List<Map<String, String>> list3 = new ArrayList<>();
        // The order number row is always added; payment and delivery rows follow only for the
        // known codes (payType 1 or 2, extractType 1 or 2), otherwise they are left out.
        Map<String, String> map3_1 = new HashMap<>();
        map3_1.put("key", "订单编号");
        map3_1.put("value", orderVo.getOrderCode());
        list3.add(map3_1);

        Map<String, String> map3_2 = new HashMap<>();
        if (orderVo.getPayType() == 1) {
            map3_2.put("key", "支付方式");
            map3_2.put("value", "支付宝支付");
            list3.add(map3_2);
        } else if (orderVo.getPayType() == 2) {
            map3_2.put("key", "支付方式");
            map3_2.put("value", "微信支付");
            list3.add(map3_2);
        }

        Map<String, String> map3_3 = new HashMap<>();
        if (orderVo.getExtractType() == 1) {
            map3_3.put("key", "收货方式");
            map3_3.put("value", "自提");
            list3.add(map3_3);
        } else if (orderVo.getExtractType() == 2) {
            map3_3.put("key", "收货方式");
            map3_3.put("value", "物流");
            list3.add(map3_3);
        }

        // Each status entry with a datetime adds a row named after the status plus "时间"; the
        // datetime is a numeric string parsed as a long, and entries without one are skipped.
        if (orderVo.getOrderStatus() != null)
            for (OrderStatus status : orderVo.getOrderStatus()) {
                if (status.getDatetime() != null) {
                    Map<String, String> map3_4 = new HashMap<>();
                    map3_4.put("key", OrderStatusType.getStatusName(status.getStatus()) + "时间");
                    long time = Long.parseLong(status.getDatetime());
                    map3_4.put("value", Tools.longToString(time, "yyyy-MM-dd HH:mm:ss"));
                    list3.add(map3_4);
                }
            }
        setKVList(orderDetailRemark, list3, "#ff999999");

        // Stored in fields because sum() reads list1 and list2 directly, so they must be set
        // before setListView calls sum().
        list1 = orderVo.getOrderCommoditys();
        list2 = orderVo.getIntegralOrderCommoditys();

        setListView(orderList1, list1, false);
        setListView(orderList2, list2, true);
        // The divider between the two lists shows only when both have at least one commodity.
        if (list1 == null || list2 == null || list1.size() == 0 || list2.size() == 0) {
            orderListLine.setVisibility(View.GONE);
        }
    }

    private List<Commodity> list1;
    private List<Commodity> list2;

    /**
     * Header views last added to the cash and points lists, kept so the next setData can remove
     * them before adding fresh ones; otherwise headers would pile up on each reload.
     */
    private View head1;
    private View head2;

    /**
     * An empty or null list just hides its list view; otherwise a new shop-cart header with
     * select-all hidden is added, its title set by isIntergral, item counts are refreshed through
     * sum(), and a new adapter replaces the old one.
     */
    public void setListView(final MesureListview listview, List<Commodity> list, final boolean isIntergral) {
        if (list == null || list.size() == 0) {
            listview.setVisibility(View.GONE);
            return;
        }
        listview.setVisibility(View.VISIBLE);

        View head = View.inflate(this, R.layout.shopcar_head, null);
        TextView className = head.findViewById(R.id.shopcar_classname);
        TextView classRemark = head.findViewById(R.id.shopcar_classname_remark);
        head.findViewById(R.id.shopcar_head_selectall).setVisibility(View.GONE);
        // Both stored headers are removed because the method does not know which one belongs to
        // this list view; removing a header the list does not hold has no effect.
        if (head1 != null)
            listview.removeHeaderView(head1);
        if (head2 != null)
            listview.removeHeaderView(head2);
        listview.addHeaderView(head);
        if (isIntergral) {
            head2 = head;
            className.setText("积分支付商品");
            classRemark.setText("");
        } else {
            head1 = head;
            className.setText("现金支付商品");
            classRemark.setText("");
        }
        // Must follow the head1/head2 assignment above so the header just added gets its count.
        sum();
        BaseAdapter adapter = new KJAdapter<Commodity>(listview, list, R.layout.shopcar_item) {

            @Override
            public void convert(AdapterHolder helper, Commodity item, boolean isScrolling, int position) {
                super.convert(helper, item, isScrolling, position);

                helper.getView(R.id.shopcar_select_btn).setVisibility(View.GONE);
                helper.getView(R.id.order_zw).setVisibility(View.VISIBLE);
                helper.getView(R.id.shopcar_select_img).setVisibility(View.GONE);

                helper.getView(R.id.shopcar_list_numbtn).setVisibility(View.GONE);
                helper.getView(R.id.shopcar_order_num).setVisibility(View.VISIBLE);
                helper.setText(R.id.shop_list_name, item.getCommodityName());
                helper.setText(R.id.shop_list_price, "¥" + item.getPrice());
                if (isIntergral) {
                    // Points commodities overwrite the price text set above, so "¥12" becomes
                    // "12积分" for a price of "12".
                    helper.setText(R.id.shop_list_price, item.getPrice() + "积分");
                }
                helper.setText(R.id.shop_list_spec, "/" + item.getUnit());

                helper.setText(R.id.shopcar_num, item.getNum() + "");
                // The quantity stepper is hidden in this read-only view, so the count is shown as
                // "x" plus the number, e.g. "x3".
                helper.setText(R.id.shopcar_order_num, "x" + item.getNum());
                ImageTools.display(helper.getView(R.id.shop_list_img), item.getThumbnail());
            }

        };
        listview.setAdapter(adapter);
    }

    /**
     * Each row map must carry "key" and "value"; color goes through Color.parseColor, so it must
     * be "#RRGGBB" or "#AARRGGBB" or parsing throws.
     */
    public void setKVList(MesureListview listview, List<Map<String, String>> list, final String color) {
        BaseAdapter adapter = new KJAdapter<Map<String, String>>(listview, list, R.layout.order_foot_activity_item) {

            @Override
            public void convert(AdapterHolder helper, Map<String, String> item, boolean isScrolling, int position) {
                super.convert(helper, item, isScrolling, position);

                helper.setText(R.id.order_foot_activity_key, item.get("key"));
                helper.setText(R.id.order_foot_activity_value, item.get("value"));


                TextView key = helper.getView(R.id.order_foot_activity_key);
                TextView value = helper.getView(R.id.order_foot_activity_value);

                key.setTextColor(Color.parseColor(color));
                value.setTextColor(Color.parseColor(color));

            }

        };
        listview.setAdapter(adapter);
    }

    /**
     * Writes "共N件" into each stored header, N being the summed quantities; for quantities 2 and 3
     * the header reads "共5件". It relies on list1 and list2 being non-null whenever head1 or head2
     * is set.
     */
    private void sum() {

        double tp1 = 0, tp2 = 0;
        if (head1 != null) {
            TextView totalNum1 = head1.findViewById(R.id.shopcar_head_totalnum);
            int tn1 = 0;
            for (Commodity commodity : list1) {
                tn1 += commodity.getNum();
                if (commodity.getPrice() != null && !commodity.getPrice().equals("")) {
                    tp1 += Double.parseDouble(commodity.getPrice()) * commodity.getNum();
                }

            }
            totalNum1.setText("共" + tn1 + "件");
        }

        if (head2 != null) {
            TextView totalNum2 = head2.findViewById(R.id.shopcar_head_totalnum);
            int tn2 = 0;
            for (Commodity commodity : list2) {
                tn2 += commodity.getNum();
                if (commodity.getPrice() != null && !commodity.getPrice().equals("")) {
                    tp2 += Double.parseDouble(commodity.getPrice()) * commodity.getNum();
                }
            }
            totalNum2.setText("共" + tn2 + "件");
        }

    }

    @OnClick({R.id.cancle_order, R.id.sure_pay, R.id.sure_order, R.id.go_sh, R.id.go_shop})
    public void onViewClicked(View view) {
        // Cleared first so only the extras put by this click are passed on.
        intentMap.clear();
        switch (view.getId()) {
            case R.id.cancle_order:
                // Only opens a confirmation; the cancel status is sent after the user confirms.
                changeStatus(orderVo.getOrderCode(), OrderStatusType.cancel.getSequenceId(), "取消订单", "您确认要取消订单吗？");
                break;
            case R.id.sure_pay:
                // Payment reuses the payment type stored on the order.
                HttpServiceApi.toPay(this, orderVo.getOrderCode(), orderVo.getPayType());
                break;
            case R.id.sure_order:
                changeStatus(orderVo.getOrderCode(), OrderStatusType.finish.getSequenceId(), "确认收货", "您确认已经收到商品了吗？");
                break;

            case R.id.go_shop:
                // Each commodity list is passed as JSON under "list1" or "list2", and only when it
                // has items.
                if (orderVo.getOrderCommoditys() != null && orderVo.getOrderCommoditys().size() > 0) {
                    intentMap.put("list1", JsonTools.toJson(orderVo.getOrderCommoditys()));
                }
                if (orderVo.getIntegralOrderCommoditys() != null && orderVo.getIntegralOrderCommoditys().size() > 0) {
                    intentMap.put("list2", JsonTools.toJson(orderVo.getIntegralOrderCommoditys()));
                }
                startActivity(OrderPayActivity.class, intentMap);
                break;
            case R.id.go_sh:
                // Opens the after-sales list with the just-cleared, empty map.
                startActivity(OrderShListActivity.class, intentMap);
                break;
        }
    }

    /**
     * Applies a status pushed by broadcast: the screen is redrawn at once with the new status,
     * then reloaded so server data replaces the local guess; codes for another order, or no loaded
     * order, are ignored.
     */
    public void changeStatus(String orderCode, int status) {
        if (orderVo != null && orderVo.getOrderCode().equals(orderCode)) {
            orderVo.setStatus(status);
            setData();
            load(orderCode);
        }
    }

    /**
     * Shows the dialog and sends the update only on confirm; this method redraws nothing, so the
     * screen changes only when a later broadcast or resume reloads it.
     */
    private void changeStatus(final String orderCode, final int status, String title, String msg) {
        new BaseSureDialog(this, title, msg, new BaseSureDialog.BaseSureCallback() {
            @Override
            public void sure() {
                HttpServiceApi.updateOrderStatus(orderCode, status);
            }
        });
    }
}
