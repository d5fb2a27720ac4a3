/*
 * Shows the user's saved addresses in a pull-to-refresh list with actions to set a default, edit,
 * delete or add. load fetches the list from HttpServiceApi.getAddressList, refills the list shared
 * with normalAdapter and toggles the empty-state view. Setting a default, deleting and saving on
 * the edit screen all broadcast upAddressListActivity on success. receiveBroad handles that by
 * calling load again, so the rows re-sync from the server after each change. When the activity
 * just below it in ActivityUtil's list is OrderPayActivity, tapping a row returns that address
 * through an upOrderDetailActivity broadcast and closes.
 */
package com.melnevan.dialeiapp.view.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.melnevan.dialeiapp.view.dialog.BaseSureDialog;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.ui.listview.XListView;
import com.raltenia.core.utils.ActivityUtil;
import com.raltenia.core.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.kymjs.kjframe.widget.AdapterHolder;
import org.kymjs.kjframe.widget.KJAdapter;

/**
 * desc 地址管理
 */

public class AddressListActivity extends BaseActivity {

    /**
     * Empty-state view shown when the server returns no addresses or a response of the wrong
     * shape.
     */
    @BindView(R.id.no_address_img)
    LinearLayout noAddressImg;

    /**
     * Backing list handed to normalAdapter. load clears and refills this same instance, so
     * notifyDataSetChanged shows the new rows.
     */
    List<Address> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("地址管理");
        // setListview must run before load so that normalAdapter exists when the non-empty branch
        // calls notifyDataSetChanged without a null check.
        setListview();
        load();
    }

    private void load() {
        HttpServiceApi.getAddressList(new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                // content must be present and not a list, and it is then cast to a map. For
                // example, a null content or a JSON array shows the empty view.
                if (map.get("content") != null && !(map.get("content") instanceof List)) {
                    Map<String, Object> content = (Map<String, Object>) map.get("content");
                    // If addressItemList is missing or not a list, only the empty view is shown,
                    // and existing rows are left as they are.
                    if (!(content.get("addressItemList") instanceof List)) {
                        noAddressImg.setVisibility(View.VISIBLE);
                    } else {
                        List<Map<String, Object>> cList = (List<Map<String, Object>>) content.get("addressItemList");
                        if (cList.size() > 0) {
                            noAddressImg.setVisibility(View.GONE);
                            list.clear();
                            // Each raw map in cList is converted to an Address bean before being
                            // added.
                            list.addAll(JsonTools.listToListBean(cList, Address.class));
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
                    noAddressImg.setVisibility(View.VISIBLE);
                }
                // The pull-refresh indicator is stopped on every branch of a successful response.
                normalListview.stopRefreshData();
            }
        });
    }

    @Override
    public void receiveBroad(Context context, Intent intent, String tag) {
        super.receiveBroad(context, intent, tag);
        // Any upAddressListActivity broadcast triggers a full reload. Its id and type values are
        // not read here.
        if (tag.equals(MyBroadReceiveFlag.upAddressListActivity)) {
            load();
        }

    }

    private void setListview() {
        normalListview.setPullRefreshEnable(true);
        // Load-more is disabled and onLoadMore does nothing, because load always fetches the whole
        // list in one request.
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
        normalAdapter = new KJAdapter<Address>(normalListview, list, R.layout.address_list_item) {
            @Override
            public void convert(AdapterHolder helper, final Address item, boolean isScrollState, int position) {
                super.convert(helper, item, isScrollState, position);
                helper.setText(R.id.address_name, item.getName());
                helper.setText(R.id.address_phone,item.getPhone());
                // The detail line joins province, city, district and street with single spaces.
                helper.setText(R.id.address_detail, item.getProvinceName() + " " + item.getCityName() + " " + item.getDistrictName() + " " + item.getAddress());
                // defaultFlag 1 marks the default address with select_icon2, and every other value
                // shows select_icon1.
                if (item.getDefaultFlag() == 1) {
                    helper.setImageResource(R.id.address_defult_img, R.drawable.select_icon2);
                } else {
                    helper.setImageResource(R.id.address_defult_img, R.drawable.select_icon1);
                }

                //设置默认地址
                helper.getView(R.id.address_defult_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeDefult(item.getAddressId());
                    }
                });

                //修改地址
                helper.getView(R.id.address_edit_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        // The row is serialized under the "address" key, the key
                        // AddressEditActivity reads to enter edit mode.
                        map.put("address", JsonTools.toJson(item));
                        startDetailActivity(AddressEditActivity.class, map);
                    }
                });
                //删除地址
                helper.getView(R.id.address_delete_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delete(item.getAddressId());
                    }
                });
                helper.getView(R.id.address_item_main).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks at the second-to-last entry in ActivityUtil's activity list. Only
                        // when that entry is an OrderPayActivity does a row tap send the address
                        // back and close; otherwise the tap does nothing.
                        if(ActivityUtil.getActivityList().get(ActivityUtil.getActivityList().size()-2) instanceof OrderPayActivity){
                            Map<String, Object> map = new HashMap<String, Object>();
                            map.put("address", JsonTools.toJson(item));
                            Tools.sendReceiveBroad(MyBroadReceiveFlag.upOrderDetailActivity, map);
                            AddressListActivity.this.finish();
                        }
                    }
                });
            }
        };
        normalListview.setAdapter(normalAdapter);
    }


    /**
     * Opens the edit screen with no extras, so it starts in add mode.
     */
    @OnClick(R.id.address_add_btn)
    public void onClick() {
        startActivity(AddressEditActivity.class);
    }

    /**
     * Sends the id as a decimal string. On success it broadcasts a reload with type 1, which
     * brings back the updated defaultFlag values.
     */
    private void changeDefult(final long id) {
        HttpServiceApi.setAddressAsDefault(id + "", new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                upAddressList(id,1);
                Tools.toast("设置成功");
            }
        });
    }

    /**
     * Shows a confirmation dialog first. The delete request goes out only from its sure callback,
     * and a successful delete broadcasts a reload with type 2.
     */
    private void delete(final long id){
        new BaseSureDialog(this, "删除提示", "您确认删除此地址吗？", new BaseSureDialog.BaseSureCallback() {
            @Override
            public void sure() {
                HttpServiceApi.deleteAddress(id + "", new MyHttpCallBack() {
                    @Override
                    public void succuss(Map<String, Object> map) {
                        super.succuss(map);
                        upAddressList(id,2);
                        Tools.toast("删除成功");
                    }
                });
            }
        });
    }

    /**
     * Same broadcast as AddressEditActivity's. Type 0 comes from a save there, 1 from setting the
     * default and 2 from deleting.
     */
    private void upAddressList(long aid,int from){
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("id", aid);
        upMap.put("type", from);
        Tools.sendReceiveBroad(MyBroadReceiveFlag.upAddressListActivity, upMap);
    }


}
