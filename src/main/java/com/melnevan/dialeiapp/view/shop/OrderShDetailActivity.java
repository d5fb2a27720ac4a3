/*
 * Shows the after-sales record for one commodity of one order. onCreate reads the order code and
 * commodity id from the intent extras and passes them to load. load requests the record through
 * HttpServiceApi.getShDetail, and on success setDetailView copies the record's fields into the
 * bound text views.
 */
package com.melnevan.dialeiapp.view.shop;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.ShDetailVo;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.json.JsonTools;

import java.util.Map;

public class OrderShDetailActivity extends BaseActivity {
    /**
     * Set only in the success callback of load, so it stays null until a response arrives;
     * setDetailView is called only after a non-null mapping.
     */
    private ShDetailVo detailVo;

    @BindView(R.id.shdetail_createTime)
    TextView shdetailCreateTime;
    @BindView(R.id.shdetail_type)
    TextView shdetailType;
    @BindView(R.id.shdetail_remark)
    TextView shdetailRemark;
    @BindView(R.id.shdetail_permitComment)
    TextView shdetailPermitComment;
    @BindView(R.id.shdetail_intime)
    TextView shdetailIntime;
    @BindView(R.id.shdetail_finishtime)
    TextView shdetailFinishtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_sh_detail);
        ButterKnife.bind(this);
        setView();
        titleTX.setText("售后详情");
        // OrderShListActivity puts these two extras in its intentMap, and it sends the commodity
        // id as a string built with getCommodityId() + "".
        String orderCode = getIntent().getStringExtra("orderCode");
        String commodityId = getIntent().getStringExtra("commodityId");
        load(orderCode, commodityId);
    }

    private void load(String orderCode, String commodityId) {
        HttpServiceApi.getShDetail(orderCode, commodityId, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                // The record sits under the response's "content" key; if mapping it to ShDetailVo
                // yields null, the screen keeps its layout defaults.
                Map<String, Object> data = (Map<String, Object>) map.get("content");
                detailVo = JsonTools.mapToBean(data, ShDetailVo.class);
                if (detailVo != null) {
                    setDetailView();
                }
            }
        });
    }

    private void setDetailView() {
        // Each optional field replaces the view's text only when it is non-null, so a missing
        // value leaves the layout's text in place.
        if (detailVo.getCreateTime() != null) {
            shdetailCreateTime.setText(detailVo.getCreateTime());
        }
        if (detailVo.getInTime() != null) {
            shdetailIntime.setText(detailVo.getInTime());
        }
        if (detailVo.getFinishTime() != null) {
            shdetailFinishtime.setText(detailVo.getFinishTime());
        }
        // A service type of "1", the value OrderShEditActivity sends for its hh option, is shown
        // as an exchange (换货); any other value is shown as a return (退货).
        if (detailVo.getServiceType().equals("1")) {
            shdetailType.setText("换货");
        } else {
            shdetailType.setText("退货");
        }
        if (detailVo.getProblem() != null) {
            shdetailRemark.setText(detailVo.getProblem());
        }
        // The comment and the time are joined with no separator, so "ok" and "10:00" show as
        // "ok10:00". If both are null the view is set to empty text.
        String content ="";
        if (detailVo.getPermitComment() != null) {
            content=content+detailVo.getPermitComment();
        }
        if (detailVo.getPermitTime() != null) {
            content=content+detailVo.getPermitTime();
        }
        shdetailPermitComment.setText(""+content);
    }
}
