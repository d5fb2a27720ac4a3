/*
 * Lists the user's orders, each with its commodities and their after-sales state. onCreate
 * configures the pull-to-refresh XListView and its adapter, then calls loadData(false). loadData
 * asks getShList for a page starting at an offset. load then refreshes or extends the shared list
 * field that backs normalAdapter and decides whether paging stays on. Each order row nests its own
 * commodity list through setCommodity; orders with four or more items show three until "more" is
 * tapped. A commodity row either opens OrderShDetailActivity or starts a request in
 * OrderShEditActivity, with extras passed through the shared intentMap.
 */
package com.melnevan.dialeiapp.view.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.ShCommodity;
import com.melnevan.dialeiapp.bean.shop.ShOrder;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.listview.MesureListview;
import com.raltenia.core.ui.listview.XListView;
import com.raltenia.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

public class OrderShListActivity extends BaseActivity {
    /**
     * normalAdapter is built over this reference, and load only mutates it in place; it never
     * replaces it.
     */
    private List<ShOrder> list = new ArrayList<>();
    /**
     * Reused for every navigation from this screen; each click handler clears it before adding its
     * extras.
     */
    Map<String, Object> intentMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_sh);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("售后");
        setListview();
        loadData(false);
    }


    private void loadData(final boolean loadMore) {
        // The offset is the number of orders already held when loading more, and 0 when
        // refreshing. For example, with 10 orders shown, load-more requests from offset 10.
        int lenth = list.size();
        if (!loadMore) {
            lenth = 0;
        }
        HttpServiceApi.getShList(lenth, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                Map<String, Object> res = (Map<String, Object>) map.get("content");
                // This local list shadows the field; it holds only the page that was just
                // received.
                List<Map<String, Object>> list = (List<Map<String, Object>>) res.get("orderList");
                // An empty or missing page still goes through load. On refresh that clears the
                // shown orders; on load-more it appends nothing. Either way paging is turned off,
                // because 0 is below 10.
                if (list == null || list.size() == 0) {
                    Tools.toast("此分类暂时没有数据");
                    if (normalListview != null) {
                        load(loadMore, new ArrayList<ShOrder>());
                    }
                } else {
                    load(loadMore, JsonTools.listToListBean(list, ShOrder.class));
                }
            }
        });
    }

    private void load(boolean loadMore, List<ShOrder> list) {
        // A refresh replaces the held orders, while load-more appends the new page after them.
        if (loadMore) {
            this.list.addAll(list);
        } else {
            this.list.clear();
            this.list.addAll(list);
        }
        // The check uses the size of the received page, not the total. A page of 7 is treated as
        // the last one and turns pull-up loading off, while a full page of 10 keeps it on.
        if (list.size() < 10) {
            normalListview.setPullLoadEnable(false);
        } else {
            normalListview.setPullLoadEnable(true);
        }
        // Stops the list's refresh indicator before the adapter redraws with the updated data.
        normalListview.stopRefreshData();
        normalAdapter.notifyDataSetChanged();
    }

    private void setListview() {
        normalListview.setPullRefreshEnable(true);
        // Pull-up loading starts off and is switched on by load only after a full page arrives.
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
        normalAdapter = new KJAdapter<ShOrder>(normalListview, list, R.layout.order_sh_item) {
            @Override
            public void convert(AdapterHolder helper, final ShOrder item, boolean isScrolling, final int position) {
                super.convert(helper, item, isScrolling, position);
                View moreBtn = helper.getView(R.id.sh_more);
                MesureListview mesureListview = helper.getView(R.id.sh_commodity_list);
                helper.setText(R.id.sh_ordercode, "订单编号: " + item.getOrderCode());
                helper.setText(R.id.sh_time, "下单时间: " + item.getCreateTime());
                final List<ShCommodity> commodities = item.getCommodityList();
                if (commodities != null && commodities.size() > 0) {
                    // An order with fewer than four commodities is marked expanded, so it never
                    // shows the more button. With four or more, it stays collapsed until isMore is
                    // set.
                    if (commodities.size() < 4) {
                        item.setMore(true);
                    }
                    if (item.isMore()) {
                        moreBtn.setVisibility(View.GONE);
                        setCommodity(mesureListview, commodities, item.getOrderCode());
                    } else {
                        // collapsed: show only the first three commodities
                        List<ShCommodity> temp = new ArrayList<>();
                        // Indexes 0 to 2 always exist here, because this branch is reached only
                        // with four or more commodities.
                        temp.add(commodities.get(0));
                        temp.add(commodities.get(1));
                        temp.add(commodities.get(2));
                        moreBtn.setVisibility(View.VISIBLE);
                        setCommodity(mesureListview, temp, item.getOrderCode());
                    }
                    moreBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The expanded state is stored on the ShOrder itself, so when
                            // notifyDataSetChanged re-runs convert, the row takes the full-list
                            // branch.
                            item.setMore(true);
                            normalAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        normalListview.setAdapter(normalAdapter);
    }


    private void setCommodity(MesureListview listview, List<ShCommodity> list, final String orderCode) {
        // A new nested adapter is built each time an order row is converted, over the list it is
        // given: either all the commodities or the first three.
        BaseAdapter adapter = new KJAdapter<ShCommodity>(listview, list, R.layout.order_sh_item_item) {
            @Override
            public void convert(AdapterHolder helper, final ShCommodity item, boolean isScrolling, final int position) {
                super.convert(helper, item, isScrolling, position);
                TextView status = helper.getView(R.id.sh_status);
                helper.setText(R.id.shop_list_name, item.getCommodityName());
                helper.setText(R.id.shop_list_spec, "数量: " + item.getCount());
                ImageView img = helper.getView(R.id.shop_list_img);
                ImageTools.display(img, item.getImgUrl());
                // Status 0 shows the apply button (sh_item_sqsh) and hides the status label. Any
                // other status hides the button and shows the label: 1 unprocessed, 2 processing,
                // 3 finished, 4 rejected.
                if (item.getStatus() != 0) {
                    helper.getView(R.id.sh_item_sqsh).setVisibility(View.GONE);
                    status.setVisibility(View.VISIBLE);
                    switch (item.getStatus()) {
                        case 1:
                            status.setText("未处理");
                            break;
                        case 2:
                            status.setText("处理中");
                            break;
                        case 3:
                            status.setText("已完成");
                            break;
                        case 4:
                            status.setText("已拒绝");
                            break;
                    }
                } else {
                    helper.getView(R.id.sh_item_sqsh).setVisibility(View.VISIBLE);
                    status.setVisibility(View.GONE);
                }
                helper.getView(R.id.shop_list_item_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only commodities that already have a request (non-zero status) open the
                        // detail screen. A status 0 row ignores this tap, so the apply button is
                        // its only action.
                        if (item.getStatus() != 0) {
                            intentMap.clear();
                            intentMap.put("orderCode", orderCode);
                            intentMap.put("commodityId", item.getCommodityId() + "");
                            startActivity(OrderShDetailActivity.class, intentMap);

                        }
                    }
                });
                helper.getView(R.id.sh_item_sqsh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        intentMap.clear();
                        intentMap.put("orderCode", orderCode);
                        // The whole commodity is sent as JSON; OrderShEditActivity parses it back
                        // into a ShCommodity with JsonTools.toBean.
                        intentMap.put("json", JsonTools.toJson(item));
                        startActivity(OrderShEditActivity.class, intentMap);
                    }
                });
            }
        };
        listview.setAdapter(adapter);
    }
}
