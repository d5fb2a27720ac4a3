/*
 * Lets the user pick one saved address for an order. It reuses the address_list layout, hides the
 * add button and the zw view, and shows start_address_btn, which opens AddressListActivity for
 * managing addresses. The list comes from the same getAddressList request and is reloaded whenever
 * an upAddressListActivity broadcast arrives, for example after edits on the management screen.
 * Tapping a row sends the address as JSON in an upOrderDetailActivity broadcast and finishes.
 */
package com.melnevan.dialeiapp.view.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Address;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.listview.XListView;
import com.raltenia.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * desc 地址选择界面
 */

public class AddressSelectListActivity extends BaseActivity {

    @BindView(R.id.no_address_img)
    LinearLayout noAddressImg;

    /**
     * Backing list for normalAdapter, cleared and refilled in place by load.
     */
    List<Address> list = new ArrayList<>();
    @BindView(R.id.zw)
    View zw;
    @BindView(R.id.address_add_btn)
    LinearLayout addressAddBtn;
    @BindView(R.id.start_address_btn)
    View startAddressBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("地址选择");
        setListview();
        load();
    }

    /**
     * Called from onCreate after ButterKnife.bind, so the bound views exist here. super.setView
     * runs first, then this screen's visibility changes are applied.
     */
    @Override
    protected void setView() {
        super.setView();
        zw.setVisibility(View.GONE);
        addressAddBtn.setVisibility(View.GONE);
        startAddressBtn.setVisibility(View.VISIBLE);
        // The manage button opens AddressListActivity, whose changes come back here through the
        // upAddressListActivity broadcast.
        startAddressBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               startActivity(AddressListActivity.class);
            }
        });
    }

    /**
     * Parses the response the same way as AddressListActivity, except that a missing or
     * list-shaped content hides the empty view instead of showing it.
     */
    private void load() {
        HttpServiceApi.getAddressList(new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                if (map.get("content") != null && !(map.get("content") instanceof List)) {
                    Map<String, Object> content = (Map<String, Object>) map.get("content");
                    // A missing or non-list addressItemList shows the empty view and leaves any
                    // existing rows in place.
                    if (!(content.get("addressItemList") instanceof List)) {
                        noAddressImg.setVisibility(View.VISIBLE);
                    } else {
                        List<Map<String, Object>> cList = (List<Map<String, Object>>) content.get("addressItemList");
                        if (cList.size() > 0) {
                            noAddressImg.setVisibility(View.GONE);
                            list.clear();
                            list.addAll(JsonTools.listToListBean(cList, Address.class));
                            // normalAdapter is already set because setListview runs before load in
                            // onCreate.
                            normalAdapter.notifyDataSetChanged();
                        } else {
                            list.clear();
                            if(normalAdapter!=null){
                                normalAdapter.notifyDataSetChanged();
                            }
                            noAddressImg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    noAddressImg.setVisibility(View.GONE);
                }
                // The refresh indicator is stopped on every branch of a successful response.
                normalListview.stopRefreshData();
            }
        });
    }

    @Override
    public void receiveBroad(Context context, Intent intent, String tag) {
        super.receiveBroad(context, intent, tag);
        // Reloads on each upAddressListActivity broadcast without reading its id or type.
        if (tag.equals(MyBroadReceiveFlag.upAddressListActivity)) {
            load();
        }

    }

    private void setListview() {
        normalListview.setPullRefreshEnable(true);
        normalListview.setPullLoadEnable(false);
        normalListview.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                load();
            }

            @Override
            public void onLoadMore() {

            }
        });
        normalAdapter = new KJAdapter<Address>(normalListview, list, R.layout.address_select_item) {
            @Override
            public void convert(AdapterHolder helper, final Address item, boolean isScrollState, int position) {
                super.convert(helper, item, isScrollState, position);
                // Unlike the management list, district and street are each preceded by two spaces.
                String detail=item.getProvinceName() + " " + item.getCityName() + "  " + item.getDistrictName() + "  " + item.getAddress();
                helper.setText(R.id.address_name, item.getName());
                helper.setText(R.id.address_phone,item.getPhone());
                // For defaultFlag 1, a red "[默认地址]" (default address) label is prepended through
                // Html.fromHtml. Other rows show the plain text.
                if (item.getDefaultFlag() == 1) {
                    helper.setText(R.id.address_detail, Html.fromHtml("<font color='#b6001a'>[默认地址]</font>" + detail));
                } else {
                    helper.setText(R.id.address_detail,detail);
                }
                //选择地址
                helper.getView(R.id.address_select_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        // The "address" key and JSON form match what AddressListActivity sends
                        // under the same broadcast tag.
                        map.put("address", JsonTools.toJson(item));
                        Tools.sendReceiveBroad(MyBroadReceiveFlag.upOrderDetailActivity, map);
                        AddressSelectListActivity.this.finish();
                    }
                });
            }
        };
        normalListview.setAdapter(normalAdapter);
    }


    /**
     * Bound to address_add_btn, which setView hides, so this runs only if that button is made
     * visible again. It opens the management list, not the edit screen.
     */
    @OnClick(R.id.address_add_btn)
    public void onClick() {
        startActivity(AddressListActivity.class);
    }


}
