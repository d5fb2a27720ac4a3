/*
 * Walks one user's address book through the list, edit and checkout screens. The empty list shows
 * its placeholder, and the edit screen rejects saves field by field until name, phone, detail and
 * region are valid. An address added on the server appears after pull-down, can be made default,
 * and is edited or deleted through row buttons. At checkout the chooser fills the order, and the
 * select screen keeps its rows when a refresh answers with an empty object.
 */
package com.melnevan.dialeiapp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.view.shop.AddressEditActivity;
import com.melnevan.dialeiapp.view.shop.AddressListActivity;
import com.melnevan.dialeiapp.view.shop.AddressSelectListActivity;
import com.melnevan.dialeiapp.view.shop.OrderPayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import mallserver.User;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddressTest extends ScreenTestBase {

    @Test
    public void addEditDefaultDeleteAndChooseAtCheckout() {
        // The list opens on its empty placeholder.
        User user = user("13900000801", 0);
        String phone = user.phone();
        openMain();
        AddressListActivity list = open(AddressListActivity.class);
        ListView addresses = list.findViewById(R.id.normal_listview);
        Backend.waitFor(() -> list.findViewById(R.id.no_address_img).isShown());
        click(list, R.id.address_add_btn);
        AddressEditActivity edit = follow(AddressEditActivity.class);
        // Each step is the toast a save must give and the field to fill to get past it. The order
        // matters because each save reports one field. "1390000" is too short, so the phone step
        // repeats with the format error before the real phone is typed.
        String[][] steps = {{"请填写姓名", "address_name", "李四"}, {"请填写手机号", "address_phone", "1390000"},
                {"手机号格式输入不正确", "address_phone", phone}, {"请填写详细地址", "address_detail", "文三路1号"}};
        for (String[] step : steps) {
            click(edit, R.id.address_save_btn);
            assertEquals(step[0], toast());
            // Field ids are looked up by name, so renaming an id in the layout breaks this step.
            type(edit, edit.getResources().getIdentifier(step[1], "id", edit.getPackageName()), step[2]);
        }
        click(edit, R.id.address_save_btn);
        assertEquals("请选择省市区", toast());
        pickCity(edit);
        // The picker path in pickCity lands on this province, city and district, joined without
        // spaces.
        assertEquals("上海市上海市闵行区", text(edit, R.id.address_city));
        click(edit, R.id.address_save_btn);
        Backend.waitFor(() -> "添加成功".equals(toast()));
        Backend.waitFor(() -> rows(list, R.id.normal_listview).getCount() == 1);

        // The address is added directly to the server record, so the app sees it only after the
        // pull-down.
        user.addresses.add(JSON.parseObject("{addressId:99,name:'王五',phone:'" + phone + "',provinceName:'浙江省',"
                + "cityName:'杭州市',districtName:'西湖区',address:'文二路2号',defaultFlag:0}"));
        pullDown(list, R.id.normal_listview);
        Backend.waitFor(() -> rows(list, R.id.normal_listview).getCount() == 2);
        // Row 1 is the new address 99, which matches index 1 of the server list the assertion
        // reads.
        click(row(addresses, 1).findViewById(R.id.address_defult_btn));
        Backend.waitFor(() -> "设置成功".equals(toast()));
        assertEquals(1, user.addresses.get(1).getIntValue("defaultFlag"));
        click(row(addresses, 0).findViewById(R.id.address_edit_btn));
        AddressEditActivity change = follow(AddressEditActivity.class);
        assertTrue(change.getIntent().getStringExtra("address").contains("李四"));
        // These edits are never saved; only the fields of the open screen are checked.
        type(change, R.id.address_name, "李五");
        pickCity(change);
        assertEquals("李五", text(change, R.id.address_name));
        // Row 0 is still 李四, so deleting it leaves 王五 as the only address, and the default one.
        click(row(addresses, 0).findViewById(R.id.address_delete_btn));
        sure();
        Backend.waitFor(() -> "删除成功".equals(toast()) && rows(list, R.id.normal_listview).getCount() == 1);

        OrderPayActivity pay = checkout(goods(1, "每日坚果礼盒", "39.90", 1));
        click(pay, R.id.order_address_btn);
        AddressListActivity choose = follow(AddressListActivity.class);
        Backend.waitFor(() -> rows(choose, R.id.normal_listview).getCount() == 1);
        // Tapping a row in the chooser opened from checkout closes the chooser and hands the
        // address back.
        click(row((ListView) choose.findViewById(R.id.normal_listview), 0).findViewById(R.id.address_item_main));
        assertTrue(choose.isFinishing());
        assertEquals("浙江省 杭州市 西湖区 文二路2号", text(pay, R.id.order_address_value));

        AddressSelectListActivity select = open(AddressSelectListActivity.class);
        Backend.waitFor(() -> rows(select, R.id.normal_listview).getCount() == 1);
        // The list answer is an empty object only while the pull-down runs. The wait ends when the
        // header is back to its pull-down prompt, meaning the refresh finished without clearing
        // the row.
        Backend.answering("/appUser/getAddressList", own -> r -> new JSONObject(), () -> {
            pullDown(select, R.id.normal_listview);
            Backend.waitFor(() -> shown(select.findViewById(R.id.normal_listview), "下拉刷新") != null);
        });
        View chosen = row((ListView) select.findViewById(R.id.normal_listview), 0);
        // The default address carries a [默认地址] prefix before the province.
        assertTrue(text(chosen, R.id.address_detail).startsWith("[默认地址]浙江省"));
        click(chosen);
        assertTrue(select.isFinishing());
    }

    /**
     * Relies on the view nesting of the region picker dialog: the content view, then two first
     * children, then the third entry. Any change to the picker's views breaks this path.
     */
    private static void pickCity(AddressEditActivity edit) {
        click(edit, R.id.address_city_btn);
        ViewGroup picker = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        click(((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0)).getChildAt(2));
    }
}
