/*
 * Shows a shopping cart split into a cash-paid member list and a points-paid list, both read from
 * local storage through DBApi.getCommodity(false/true). On every resume, load() refills the two
 * shared lists, binds each non-empty one once to its ListView with a header (class name, per-class
 * select-all, item count) and a footer (subtotal), and then requests recommendations. Row buttons
 * change quantity or selection, save the whole class list back with DBApi.saveCommodity, and call
 * sum(). sum() reads the lists and the stored header and footer views to refresh every total and
 * checkbox icon, and to switch between the recommendation area and the order bar. submit() passes
 * the selected items and the displayed total to OrderPayActivity.
 */
package com.melnevan.dialeiapp.view.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.BaseFragment;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.melnevan.dialeiapp.view.dialog.BaseSureDialog;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.GridView.MesureGridView;
import com.raltenia.core.ui.listview.MesureListview;
import com.raltenia.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * 加减+1-1
 *
 * 全选为所有列表中的，一个没选，就是不全选
 */

public class ShopCarFragment extends BaseFragment {


    @BindView(R.id.head_back)
    View headBack;
    @BindView(R.id.title_tx)
    TextView titleTx;

    @BindView(R.id.shopcar_totalprice)
    TextView shopcarTotalprice;
    @BindView(R.id.shopcar_selectall_img)
    ImageView shopcarSelectallImg;

    @BindView(R.id.shopcar_list1)
    MesureListview shopcarList1;
    @BindView(R.id.shopcar_list2)
    MesureListview shopcarList2;

    @BindView(R.id.tuijian_shop)
    MesureGridView tuijianShop;
    @BindView(R.id.tuijian_main)
    View tuijianMain;
    @BindView(R.id.submit_order_main)
    View submitOrderMain;
    private Unbinder unbinder;

