/*
 * Starts an Alipay or WeChat payment for an order and sends both outcomes through payResult. On
 * success the server is told the order was paid; on failure a toast is shown and a payFail
 * broadcast carries the order code.
 */
package com.melnevan.dialeiapp.simcupx;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.melnevan.dialeiapp.bean.shop.PayJsWithAppId;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.utils.Tools;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝、微信支付
 */
public class Pay {

    public static void aliPay(final Activity activity, final String orderInfo, final String orderCode) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs on a new thread rather than
                // on the UI thread.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a resultStatus equal to "9000" counts as paid; a missing or
                        // different status goes down the failure path.
                        payResult("9000".equals(result.get("resultStatus")), orderCode);
                    }
                });
            }
        }).start();
    }

    public static void wxPay(PayJsWithAppId payReq, final String orderCode) {
        PayReq req = new PayReq();
        req.appId = payReq.getAppId();
        req.partnerId = payReq.getPartnerId();
        req.prepayId = payReq.getPrepayId();
        req.packageValue = payReq.getPackageValue();
        req.nonceStr = payReq.getNonceStr();
        req.timeStamp = payReq.getTimeStamp();
        req.sign = payReq.getSign();
        // The request fields come from the server's prepay data; in the reply, only errCode 0
        // counts as paid.
        req.send(new PayReq.OnPayResp() {
            @Override
            public void onResp(int errCode) {
                payResult(errCode == 0, orderCode);
            }
        });
    }

    /**
     * Called from both payment paths. A paid order goes to HttpServiceApi.successPay and returns,
     * so the failure toast and broadcast run only when payment did not complete.
     */
    private static void payResult(boolean paid, String orderCode) {
        if (paid) {
            HttpServiceApi.successPay(orderCode);
            return;
        }
        Tools.toast("支付未完成");
        Map<String, Object> intentMap = new HashMap<>();
        intentMap.put("orderCode", orderCode);
        Tools.sendReceiveBroad(MyBroadReceiveFlag.payFail, intentMap);
    }
}
