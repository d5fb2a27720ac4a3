/*
 * Shows an order-confirmation screen for the cash items and points items passed in as JSON intent
 * extras, totals them against the user's wallet and points balances, and submits the order for
 * payment. The requestVo field is the shared state. setView, load, the click handler, the date
 * picker and receiveBroad each fill parts of it, and pay adds the items before sending it. Calls
 * must run in this order: onCreate binds the views, the getWalletAndAddress callback stores the
 * balances and addresses, and then load builds the lists, whose sum calls read those balances.
 * After submission, orderCode makes the next onResume swap this screen for the order detail
 * screen, and pay result broadcasts remove the bought items from the local cart tables.
 */
package com.melnevan.dialeiapp.view.shop;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Address;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.bean.shop.OrderRequestVo;
import com.melnevan.dialeiapp.bean.shop.OrderStatusType;
import com.melnevan.dialeiapp.bean.shop.PayVo;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.simcupx.Pay;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.listview.MesureListview;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class OrderPayActivity extends BaseActivity {


    /**
     * Views injected by ButterKnife.bind in onCreate. They are null before that call, so setView
     * and everything after it must run after binding.
     */
    @BindView(R.id.shop_list1)
    MesureListview shopList1;
    @BindView(R.id.shop_list2)
    MesureListview shopList2;
    @BindView(R.id.shop_totalprice)
    TextView shopTotalprice;
    @BindView(R.id.shop_list3)
    MesureListview shopList3;
    @BindView(R.id.order_address_icon1)
    ImageView orderAddressIcon1;
    @BindView(R.id.order_address_name1)
    TextView orderAddressName1;
    @BindView(R.id.order_address_value)
    TextView orderAddressValue;
    @BindView(R.id.order_address_icon2)
    ImageView orderAddressIcon2;
    @BindView(R.id.select_wx_img)
    ImageView selectWxImg;
    @BindView(R.id.select_zfb_img)
    ImageView selectZfbImg;
    @BindView(R.id.order_coupon_tx)
    TextView orderCouponTx;
    @BindView(R.id.order_address_time)
    View orderAddressTimeMain;
    @BindView(R.id.order_address_time_tx)
    TextView orderAddressTimeTx;
    @BindView(R.id.order_detail_main)
    View orderDetailMain;
    @BindView(R.id.pay_type_main)
    View payTypeMain;
    /**
     * Set from the submit response. A non-empty value tells onResume that the order already exists
     * on the server.
     */
    private String orderCode;


    /**
     * Built up across the screen. Extract type 1 is pickup and 2 is logistics delivery. Pay type 1
     * or 2 is picked by the user, and 3 is set by sum when the cash total needs no external
     * payment.
     */
    private OrderRequestVo requestVo = new OrderRequestVo();

    /**
     * Cash items and points items. Each stays null when its intent extra is missing or empty.
     */
    private List<Commodity> list1;
    private List<Commodity> list2;

    /**
     * Balances kept as the server's strings. sum and setActivityList parse them with
     * Double.parseDouble, so non-numeric text would throw NumberFormatException.
     */
    private String walletValidAmount;
    private String integralAmount;

    /**
     * Starts as the server's default address and is replaced by an address chosen through
     * receiveBroad.
     */
    private Address address;

    /**
     * Header and footer of each item list, kept so sum can find the count and total labels. head1
     * is set only when list1 is non-empty, and head2 only when list2 is non-empty.
     */
    private View head1;
    private View foot1;
    private View head2;
    private View foot2;
    private String zitiAddress;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_pay);
        ButterKnife.bind(this);
        setView();
        // Stays hidden until the getWalletAndAddress callback gets a content map, so the form is
        // not used before the balances are known.
        orderDetailMain.setVisibility(View.GONE);
        getWalletAndAddress();
    }

    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes straight after onCreate. Later resumes mean the user came back
        // from another screen, and a stored orderCode then means the order was already submitted.
        if (isFirst)
            isFirst = false;
        else {
            if (orderCode != null && !orderCode.equals("")) {
                //表示已经提交了订单
                finish();
                Map<String, Object> intentMap = new HashMap<>();
                intentMap.put("orderCode", orderCode);
                startActivity(OrderDetailActivity.class, intentMap);
            }
        }
    }

    /**
     * Fetches the balances, the default address and the pickup address, fills requestVo with them,
     * and only then calls load. The order matters because sum reads walletValidAmount and
     * integralAmount.
     */
    private void getWalletAndAddress() {
        HttpServiceApi.getWalletAndAddress(new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                // Without a content map the screen shows a toast and closes, so it never stays
                // open without balances.
                if (map.get("content") != null && map.get("content") instanceof Map) {
                    orderDetailMain.setVisibility(View.VISIBLE);
                    Map<String, Object> data = (Map<String, Object>) map.get("content");

                    if (data.get("zitiAddress") != null) {
                        zitiAddress = data.get("zitiAddress").toString();
                    }
                    if (data.get("defaultAddress") != null && data.get("defaultAddress") instanceof Map) {
                        Map<String, Object> defaultAddress = (Map<String, Object>) data.get("defaultAddress");
                        address = JsonTools.mapToBean(defaultAddress, Address.class);
                    }
                    if (data.get("walletValidAmount") != null) {
                        walletValidAmount = data.get("walletValidAmount").toString();
                    }
                    if (data.get("integralAmount") != null) {
                        integralAmount = data.get("integralAmount").toString();
                    }
                    orderAddressValue.setText("");
                    //默认地址为自提地址
                    if (zitiAddress != null) {
                        orderAddressValue.setText(zitiAddress);
                        requestVo.setZitiAddress(zitiAddress);
                    }
                    // Copies the default address into requestVo so logistics mode passes the
                    // address check in pay without any further choice.
                    if (address != null) {
                        requestVo.setPhone(address.getPhone());
                        requestVo.setMemberName(address.getName());
                        requestVo.setAddress(address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress());
                    }

                    load();
                } else {
                    Tools.toast("网络异常,请稍后再试");
                    finish();
                }
            }
        });
    }

    @Override
    public void receiveBroad(Context context, Intent intent, String flag) {
        super.receiveBroad(context, intent, flag);
        // This flag is sent back after an address is chosen in AddressListActivity. The new
        // address is always stored, but the label and requestVo change only while logistics mode
        // (type 2) is active.
        if (flag.equals(MyBroadReceiveFlag.upOrderDetailActivity)) {
            //地址选择后跳转回来
            if (intent.getStringExtra("address") != null) {
                address = JsonTools.toBean(intent.getStringExtra("address"), Address.class);
                if (requestVo.getExtractType() == 2) {
                    //表示物流地址
                    orderAddressValue.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress());
                    requestVo.setAddress(address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress());
                }
            }
        } else if ((flag.equals(MyBroadReceiveFlag.paySuccess) || flag.equals(MyBroadReceiveFlag.payFail))
                && !(ActivityUtil.getActivityList().get(ActivityUtil.getActivityList().size() - 2) instanceof ShopDetailActivity)) {
            //订单支付后删除购物车中的购买商品
            cleanCar();
        }
    }

    @Override
    protected void setView() {
        super.setView();
        titleTX.setText("订单详情");


        // Starts in pickup mode with the date row visible. load switches to logistics mode once
        // the server data has arrived.
        orderAddressName1.setText("自提地址");
        orderAddressTimeMain.setVisibility(View.VISIBLE);
        orderAddressIcon1.setImageResource(R.drawable.select_icon3);
        orderAddressIcon2.setImageResource(R.drawable.select_icon1);

        orderCouponTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.toast("暂无优惠券");
            }
        });
    }

    /**
     * Parses the list1 and list2 extras into commodity lists. Each list is parsed only when its
     * extra is non-empty, so a screen with only cash items leaves list2 null.
     */
    private void load() {
        String json1 = getIntent().getStringExtra("list1");
        String json2 = getIntent().getStringExtra("list2");
        //有些页面没有List2
        if (json1 != null && !json1.equals("")) {
            list1 = JsonTools.toListBean(getIntent().getStringExtra("list1"), Commodity.class);
        }
        if (json2 != null && !json2.equals("")) {
            list2 = JsonTools.toListBean(getIntent().getStringExtra("list2"), Commodity.class);
        }

        // Each setListView call with a non-empty list runs sum. The second call recomputes the
        // totals after head2 exists, so the final figures cover both lists.
        setListView(shopList1, list1, false);
        setListView(shopList2, list2, true);

        if (address == null && requestVo.getExtractType() == 2) {
            orderAddressValue.setText("请选择地址");
        }

        orderAddressTimeTx.setText("请选择日期");
        //默认选中物流地址
        orderAddressName1.setText("物流地址");
        orderAddressTimeMain.setVisibility(View.GONE);
        orderAddressIcon1.setImageResource(R.drawable.select_icon1);
        orderAddressIcon2.setImageResource(R.drawable.select_icon3);
        orderAddressValue.setText("");
        if (address != null) {
            orderAddressValue.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress());
        }
        requestVo.setExtractType(2);
    }

    /**
     * Hides the list when its items are null or empty. Otherwise it adds a header and footer,
     * stores them in head1/foot1 or head2/foot2 according to isIntergral, recalculates totals, and
     * binds a read-only row adapter.
     */
    public void setListView(MesureListview listview, List<Commodity> list, boolean isIntergral) {
        if (list != null && list.size() != 0) {
            listview.setVisibility(View.VISIBLE);

            final View head = View.inflate(this, R.layout.shopcar_head, null);
            final View foot = View.inflate(this, R.layout.shopcar_foot, null);
            final TextView className = head.findViewById(R.id.shopcar_classname);
            final TextView classRemark = head.findViewById(R.id.shopcar_classname_remark);

            head.findViewById(R.id.shopcar_head_selectall).setVisibility(View.GONE);

            // The header and footer are attached before setAdapter.
            listview.addHeaderView(head);
            listview.addFooterView(foot);

            if (isIntergral) {

                head2 = head;
                foot2 = foot;
                className.setText("积分商品");
                classRemark.setText("（积分消费支付）");
            } else {
                head1 = head;
                foot1 = foot;
                className.setText("会员商品");
                classRemark.setText("（需要现金消费支付）");
            }

            // sum reads only the lists and the saved header and footer, so it can run before the
            // adapter is set.
            sum();

            // Reuses the cart row layout with the selection and quantity controls hidden and an
            // "x" count shown. For example, price "12.5" and num 2 show "¥12.5" and "x2", or
            // "12.5积分" for a points item.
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
                    if (isIntergral)
                        helper.setText(R.id.shop_list_price, item.getPrice() + "积分");
                    helper.setText(R.id.shop_list_spec, "/" + item.getUnit());
                    helper.setText(R.id.shopcar_num, "" + item.getNum());
                    helper.setText(R.id.shopcar_order_num, "x" + item.getNum());
                    ImageTools.display(helper.getView(R.id.shop_list_img), item.getThumbnail());
                }
            };
            listview.setAdapter(adapter);
        } else {
            listview.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the cost breakdown rows. For example, price 100, price2 0, walletValidAmount "30" and
     * integralAmount "0" give a goods-amount row of ¥100 and a wallet row of -¥30. A wallet of
     * "150" would be capped by Math.min at -¥100.
     */
    public void setActivityList(MesureListview listview, double price, double price2) {
        List<Map<String, String>> activityList = new ArrayList<>();

        if (price != 0) {
            Map<String, String> map1 = new HashMap<>();
            map1.put("key", "商品金额");
            map1.put("value", "¥" + Tools.NumberFormat(price + ""));
            activityList.add(map1);
        }
        if (price2 != 0) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("key", "商品积分");
            map2.put("value", Tools.NumberFormat(price2 + "") + "积分");
            activityList.add(map2);
        }
        // Only a null, empty or exact "0" string suppresses a deduction row. A positive wallet
        // balance adds its row even when price is 0, and the row then shows -¥0.
        if (walletValidAmount != null && !walletValidAmount.equals("") && !walletValidAmount.equals("0")) {
            Map<String, String> map2 = new HashMap<>();
            map2.put("key", "可用现金余额抵扣");
            double d = Double.parseDouble(walletValidAmount);
            double v = Math.min(price, d);
            map2.put("value", "-¥" + Tools.NumberFormat(v + ""));
            activityList.add(map2);
        }
        if (integralAmount != null && !integralAmount.equals("") && !integralAmount.equals("0")) {
            Map<String, String> map3 = new HashMap<>();
            map3.put("key", "可用积分抵扣");
            double d = Double.parseDouble(integralAmount);
            double v = Math.min(price2, d);
            map3.put("value", "-" + Tools.NumberFormat(v + "") + "积分");
            activityList.add(map3);
        }


        BaseAdapter adapter = new KJAdapter<Map<String, String>>(listview, activityList, R.layout.order_foot_activity_item) {
            @Override
            public void convert(AdapterHolder helper, Map<String, String> item, boolean isScrolling, int position) {
                super.convert(helper, item, isScrolling, position);
                helper.setText(R.id.order_foot_activity_key, item.get("key"));
                helper.setText(R.id.order_foot_activity_value, item.get("value"));

                TextView value = helper.getView(R.id.order_foot_activity_value);
                // The first row and the two gross-amount rows use dark text. The deduction rows
                // use the orange highlight.
                if (position == 0 || item.get("key").equals("商品金额") || item.get("key").equals("商品积分")) {
                    value.setTextColor(Color.parseColor("#ff333333"));
                } else
                    value.setTextColor(Color.parseColor("#ffff7f00"));
            }
        };
        listview.setAdapter(adapter);
    }


    /**
     * Computes the item count and gross total for each list, then the payable amounts xj = max(tp1
     * − wallet, 0) and jf = max(tp2 − points, 0). For example, tp1 = 25 with wallet 10 and tp2 =
     * 300 with points 500 gives "¥ 15 现金+ 0 积分", with 15 passed through Tools.NumberFormat.
     */
    private void sum() {
        //统计list1
        double tp1 = 0;
        // head1 is non-null only after setListView received a non-empty list1, so list1 cannot be
        // null inside this loop.
        if (head1 != null) {
            TextView totalNum1 = head1.findViewById(R.id.shopcar_head_totalnum);
            TextView totalPrice1 = foot1.findViewById(R.id.shopcar_totalprice);
            int tn1 = 0;

            for (Commodity commodity : list1) {
                tn1 += commodity.getNum();
                // An item with a null or empty price still adds to the item count but adds nothing
                // to the total.
                if (commodity.getPrice() != null && !commodity.getPrice().equals("")) {
                    tp1 += Double.parseDouble(commodity.getPrice()) * commodity.getNum();
                }
            }
            totalNum1.setText("共" + tn1 + "件");
            totalPrice1.setText("¥" + Tools.NumberFormat(tp1 + ""));
            if (tp1 == 0) totalPrice1.setText("¥0");
        }

        //统计list2
        double tp2 = 0;
        if (head2 != null) {
            TextView totalNum2 = head2.findViewById(R.id.shopcar_head_totalnum);
            TextView totalPrice2 = foot2.findViewById(R.id.shopcar_totalprice);
            int tn2 = 0;

            for (Commodity commodity : list2) {
                tn2 += commodity.getNum();
                if (commodity.getPrice() != null && !commodity.getPrice().equals("")) {
                    tp2 += Double.parseDouble(commodity.getPrice()) * commodity.getNum();
                }
            }
            totalNum2.setText("共" + tn2 + "件");
            totalPrice2.setText(Tools.NumberFormat(tp2 + "") + "积分");
            if (tp2 == 0) totalPrice2.setText("0积分");
        }
        // When both lists are null the method stops before the summary. Only the per-list labels,
        // if any, have been updated.
        if (list1 == null && list2 == null)
            return;
        String price = "";
        // A missing balance counts as zero deduction.
        double w = walletValidAmount == null ? 0 : Double.parseDouble(walletValidAmount);
        double i = integralAmount == null ? 0 : Double.parseDouble(integralAmount);
        double xj = 0;
        double jf = 0;
        if (tp1 - w > 0) xj = tp1 - w;
        if (tp2 - i > 0) jf = tp2 - i;

        if (tp1 != 0) {
            price = "¥ " + Tools.NumberFormat(xj) + " 现金";
            if (xj == 0) price = "¥ 0 现金";
        }
        if (tp1 != 0 && tp2 != 0)
            price += "+";
        if (tp2 != 0) {
            price += jf == 0 ? " 0 积分" : " " + Tools.NumberFormat(jf) + " 积分";
        }
        shopTotalprice.setText(price);


        // The breakdown is given the gross totals. The deductions are capped inside
        // setActivityList.
        setActivityList(shopList3, tp1, tp2);


        //现金商品金额为零或被余额完全抵扣时不需要微信或支付宝支付
        if (tp1 == 0 || tp1 - w <= 0) {
            payTypeMain.setVisibility(View.GONE);
            requestVo.setPayType(3);
        }
    }

    /**
     * ButterKnife routes clicks on the listed ids here. An id with no case in the switch falls
     * through without any effect.
     */
    @OnClick({R.id.order_address_time, R.id.order_address_btn1, R.id.order_address_btn2, R.id.order_address_btn, R.id.shopcar_submit_order, R.id.select_wx_btn, R.id.select_zfb_btn, 2131165713})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_address_time:
                selectDate(orderAddressTimeTx);
                break;
            case R.id.order_address_btn1:
                // Pickup mode shows the pickup address and the date row. requestVo.address is not
                // changed here; pay replaces it with zitiAddress at submission.
                orderAddressName1.setText("自提地址");
                orderAddressTimeMain.setVisibility(View.VISIBLE);
                orderAddressIcon1.setImageResource(R.drawable.select_icon3);
                orderAddressIcon2.setImageResource(R.drawable.select_icon1);
                orderAddressValue.setText("");
                if (zitiAddress != null) {
                    orderAddressValue.setText(zitiAddress);
                }
                requestVo.setExtractType(1);
                break;
            case R.id.order_address_btn2:
                orderAddressName1.setText("物流地址");
                orderAddressTimeMain.setVisibility(View.GONE);
                orderAddressIcon1.setImageResource(R.drawable.select_icon1);
                orderAddressIcon2.setImageResource(R.drawable.select_icon3);
                orderAddressValue.setText("");
                if (address != null) {
                    orderAddressValue.setText(address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress());
                }
                requestVo.setExtractType(2);
                break;
            case R.id.order_address_btn:
                // The address list opens only in logistics mode. The chosen address comes back
                // through receiveBroad.
                if (requestVo.getExtractType() == 2) {
                    //表示当前活动的物流地址选项
                    startActivity(AddressListActivity.class);
                }
                break;
            case R.id.select_wx_btn:
                // select_icon3 marks the active option and select_icon1 the inactive one. The same
                // pairing is used for the address mode icons.
                selectWxImg.setImageResource(R.drawable.select_icon3);
                selectZfbImg.setImageResource(R.drawable.select_icon1);
                requestVo.setPayType(2);
                break;
            case R.id.select_zfb_btn:
                selectZfbImg.setImageResource(R.drawable.select_icon3);
                selectWxImg.setImageResource(R.drawable.select_icon1);
                requestVo.setPayType(1);
                break;
            case R.id.shopcar_submit_order:
                pay();
                break;
        }
    }

    /**
     * Checks that the chosen mode is complete before submitting. Pickup needs a date from
     * selectDate, and logistics needs an address from the default address or receiveBroad.
     */
    private void pay() {
        if (requestVo.getExtractType() == 1) {
            if (requestVo.getZitiTime() == null || requestVo.getZitiTime().equals("")) {
                Tools.toast("请选择自提时间");
                return;
            }
        } else if (requestVo.getExtractType() == 2) {
            if (requestVo.getAddress() == null || requestVo.getAddress().equals("")) {
                Tools.toast("请选择收货地址");
                return;
            }
        }
        // Cash items come first, then points items, in one list sent to the server.
        List<Commodity> list = new ArrayList<>();
        if (list1 != null) {
            list.addAll(list1);
        }
        if (list2 != null) {
            list.addAll(list2);
        }
        requestVo.setCommoditys(list);

        //把地址数据复制进request中
        if (address != null) {
            requestVo.setPhone(address.getPhone());
            requestVo.setMemberName(address.getName());
            requestVo.setAddress(address.getProvinceName() + " " + address.getCityName() + " " + address.getDistrictName() + " " + address.getAddress());
        }
        if (requestVo.getExtractType() == 1 && zitiAddress != null) {
            //自提地址
            requestVo.setAddress(zitiAddress);
        }

        HttpServiceApi.submitOrder(requestVo, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                if (map.get("content") != null && map.get("content") instanceof Map) {
                    Map<String, Object> data = (Map<String, Object>) map.get("content");

                    PayVo payVo = JsonTools.mapToBean(data, PayVo.class);
                    // Stored before payment starts, so that returning to this screen in onResume
                    // opens the order detail.
                    orderCode = payVo.getOrderCode();
                    //1是支付宝，2是微信
                    if (payVo.getPayType() == 1) {
                        Pay.aliPay(OrderPayActivity.this, payVo.getAliPay(), payVo.getOrderCode());
                    }
                    if (payVo.getPayType() == 2) {
                        Pay.wxPay(payVo.getWecahtPay(), payVo.getOrderCode());
                    }

                    // The paySuccess broadcast reaches receiveBroad, which cleans the cart under
                    // its ShopDetailActivity check. upOrderStatus carries the payed status id, and
                    // then this screen is replaced by the order detail screen.
                    if (payVo.getPayType() == 3) {
                        //如果全额抵扣，直接跳转到订单，并且发送支付成功的广播
                        Map<String, Object> intentMao = new HashMap<>();
                        intentMao.put("orderCode", orderCode);
                        intentMao.put("status", OrderStatusType.payed.getSequenceId());
                        Tools.sendReceiveBroad(MyBroadReceiveFlag.paySuccess, intentMao);
                        //刷新订单状态
                        Tools.sendReceiveBroad(MyBroadReceiveFlag.upOrderStatus, intentMao);

                        finish();
                        Map<String, Object> intentMap = new HashMap<>();
                        intentMap.put("orderCode", orderCode);
                        startActivity(OrderDetailActivity.class, intentMap);

                    }
                } else {
                    Tools.toast("获取支付参数失败");
                }

            }
        });
    }


    /**
     * For each bought item, removes the cart entries with the same commodity id from the cash
     * table (false) or the points table (true), then saves the remaining list back to that table.
     */
    private void cleanCar() {
        if (list1 != null && list1.size() > 0) {
            //从数据库删除购物车的购买商品
            List<Commodity> dblist = DBApi.getCommodity(false);
            for (Commodity commodity : list1) {
                for (int i = 0; i < dblist.size(); i++) {
                    Commodity dbCommodity = dblist.get(i);
                    if (commodity.getCommodityId() == dbCommodity.getCommodityId()) {
                        dblist.remove(i);
                    }
                }
            }
            DBApi.saveCommodity(dblist, false);
        }
        if (list2 != null && list2.size() > 0) {
            //从数据库删除购物车的购买商品
            List<Commodity> dblist = DBApi.getCommodity(true);
            for (Commodity commodity : list2) {
                for (int i = 0; i < dblist.size(); i++) {
                    Commodity dbCommodity = dblist.get(i);
                    if (commodity.getCommodityId() == dbCommodity.getCommodityId()) {
                        dblist.remove(i);
                    }
                }
            }
            DBApi.saveCommodity(dblist, true);
        }
    }


    /**
     * Opens a date picker starting at today and writes the chosen day to the label and to
     * requestVo.zitiTime.
     */
    private void selectDate(final TextView textView) {
        Calendar nowcalendar = Calendar.getInstance(TimeZone.getDefault());
        int year0 = nowcalendar.get(Calendar.YEAR);
        int month0 = nowcalendar.get(Calendar.MONTH);
        int day0 = nowcalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int myyear, int monthOfYear,
                                  int dayOfMonth) {
                // A new Calendar keeps the current time of day and only its date is changed.
                // Picking today therefore yields a time after the one captured when the dialog
                // opened and is accepted, while any earlier day is rejected with a toast.
                Calendar calendar = Calendar.getInstance();
                calendar.set(datePicker.getYear(), datePicker.getMonth(),
                        datePicker.getDayOfMonth());
                if (calendar.getTimeInMillis() < nowcalendar.getTimeInMillis()) {
                    Tools.toast("不能选择过去日期");
                } else {
                    // Formats the day as yyyy-MM-dd. pay only checks that this value is non-empty.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    String ledgerDate = sdf.format(calendar.getTime());
                    textView.setText(ledgerDate);

                    requestVo.setZitiTime(ledgerDate);
                }
            }

        }, year0, month0, day0);
        dpd.show();
    }

}