    public ShopCarFragment() {
    }
    /**
     * When false, initView hides the back button. It defaults to true, so an instance built with
     * the no-argument constructor keeps the button visible.
     */
    boolean isFinish = true;
    /**
     * Stores the host activity used for inflating, finishing and starting screens. The annotation
     * suppresses the lint check against non-default fragment constructors.
     */
    @SuppressLint("ValidFragment")
    public ShopCarFragment(BaseActivity activity, boolean isFinish) {
        this.activity = activity;
        this.isFinish = isFinish;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.shopcar, container, false);
        unbinder = ButterKnife.bind(this, fragmentView);
        //新的列表视图要重新设置头尾和适配器
        adapter1 = adapter2 = null;
        // The headers are reset too, because setListView only adds a header and footer while
        // head1/head2 are null. Stale headers from the old view would leave the new ListView
        // without them.
        head1 = head2 = null;
        initView(fragmentView);
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the cart reflects quantity or selection changes saved to
        // storage while another screen was open.
        load();
    }

    @Override
    protected void initView(View fragmentView) {
        super.initView(fragmentView);
        if(!isFinish){
            headBack.setVisibility(View.GONE);
        }
        headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        titleTx.setText("购物车");
    }

    private void load() {
        // Clears and refills the same list instances instead of replacing them. The adapters and
        // row click handlers hold references to these lists, so new objects would leave them
        // pointing at stale data.
        commodities.clear();
        commodityIntegral.clear();
        commodities.addAll(DBApi.getCommodity(false));
        commodityIntegral.addAll(DBApi.getCommodity(true));
        // An adapter is built only once per view. If a list is empty on the first load,
        // setListView returns before creating one, so the adapter stays null and a later load
        // retries.
        if (adapter1 == null)
            setListView(shopcarList1, commodities, false);
        if (adapter2 == null)
            setListView(shopcarList2, commodityIntegral, true);
        // Totals are computed before notifying, so the headers and bottom bar match the refreshed
        // lists.
        sum();
        if (adapter1 != null)
            adapter1.notifyDataSetChanged();
        if (adapter2 != null)
            adapter2.notifyDataSetChanged();

        // Visibility is set again here because setListView only runs while the adapter is null.
        // Later loads must still hide a list that has become empty.
        if(commodities!=null&&commodities.size()!=0){
            shopcarList1.setVisibility(View.VISIBLE);
        }else {
            shopcarList1.setVisibility(View.GONE);
        }
        if(commodityIntegral!=null&&commodityIntegral.size()!=0){
            shopcarList2.setVisibility(View.VISIBLE);
        }else {
            shopcarList2.setVisibility(View.GONE);
        }
        loadTuijian();
    }

    private void loadTuijian() {
        // Runs on every load. Each successful response builds a new adapter for the grid,
        // replacing the previous one.
        HttpServiceApi.queryRecommend(new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                //页面已关闭，视图已解绑
                if (tuijianShop == null) return;
                // Unchecked cast: the response's "content" entry is expected to be a list of maps,
                // which JsonTools converts into Commodity beans.
                List<Map<String, Object>> list = (List<Map<String, Object>>) map.get("content");
                if (list == null || list.size() == 0) {
                    Tools.toast("此分类暂时没有数据");
                    return;
                }
                final List<Commodity> tuijianList = JsonTools.listToListBean(list, Commodity.class);
                KJAdapter<Commodity> specAdapter = new KJAdapter<Commodity>(tuijianShop, tuijianList, R.layout.tuijian_shop_list_item) {
                    @Override
                    public void convert(AdapterHolder helper, final Commodity item, boolean isScrolling, int position) {
                        super.convert(helper, item, isScrolling, position);

                        ImageView img = helper.getView(R.id.tuijian_shop_img);
                        ImageTools.display(img, item.getThumbnail());
                        helper.setText(R.id.tuijian_shop_name, item.getCommodityName());
                        helper.setText(R.id.tuijian_shop_price, item.getPrice());
                        View line = helper.getView(R.id.tuijian_shop_line);
                        line.setVisibility(View.VISIBLE);
                        // Hides the bottom divider while (position+1)*2 is below the item count.
                        // With 6 items, positions 0 and 1 (giving 2 and 4) hide it, and positions
                        // 2 to 5 show it.
                        if ((position+1) * 2 < tuijianList.size()) {
                            line.setVisibility(View.GONE);
                        }
                        helper.getView(R.id.right_line).setVisibility(View.VISIBLE);
                        // Only positions 2 and 5 drop the right divider. Every other cell shows
                        // it, because the visibility is reset just above for recycled views.
                        if(position==2||position==5){
                            helper.getView(R.id.right_line).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.tuijian_shop_main).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Map<String,Object> intentMap = new HashMap<>();
                                // The detail screen receives the commodity id as a string under
                                // the key "id".
                                intentMap.put("id",item.getCommodityId()+"");
                                activity.startActivity(ShopDetailActivity.class,intentMap);
                            }
                        });
                    }
                };
                tuijianShop.setAdapter(specAdapter);
                // Repeats sum()'s empty-cart switch, so the recommendations appear once they have
                // arrived.
                if(commodities.size()==0&&commodityIntegral.size()==0){
                    tuijianMain.setVisibility(View.VISIBLE);
                    submitOrderMain.setVisibility(View.GONE);
                }
            }
        });

    }

    //会员
    private List<Commodity> commodities = new ArrayList<>();
    //积分
    private List<Commodity> commodityIntegral = new ArrayList<>();

    /**
     * Null means the matching list has not yet been bound to the current view. load() and the
     * select methods check this before notifying.
     */
    private BaseAdapter adapter1;
    private BaseAdapter adapter2;

    public void setListView(MesureListview listview, final List<Commodity> list, final boolean isIntergral) {
        // An empty list is hidden and gets no adapter, header or footer, so head1/head2 stay null
        // and sum() skips that class.
        if(list==null||list.size()==0){
            listview.setVisibility(View.GONE);
            return;
        }else {
            listview.setVisibility(View.VISIBLE);
        }
        // A fresh header and footer are inflated on every call. They are attached only the first
        // time for this view, but they are always stored in head/foot for sum() to read.
        final View head = View.inflate(activity, R.layout.shopcar_head, null);
        final View foot = View.inflate(activity, R.layout.shopcar_foot, null);
        final TextView className = head.findViewById(R.id.shopcar_classname);
        TextView classRemark = head.findViewById(R.id.shopcar_classname_remark);
        // The header's select-all button toggles only this class's list; see selectClass.
        head.findViewById(R.id.shopcar_head_selectall_btn).setOnClickListener
                (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //全选当前列表
                        selectClass(list, isIntergral);
                    }
                });
        if (isIntergral) {
            if (head2 == null) {
                listview.addHeaderView(head);
                listview.addFooterView(foot);
            }
            // These must be stored before the sum() call below, which finds the count, subtotal
            // and checkbox views through head1/foot1 and head2/foot2.
            head2 = head;
            foot2 = foot;
            className.setText("积分商品");
            classRemark.setText("（积分消费支付）");
        } else {
            if (head1 == null) {
                listview.addHeaderView(head);
                listview.addFooterView(foot);
            }
            head1 = head;
            foot1 = foot;
            className.setText("会员商品");
            classRemark.setText("（需要现金消费支付）");
        }
        sum();
        BaseAdapter adapter = new KJAdapter<Commodity>(listview, list, R.layout.shopcar_item) {
            @Override
            public void convert(AdapterHolder helper, final Commodity item, boolean isScrolling, int position) {
                super.convert(helper, item, isScrolling, position);
                helper.setText(R.id.shop_list_name, item.getCommodityName());
                // Cash items show a "¥" prefix. For points items the next statement overwrites
                // this with a "积分" suffix.
                helper.setText(R.id.shop_list_price, "¥" + item.getPrice());
                if (isIntergral) {
                    helper.setText(R.id.shop_list_price, item.getPrice() + "积分");
                }
                helper.setText(R.id.shop_list_spec, "/" + item.getUnit());
                helper.setText(R.id.shopcar_num, item.getNum() + "");
                // A flag of 1 shows the selected icon; any other value shows the unselected icon.
                if (item.getIsSelect() == 1) {
                    helper.setImageResource(R.id.shopcar_select_img, R.drawable.select_icon2);
                } else {
                    helper.setImageResource(R.id.shopcar_select_img, R.drawable.select_icon1);
                }
                ImageTools.display(helper.getView(R.id.shop_list_img), item.getThumbnail());
                // The minus button and the count only appear for quantities above zero.
                if (item.getNum() > 0) {
                    helper.setText(R.id.shopcar_num, item.getNum() + "");
                    helper.getView(R.id.shopcar_reduce).setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.shopcar_num, "");
                    helper.getView(R.id.shopcar_reduce).setVisibility(View.GONE);
                }
                helper.getView(R.id.shopcar_add).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //最大为99，超过99就不加了
                        if (item.getNum() < 99) {
                            // The item is an element of list, which is the same instance as
                            // commodities or commodityIntegral. Saving that field in addAndreduce
                            // therefore persists the new quantity.
                            item.setNum(item.getNum() + 1);
                            helper.setText(R.id.shopcar_num, item.getNum() + "");
                            addAndreduce(isIntergral);
                        } else {
                            Tools.toast("添加太多了");
                        }
                        // Runs even when the cap blocks the increase, so the totals are always
                        // refreshed after a tap.
                        sum();
                    }
                });
                helper.getView(R.id.shopcar_reduce).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //到0就不减了
                        if (item.getNum() != 0) {
                            item.setNum(item.getNum() - 1);
                            helper.setText(R.id.shopcar_num, item.getNum() + "");
                            addAndreduce(isIntergral);
                        }
                        //到0就删除这个商品了（所以要在这重新保存）
                        if (item.getNum() == 0) {
                            list.remove(item);
                            DBApi.saveCommodity(list, isIntergral);
                            load();
                        }
                        sum();
                    }
                });
                helper.getView(R.id.shopcar_select_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the flag between 1 and 0 and redraws only this row's icon. The
                        // header and bottom select-all icons are updated through sum().
                        if (item.getIsSelect() == 1) {
                            item.setIsSelect(0);
                            helper.setImageResource(R.id.shopcar_select_img, R.drawable.select_icon1);
                        } else {
                            item.setIsSelect(1);
                            helper.setImageResource(R.id.shopcar_select_img, R.drawable.select_icon2);
                        }
                        DBApi.saveCommodity(list, isIntergral);
                        sum();
                    }
                });
            }
        };
        // The adapter is kept so load() and the select methods can refresh the list without
        // rebinding it.
        listview.setAdapter(adapter);
        if (isIntergral) {
            adapter2 = adapter;
        } else {
            adapter1 = adapter;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbinding, the view fields are null, which the recommendation callback checks
        // before touching them.
        unbinder.unbind();
    }


    private void delete() {
        // On confirmation, null is stored for both classes and load() rereads the lists, so the
        // screen shows whatever storage then returns.
        new BaseSureDialog(activity, "删除提示", "您确认清空购物车吗？", new BaseSureDialog.BaseSureCallback() {
            @Override
            public void sure() {
                DBApi.saveCommodity(null, false);
                DBApi.saveCommodity(null, true);
                load();
            }
        });
    }

    /**
     * Saves the whole class list that the changed item belongs to, not just the item.
     */
    private void addAndreduce(boolean isIntergral) {
        if (isIntergral) {
            DBApi.saveCommodity(commodityIntegral, isIntergral);
        } else {
            DBApi.saveCommodity(commodities, isIntergral);
        }
    }

    //选择种类
    private void selectClass(List<Commodity> list, boolean isIntergral) {
        // Once an item with flag 0 is found, that item and every later one are set to 1; earlier
        // items already had non-zero flags. For example, [1,0,1] becomes [1,1,1]. Only when no
        // flag is 0 does the second loop clear all flags, so [1,1] becomes [0,0]. An empty list
        // changes nothing.
        boolean isSelectAll = true;
        for (Commodity commodity : list) {
            if (commodity.getIsSelect() == 0) {
                isSelectAll = false;
            }
            if (!isSelectAll) {
                commodity.setIsSelect(1);
            }
        }
        if (isSelectAll) {
            for (Commodity commodity : list) {
                commodity.setIsSelect(0);
            }
        }
        DBApi.saveCommodity(list, isIntergral);
        sum();
        if (isIntergral) {
            if (adapter2 != null)
                adapter2.notifyDataSetChanged();
        } else {
            if (adapter1 != null)
                adapter1.notifyDataSetChanged();
        }
    }

    //全选
    private void selectAll() {
        // Applies the selectClass rule across both lists, points list first, with one shared flag.
        // If any item in either list has flag 0, everything from that item onward is selected, so
        // the whole cart ends up selected; otherwise everything is cleared.
        boolean isSelectAll = true;
        for (Commodity commodity : commodityIntegral) {
            if (commodity.getIsSelect() == 0) {
                isSelectAll = false;
            }
            if (!isSelectAll) {
                commodity.setIsSelect(1);
            }
        }
        for (Commodity commodity : commodities) {
            if (commodity.getIsSelect() == 0) {
                isSelectAll = false;
            }
            if (!isSelectAll) {
                commodity.setIsSelect(1);
            }
        }
        if (isSelectAll) {
            for (Commodity commodity : commodityIntegral) {
                commodity.setIsSelect(0);
            }
            for (Commodity commodity : commodities) {
                commodity.setIsSelect(0);
            }
            // This icon is set again by the sum() call below, which follows its own rule based on
            // the headers.
            shopcarSelectallImg.setImageResource(R.drawable.select_icon1);
        } else {
            shopcarSelectallImg.setImageResource(R.drawable.select_icon2);
        }
        DBApi.saveCommodity(commodities, false);
        DBApi.saveCommodity(commodityIntegral, true);
        sum();
        if (adapter1 != null)
            adapter1.notifyDataSetChanged();
        if (adapter2 != null)
            adapter2.notifyDataSetChanged();
    }

    /**
     * Cash and points totals are kept apart. Each class counts only items with a non-zero flag,
     * adding the quantity to the item count and price times quantity to the total; blank prices
     * add nothing. For example, a selected item priced "12.5" with quantity 2 adds 2 items and 25.
     */
    private void sum() {
        //积分和金钱不用互相加
        double tp1 = 0;
        double tp2 = 0;
        // These start true and only change inside a class that has a header. A class without a
        // header (an empty list) therefore never clears the bottom select-all icon.
        boolean isSelectAll1 = true;
        boolean isSelectAll2 = true;
        if (head1 != null) {
            ImageView selectall = head1.findViewById(R.id.shopcar_head_selectall);
            TextView totalNum1 = head1.findViewById(R.id.shopcar_head_totalnum);//共？件？
            TextView totalPrice1 = foot1.findViewById(R.id.shopcar_totalprice);//合计
            int tn1 = 0;
            for (Commodity commodity : commodities) {
                if (commodity.getIsSelect() == 0) {
                    isSelectAll1 = false;
                }
                if (commodity.getIsSelect() != 0) {
                    tn1 += commodity.getNum();
                    if (commodity.getPrice() != null && !commodity.getPrice().equals(""))
                        tp1 = tp1 + Double.parseDouble(commodity.getPrice()) * commodity.getNum();
                }
            }
            totalNum1.setText("共" + tn1 + "件");
            totalPrice1.setText("¥" + Tools.NumberFormat(tp1 + ""));
            // A zero total is written explicitly as "¥0" instead of the formatted value.
            if (tp1 == 0) {
                totalPrice1.setText("¥0");
            }
            if (isSelectAll1) {
                selectall.setImageResource(R.drawable.select_icon2);
            } else {
                selectall.setImageResource(R.drawable.select_icon1);
            }

        }
        if (head2 != null) {
            ImageView selectal2 = head2.findViewById(R.id.shopcar_head_selectall);
            TextView totalNum2 = head2.findViewById(R.id.shopcar_head_totalnum);
            TextView totalPrice2 = foot2.findViewById(R.id.shopcar_totalprice);
            int tn2 = 0;
            for (Commodity commodity : commodityIntegral) {
                if (commodity.getIsSelect() == 0) {
                    isSelectAll2 = false;
                }
                if (commodity.getIsSelect() != 0) {
                    tn2 += commodity.getNum();
                    if (commodity.getPrice() != null && !commodity.getPrice().equals(""))
                        tp2 = tp2 + Double.parseDouble(commodity.getPrice()) * commodity.getNum();
                }
            }
            totalNum2.setText("共" + tn2 + "件");
            totalPrice2.setText(Tools.NumberFormat(tp2 + "") + "积分");
            if (tp2 == 0) {
                totalPrice2.setText("0积分");
            }
            if (isSelectAll2) {
                selectal2.setImageResource(R.drawable.select_icon2);
            } else {
                selectal2.setImageResource(R.drawable.select_icon1);
            }
        }
        // With no headers (both lists empty on first binding), the bottom total and icon are left
        // as they are here; the empty-cart check below resets them.
        if (head1 == null && head2 == null) {
            //都不显示
        } else {
            if (isSelectAll1 && isSelectAll2) {
                shopcarSelectallImg.setImageResource(R.drawable.select_icon2);
            } else {
                shopcarSelectallImg.setImageResource(R.drawable.select_icon1);
            }
            // Builds the bottom total from the non-zero parts: "¥…现金", then "+" only when both
            // exist, then "…积分". If both totals are zero, the text is empty.
            String price = "";
            if (tp1 != 0) {
                price = "¥" + Tools.NumberFormat(tp1) + "现金";
            }
            if (tp1 != 0 && tp2 != 0) {
                price += "+";
            }
            if (tp2 != 0) {
                price = price + Tools.NumberFormat(tp2) + "积分";
            }
            shopcarTotalprice.setText(price);
        }
        // An empty cart always clears the bottom icon and total, whatever the header branches set.
        if (commodities.size() == 0 && commodityIntegral.size() == 0) {
            shopcarSelectallImg.setImageResource(R.drawable.select_icon1);
            shopcarTotalprice.setText("");
        }

        // Shows the recommendations and hides the order bar only when both lists are empty.
        if(commodities.size()==0&&commodityIntegral.size()==0){
            tuijianMain.setVisibility(View.VISIBLE);
            submitOrderMain.setVisibility(View.GONE);
        }else {
            tuijianMain.setVisibility(View.GONE);
            submitOrderMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交订单
     * 三种情况：购买会员商品：购买积分商品：两种都买
     * 先判断是否有选择
     */
    private void submit() {
        // Only items whose flag equals 1 are collected, while sum() counts any non-zero flag.
        List<Commodity> list1 = new ArrayList<>();
        List<Commodity> list2 = new ArrayList<>();
        if (commodities != null) {
            for (Commodity commodity : commodities) {
                if (commodity.getIsSelect() == 1) {
                    list1.add(commodity);
                }
            }
        }
        if (commodityIntegral != null) {
            for (Commodity commodity : commodityIntegral) {
                if (commodity.getIsSelect() == 1) {
                    list2.add(commodity);
                }
            }
        }
        // Nothing is submitted unless at least one item in either class is selected.
        if (list1.size() == 0 && list2.size() == 0) {
            Tools.toast("请先选择商品");
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("list1",JsonTools.toJson(list1));
            map.put("list2", JsonTools.toJson(list2));
            // Passes the bottom bar's displayed text as the order sum. It depends on sum() having
            // run after the last change, which every change handler does.
            map.put("sum", shopcarTotalprice.getText().toString());
            activity.startActivity(OrderPayActivity.class, map);
        }
    }

    /**
     * Written by setListView and read by sum(). Null means that class has no header in the current
     * view.
     */
    private View head1, head2;
    private View foot1, foot2;


    /**
     * ButterKnife routes the three bottom-bar controls here: clear cart, select all, and submit
     * order.
     */
    @OnClick({R.id.shopcar_clean, R.id.shopcar_selectall, R.id.shopcar_submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清空购物车
            case R.id.shopcar_clean:
                delete();
                break;
            //全选
            case R.id.shopcar_selectall:
                selectAll();
                break;
            //提交订单
            case R.id.shopcar_submit_order:
                submit();
                break;
        }
    }

}
