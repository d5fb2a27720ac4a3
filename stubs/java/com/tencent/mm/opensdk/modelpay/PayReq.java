// Stand-in for the WeChat Pay request of the WeChat open SDK (billing service, not rebuilt): send() answers
// errCode -2 (the user left the payment) unless a test's own call setPaid(true) makes it answer 0 (paid).
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public interface OnPayResp {
        void onResp(int errCode);
    }

    private static boolean paid;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    public static void setPaid(boolean paid) {
        PayReq.paid = paid;
    }

    /**
     * The SDK's PayReq has no send(); IWXAPI.sendReq sends it.
     */
    public void send(OnPayResp resp) {
        resp.onResp(paid ? 0 : -2);
    }
}
