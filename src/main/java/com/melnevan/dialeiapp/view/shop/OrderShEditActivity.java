/*
 * Lets the user file an after-sales request for one commodity of an order. onCreate rebuilds the
 * commodity from the "json" extra that OrderShListActivity sends, then shows its image, name and
 * count. If that extra is missing, it closes the screen. Clicks pick the request type, open the
 * reason dialog and submit it through HttpServiceApi.addSh. The activity closes after a successful
 * submit.
 */
package com.melnevan.dialeiapp.view.shop;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.ShCommodity;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.image.ImageTools;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.Tools;

import java.util.Map;

public class OrderShEditActivity extends BaseActivity {

    @BindView(R.id.shop_list_img)
    ImageView shopListImg;
    @BindView(R.id.shop_list_name)
    TextView shopListName;
    @BindView(R.id.order_sh_edit_th)
    TextView orderShEditTh;
    @BindView(R.id.order_sh_edit_hh)
    TextView orderShEditHh;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.editText)
    TextView editText;
    @BindView(R.id.mask)
    LinearLayout mask;
    @BindView(R.id.order_sh_edit_dialog_main)
    LinearLayout orderShEditDialogMain;


    /**
     * Starts at 1, the value the hh option sets, so submitting without tapping either option sends
     * 1. Tapping th sends 2.
     */
    private int type = 1;

    /**
     * Parsed once in onCreate; the submit handler reads its commodity id, so every other code path
     * depends on onCreate getting past the json check.
     */
    private ShCommodity commodity;
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_sh_edit);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("申请售后");
        String json = getIntent().getStringExtra("json");
        // A null extra and an empty extra both take the else branch: a toast, then finish.
        // orderCode is read only when the json is present.
        if (json != null && !json.equals("")) {
            orderCode = getIntent().getStringExtra("orderCode");
            commodity = JsonTools.toBean(json, ShCommodity.class);
            ImageTools.display(shopListImg, commodity.getImgUrl());
            shopListName.setText(commodity.getCommodityName());
            textNumber.setText("数量: " + commodity.getCount());
        } else {
            Tools.toast("商品获取出错");
            finish();
        }
    }


    /**
     * One handler serves the two type options, the sure button that opens the dialog, and the
     * dialog's own confirm button, dispatching on the clicked view's id.
     */
    @OnClick({R.id.order_sh_edit_th, R.id.order_sh_edit_hh, R.id.sure_btn,R.id.order_sh_edit_dialog_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_sh_edit_dialog_sure:
                // An empty reason shows a toast and leaves the switch without sending anything,
                // and the dialog stays visible. A reason made only of spaces is not empty, so it
                // passes this check.
                if(editText.getText().toString().equals("")){
                    Tools.toast("请填写退换货理由");
                    break;
                }
                // The commodity id is sent as a string. Only succuss is overridden, so any other
                // outcome is handled by MyHttpCallBack's own behaviour and the activity stays
                // open.
                HttpServiceApi.addSh(orderCode, commodity.getCommodityId() + "", type, editText.getText().toString(), new MyHttpCallBack() {
                    @Override
                    public void succuss(Map<String, Object> map) {
                        super.succuss(map);
                        Tools.toast("您的申请已提交给后台,请保持电话畅通");
                        finish();
                    }
                });
                break;
            case R.id.order_sh_edit_th:
                type = 2;
                // Both backgrounds are set on every tap, select1 on the chosen option and select0
                // on the other, so exactly one option looks chosen.
                orderShEditTh.setBackgroundResource(R.drawable.order_sh_edit_select1);
                orderShEditHh.setBackgroundResource(R.drawable.order_sh_edit_select0);
                break;
            case R.id.order_sh_edit_hh:
                type = 1;
                orderShEditTh.setBackgroundResource(R.drawable.order_sh_edit_select0);
                orderShEditHh.setBackgroundResource(R.drawable.order_sh_edit_select1);
                break;
            case R.id.sure_btn:
                // Nothing in this class hides the mask and dialog again; a successful submit
                // finishes the activity instead.
                mask.setVisibility(View.VISIBLE);
                orderShEditDialogMain.setVisibility(View.VISIBLE);
                break;
        }
    }
}
