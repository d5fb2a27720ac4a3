/*
 * Shows a pageable, sortable list of commodities filtered by type, class id and search key, taken
 * from intent extras or later from setData. loadData asks the server for items starting at an
 * offset (0 to refresh, the current list size to load more) using the current sort column and
 * direction, and load merges the reply into commodityList, the same list the adapter wraps. Three
 * sort buttons call sort, which flips the direction on a repeated tap or switches column with
 * ascending order, restyles the buttons and reloads from the start. Tapping an item passes its
 * JSON to ShopDetailActivity.
 */
package com.melnevan.dialeiapp.view.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Commodity;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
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

public class ShopListActivity extends BaseActivity {

    @BindViews({R.id.shoplist_sort1_tx, R.id.shoplist_sort2_tx, R.id.shoplist_sort3_tx})
    List<TextView> shoplistSortTxs;
    @BindViews({R.id.shoplist_sort1_img, R.id.shoplist_sort2_img, R.id.shoplist_sort3_img})
    List<ImageView> shoplistSortImgs;
    @BindViews({R.id.shoplist_sort1_btn, R.id.shoplist_sort2_btn, R.id.shoplist_sort3_btn})
    List<View> shoplistSortBtns;
    @BindView(R.id.shop_isnull)
    View shopIsnull;
    @BindView(R.id.shopcar_num_main)
    View shopcarNumMain;
    @BindView(R.id.shopcar_num)
    TextView shopcarNum;

    private int classId;//商品库分类ID
    private int type;
    /**
     * The adapter is built on this same list object, so it is changed in place with clear and
     * addAll and never replaced.
     */
    private List<Commodity> commodityList = new ArrayList<>();
    private String key = "";
    /**
     * One-based index of the active sort button, matching i + 1 in setView and sort.
     */
    private int sortIndex = 1;
    private boolean asc = true;//是否正序

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_list);
        ButterKnife.bind(this);
        classId = getIntent().getIntExtra("classId", 0);
        type = getIntent().getIntExtra("type", 0);
        key = getIntent().getStringExtra("key");
        setView();
        setListview();
        loadData(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int carCount = DBApi.getCommodityCount();
        if (carCount == 0) {
            shopcarNumMain.setVisibility(View.GONE);
        } else {
            shopcarNumMain.setVisibility(View.VISIBLE);
            shopcarNum.setText("" + carCount);
        }
    }

    public int getClassId() {
        return classId;
    }

    /**
     * Replaces all three filters and reloads from the first page.
     */
    public void setData(int type, int classId, String key) {
        this.type = type;
        this.classId = classId;
        this.key = key;
        loadData(false);
    }

    @Override
    protected void setView() {
        super.setView();
        // Runs after ButterKnife.bind, and setOnClickListener replaces any earlier listener, so
        // taps on the three sort buttons end up in sort.
        for (int i = 0; i < shoplistSortBtns.size(); i++) {
            // Copy of i for the anonymous listener, which can only capture an effectively final
            // local.
            int j = i;
            shoplistSortBtns.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sort(j + 1);
                }
            });
        }
    }

    private void loadData(final boolean loadMore) {
        shopIsnull.setVisibility(View.GONE);
        // Server-side offset: with 20 items shown, a load-more asks from 20, while a refresh
        // always asks from 0.
        int lenth = commodityList.size();
        if (!loadMore) {
            lenth = 0;
        }
        HttpServiceApi.queryCommodityList(type, classId, key, lenth, sortIndex, asc, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                List<Map<String, Object>> list = (List) map.get("content");
                if (list == null || list.size() == 0) {
                    load(loadMore, new ArrayList<Commodity>());
                    // The empty-state view and toast appear only when the whole list is empty, not
                    // when a load-more simply returns nothing.
                    if (commodityList.isEmpty()) {
                        Tools.toast("此分类暂时没有数据");
                        shopIsnull.setVisibility(View.VISIBLE);
                    }
                } else {
                    load(loadMore, JsonTools.listToListBean(list, Commodity.class));
                }
            }
        });
    }

    private void load(boolean loadMore, List<Commodity> list) {
        if (loadMore) {
            commodityList.addAll(list);
        } else {
            commodityList.clear();
            commodityList.addAll(list);
        }
        // A page of fewer than 10 items is taken as the last page: a reply of 7 disables
        // pull-to-load, while 10 keeps it on.
        if (list.size() < 10) {
            normalListview.setPullLoadEnable(false);
        } else {
            normalListview.setPullLoadEnable(true);
        }
        // Ends the pull indicator whether the request was a refresh or a load-more.
        normalListview.stopRefreshData();
        normalAdapter.notifyDataSetChanged();
    }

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
        normalAdapter = new KJAdapter<Commodity>(normalListview, commodityList, R.layout.shop_list_item) {
            @Override
            public void convert(AdapterHolder helper, final Commodity item, boolean isScrolling, int position) {
                super.convert(helper, item, isScrolling, position);
                helper.setText(R.id.shop_list_name, item.getCommodityName());
                helper.setText(R.id.shop_list_remark, item.getIntroduce());
                // The price is shown as raw text here, without the formatting or points suffix
                // used on the detail page.
                helper.setText(R.id.shop_list_price, "¥" + item.getPrice());
                helper.setText(R.id.shop_list_spec, "/" + item.getUnit());
                ImageTools.display(helper.getView(R.id.shop_list_img), item.getThumbnail());
                helper.getView(R.id.shop_list_item_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<>();
                        // The detail page parses this JSON and skips its own network fetch.
                        map.put("json", JsonTools.toJson(item));
                        startActivity(ShopDetailActivity.class, map);
                    }
                });
            }
        };
        normalListview.setAdapter(normalAdapter);
    }


    @OnClick({R.id.shop_list_car_btn, R.id.main1_search_btn, R.id.shoplist_sort1_btn, R.id.shoplist_sort2_btn, R.id.shoplist_sort3_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shop_list_car_btn:
                startActivity(ShopCarActivity.class);
                break;
            case R.id.main1_search_btn:
                startActivity(ShopSearchActivity.class);
                break;
        }
    }

    private void sort(int index) {
        if (sortIndex == index) {
            // Tapping the active column again flips between ascending and descending.
            asc = asc ? false : true;
        } else {
            sortIndex = index;
            asc = true;
        }
        // All buttons are reset to grey text and the neutral icon, then the active one is set to
        // red with an up or down icon for its direction.
        for (int i = 0; i < shoplistSortImgs.size(); i++) {
            shoplistSortTxs.get(i).setTextColor(Color.parseColor("#ff666666"));
            shoplistSortImgs.get(i).setImageResource(R.drawable.sort_icon0);
            if (sortIndex == i + 1) {
                shoplistSortTxs.get(i).setTextColor(Color.parseColor("#fffc2626"));
                if (asc) {
                    shoplistSortImgs.get(i).setImageResource(R.drawable.sort_icon1);
                } else {
                    shoplistSortImgs.get(i).setImageResource(R.drawable.sort_icon2);
                }
            }
        }
        // A new sort order starts again from offset 0 and replaces the current list.
        loadData(false);
    }

}
