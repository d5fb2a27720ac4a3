/*
 * Lets the user add a new address or edit an existing one. If the launching intent carries a
 * non-empty "address" JSON string, it is parsed into the shared address object and its values fill
 * the form. Otherwise a fresh Address is used. The city picker writes province, city and district
 * names into that same object and broadcasts upAddressEditActivity, which receiveBroad handles by
 * redrawing the region text. Saving validates the form, copies name, phone and detail into the
 * object and posts it with HttpServiceApi.addAndModifyAddress. On success it broadcasts a reload
 * to the address list screens and closes.
 */
package com.melnevan.dialeiapp.view.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import com.raltenia.core.utils.Tools;
import com.lljjcoder.citypickerview.widget.CityPicker;

import java.util.HashMap;
import java.util.Map;

/**
 * desc 增加或者修改地址界面
 */

public class AddressEditActivity extends BaseActivity {

    @BindView(R.id.address_name)
    EditText addressName;
    @BindView(R.id.address_phone)
    EditText addressPhone;
    @BindView(R.id.address_city)
    TextView addressCity;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    /**
     * The one Address instance shared by the picker callback, receiveBroad and save. It starts
     * empty in add mode and is replaced by the parsed object in edit mode, so an edited address
     * keeps its addressId when sent.
     */
    private Address address=new Address();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_edit);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("新增地址");
        String addressStr=getIntent().getStringExtra("address");
        // A null or empty extra means add mode, and the title stays "新增地址". Any other value
        // switches to edit mode.
        if(addressStr!=null&&!addressStr.equals("")){
            titleTX.setText("修改地址");
            address= JsonTools.toBean(addressStr,Address.class);
            setData();
        }
    }

    @Override
    public void receiveBroad(Context context, Intent intent, String tag) {
        super.receiveBroad(context, intent, tag);
        if (tag.equals(MyBroadReceiveFlag.upAddressEditActivity)) {
            // Province, city and district names are concatenated with no separator, so a pick of
            // 上海市/上海市/闵行区 shows 上海市上海市闵行区.
            addressCity.setText(address.getProvinceName()+address.getCityName()+address.getDistrictName());
        }

    }


    /**
     * Each text field is filled only when its value is non-null. The region text is gated on the
     * district name alone, then joins all three names.
     */
    private void setData(){
        if(address.getName()!=null){
            addressName.setText(""+address.getName());
        }
        if(address.getPhone()!=null){
            addressPhone.setText(""+address.getPhone());
        }
        if(address.getAddress()!=null){
            addressDetail.setText(""+address.getAddress());
        }
        if(address.getDistrictName()!=null){
            addressCity.setText(address.getProvinceName()+address.getCityName()+address.getDistrictName());
        }
    }




    /**
     * Time of the last accepted tap on the city button, in milliseconds. It starts at 0, so the
     * first tap always opens the picker.
     */
    long time;
    @OnClick({R.id.address_city_btn, R.id.address_save_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_city_btn:
                // Taps within 2000 ms of the last accepted one are ignored. Taps at 1000 and 2500
                // ms open nothing on the second; a tap at 3000 opens the picker again.
                if (System.currentTimeMillis() - time >= 2000) {
                    time = System.currentTimeMillis();
                    selectAddress();
                }
                break;
            case R.id.address_save_btn:
                // Checks run in this order, and the first failure shows a toast and breaks out
                // without saving.
                String name=addressName.getText().toString();
                String phone=addressPhone.getText().toString();
                String detail=addressDetail.getText().toString();
                if (name.equals("")) {
                    Tools.toast("请填写姓名");
                    break;
                }
                if (phone.equals("")) {
                    Tools.toast("请填写手机号");
                    break;
                }
                // Only the length is checked, so any 11-character entry passes.
                if(phone.length()!=11){
                    Tools.toast("手机号格式输入不正确");
                    break;
                }
                if (detail.equals("")) {
                    Tools.toast("请填写详细地址");
                    break;
                }
                // The region is required but checked through the province name only, which the
                // picker always sets together with city and district.
                if (address.getProvinceName()==null||address.getProvinceName().equals("")) {
                    Tools.toast("请选择省市区");
                    break;
                }
                // The form values are written into the shared object only after every check
                // passes, so a rejected save leaves it unchanged.
                address.setName(name);
                address.setPhone(phone);
                address.setAddress(detail);
                save(address);
                break;
        }
    }

    /**
     * On the succuss callback it broadcasts a list reload with id 0 and type 0 and finishes the
     * screen. It then picks the toast from addressId: 0 gives "添加成功" (added), anything else gives
     * "修改成功" (modified).
     */
    private void save(final Address address){
        HttpServiceApi.addAndModifyAddress(address, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                upAddressList(0,0);
                finish();
               if(address.getAddressId()==0){
                   Tools.toast("添加成功");
               }else {
                   Tools.toast("修改成功");
               }
            }
        });
    }

    /**
     * Packs the id and a type code into a map and broadcasts it under upAddressListActivity. Both
     * list screens reload when they receive that tag.
     */
    private void upAddressList(long aid,int from){
        Map<String, Object> upMap = new HashMap<String, Object>();
        upMap.put("id", aid);
        upMap.put("type", from);
        Tools.sendReceiveBroad(MyBroadReceiveFlag.upAddressListActivity, upMap);
    }


    /**
     * Opens the picker directly, without the 2000 ms tap guard used by the city button.
     */
    public void chooseArea() {
        selectAddress();
    }


    /**
     * Builds a picker preset to 上海市/上海市/闵行区, with a cyclic province wheel, seven visible rows and
     * all three levels shown.
     */
    private void selectAddress() {
        final CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("上海市")
                .city("上海市")
                .district("闵行区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();

        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // The picker's varargs are read by position: province, city, district, then a
                // code. At least four values must be passed.
                String province = citySelected[0];
                String city = citySelected[1];
                String district = citySelected[2];
                String code = citySelected[3];
                // Each id is set to "0", and only the names come from the picker.
                address.setProvinceId("0");
                address.setProvinceName(province);
                address.setCityId("0");
                address.setCityName(city);
                address.setDistrictId("0");
                address.setDistrictName(district);
                // The region text is updated through this broadcast rather than set here;
                // receiveBroad in this activity redraws addressCity from the updated object.
                Tools.sendReceiveBroad(MyBroadReceiveFlag.upAddressEditActivity);
            }
        });
    }

}
