/*
 * Static request helpers for a shop backend: each method packs its arguments into a map, picks an
 * endpoint from ApiAddress and passes the call to HttpBaseService.post or okGet with the caller's
 * callback. Some methods also encode the map into the URL with Tools.map2get. List methods turn a
 * count of items already loaded into a page of ten. The payment methods announce results through
 * Tools.sendReceiveBroad using the paySuccess and upOrderStatus flags. File upload runs as a
 * chain: it fetches the upload config, then sends a multipart post to ServiceAddress.QiNiuUp, and
 * for the avatar it then posts the returned key. Each stage holds back the caller's onFinish once
 * the next stage has taken over, so the caller sees one finish for the whole chain.
 */
package com.melnevan.dialeiapp.model;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.bean.shop.Address;
import com.melnevan.dialeiapp.bean.shop.OrderRequestVo;
import com.melnevan.dialeiapp.bean.shop.OrderStatusType;
import com.melnevan.dialeiapp.bean.shop.PayVo;
import com.melnevan.dialeiapp.config.ApiAddress;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.config.ServiceAddress;
import com.melnevan.dialeiapp.simcupx.Pay;
import com.raltenia.core.http.HttpBaseCallBack;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.json.JsonTools;
import com.raltenia.core.utils.Tools;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The class keeps no fields, and every method is static, so calls share no state and may be made
 * in any order, except for the chained upload callbacks further down.
 */
public class HttpServiceApi {


    /**
     * 得到系统配置
     *
     * @param callBack
     */
    public static void  getConfig(HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        HttpBaseService.post(ApiAddress.getConfig, map, callBack, false);
    }

    /**
     * 得到首页列表
     *
     * @param callBack
     */
    public static void  getHome(HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        HttpBaseService.post(ApiAddress.indexHome, map, callBack, false);
    }

    /**
     * 搜索条件得到列表
     *
     * @param callBack
     */
    public static void  queryCommodityList(int  type, int ClassId,String key,int lenth,int sortIndex,boolean asc,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        // Converts an item count into a 1-based page of ten by integer division: 0 gives page 1,
        // 10 gives page 2, and 15 also gives page 2, so a partly filled last page is requested
        // again.
        map.put("pageIndex", lenth/10+1);
        map.put("pageSize", 10);
        map.put("key", key);
        map.put("type", type);
        map.put("classId", ClassId);

        map.put("sortMethod",sortIndex);
        // The sort direction goes out as the string "1" for ascending and "2" otherwise, while
        // sortMethod is sent as a plain int.
        if (asc){
            map.put("sortType", "1");
        }else{
            map.put("sortType", "2");
        }
        HttpBaseService.post(ApiAddress.queryByLike, map, callBack, false);
    }

    /**
     * 得到推荐列表
     *
     * @param callBack
     */
    public static void  queryRecommend(HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        HttpBaseService.post(ApiAddress.queryRecommend, map, callBack, false);
    }

    /**
     * 得到产品详情
     *
     * @param callBack
     */
    public static void  queryCommodity(String  id,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        HttpBaseService.post(ApiAddress.queryCommodity, map, callBack, false);
    }

    /**
     * 查询商品分润
     *
     * @param callBack
     */
    public static void  getFenrun(String commodityId ,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("commodityId",commodityId);
        // A GET request, so the parameters go only in the query string built by Tools.map2get; the
        // empty second argument is passed to okGet as is.
        HttpBaseService.okGet(ApiAddress.getFenrun+ Tools.map2get(map),"", callBack, false);

    }

    /**
     * 获取验证码，type 为 1 时取登录验证码，否则取注册验证码
     *
     * @param callBack
     */
    public static void  getCode(String phone ,int type,HttpBaseCallBack callBack){

        String url=ApiAddress.getRegistCode;
        // Only type 1 selects the login code endpoint; any other value, including 0 or negative
        // numbers, falls back to the registration code.
        if(type==1){
            url=ApiAddress.getLoginCode;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        HttpBaseService.okGet(url+ Tools.map2get(map),"", callBack, false);

    }

    /**
     * 登录
     *
     * @param callBack
     */
    @SuppressLint("HardwareIds")
    public static void  login(Context context,String phone,String code ,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("captcha",code);
        // The device ANDROID_ID is sent as "aid"; the SuppressLint annotation on the method
        // silences lint's hardware-identifier warning for this read.
        map.put("aid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        // The same map is sent twice, once encoded into the URL and once as the post body. Unlike
        // regist below, login puts the parameters in the URL as well.
        HttpBaseService.post(ApiAddress.login+Tools.map2get(map),map, callBack, false);

    }

    /**
     * 注册
     *
     * @param callBack
     */
    @SuppressLint("HardwareIds")
    public static void  regist(Context context,String phone,String code,String inviteCode ,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("captcha",code);
        map.put("inviteCode",inviteCode);
        map.put("aid", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        HttpBaseService.post(ApiAddress.regist,map, callBack, false);

    }

    /**
     * 得到地址列表
     *
     * @param callBack
     */
    public static void  getAddressList(HttpBaseCallBack callBack){
        HttpBaseService.okGet(ApiAddress.getAddressList,"", callBack, false);
    }

    /**
     * 添加地址
     *
     * @param callBack
     */
    public static void  addAndModifyAddress(Address address,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        // An addressId of 0 is taken to mean a new address, so the key is left out; any nonzero id
        // is sent so the same endpoint edits that record.
        if (address.getAddressId() != 0) {
            map.put("addressId", address.getAddressId());
        }
        map.put("phone", address.getPhone());
        map.put("name", address.getName());

        map.put("address", address.getAddress());
        map.put("provinceId", address.getProvinceId());
        map.put("provinceName", address.getProvinceName());
        map.put("cityId", address.getCityId());
        map.put("cityName", address.getCityName());
        map.put("districtId", address.getDistrictId());
        map.put("districtName", address.getDistrictName());

        // As with login, the fields go both in the query string and in the body.
        HttpBaseService.post(ApiAddress.addAndModifyAddress+Tools.map2get(map),map, callBack, false);
    }

    /**
     * 删除地址
     *
     * @param callBack
     */
    public static void  deleteAddress(String addressId,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        HttpBaseService.post(ApiAddress.deleteAddress+Tools.map2get(map),map, callBack, false);
    }

    /**
     * 设置为默认地址
     *
     * @param callBack
     */
    public static void  setAddressAsDefault(String addressId,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("addressId", addressId);
        HttpBaseService.post(ApiAddress.setAddressAsDefault+Tools.map2get(map),map, callBack, false);
    }

    /**
     * 得到地址钱包
     *
     * @param callBack
     */
    public static void  getWalletAndAddress(HttpBaseCallBack callBack){
        HttpBaseService.okGet(ApiAddress.getWalletAndAddress,"", callBack, false);
    }

    /**
     * 查询订单列表，type 为 0 时查询全部订单
     *
     * @param callBack
     */
    public static void  queryOrderList(int type,int length,HttpBaseCallBack callBack){

        Map<String, Object> map = new HashMap<>();
        map.put("pageIndex", length/10+1);
        map.put("pageSize", 10);

        String url= ApiAddress.queryOrderAllList;

        // A type of 0 uses the all-orders endpoint with no id. Any other value is sent as "id" to
        // queryOrderList. Paging is the same in both cases, for example length 20 gives pageIndex
        // 3.
        if (type!=0){
            map.put("id", type);
            url=ApiAddress.queryOrderList;
        }

        HttpBaseService.post(url,map, callBack, false);
    }

    /**
     * 查询订单详情
     *
     * @param callBack
     */
    public static void  queryOrder(String orderCode,HttpBaseCallBack callBack){

        Map<String, Object> map = new HashMap<>();
        map.put("id", orderCode);
        HttpBaseService.post(ApiAddress.queryOrder,map, callBack, false);
    }

    /**
     * 添加售后
     *
     * @param callBack
     */
    public static void  addSh(String orderCode,String commodityId ,int serviceType,String problem,HttpBaseCallBack callBack){

        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("commodityId", commodityId);
        map.put("serviceType", serviceType);
        map.put("problem", problem);
        HttpBaseService.post(ApiAddress.addSh+Tools.map2get(map),map, callBack, false);
    }
    /**
     * 得到售后列表
     *
     * @param callBack
     */
    public static void  getShList(int length,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        // This endpoint takes "pageNum" where other list calls use "pageIndex", and "order" is
        // always sent as 0.
        map.put("pageNum", length/10+1);
        map.put("pageSize", 10);
        map.put("order", 0);
        HttpBaseService.okGet(ApiAddress.getShList+Tools.map2get(map),"", callBack, false);
    }

    /**
     * 得到售后详情
     *
     * @param callBack
     */
    public static void  getShDetail(String orderCode,String commodityId,HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("commodityId", commodityId);
        HttpBaseService.okGet(ApiAddress.getShDetail+Tools.map2get(map),"", callBack, false);
    }


    /**
     * 提交订单
     *
     * @param callBack
     */
    public static void submitOrder(final OrderRequestVo requestVo, final HttpBaseCallBack callBack) {
        // The body is the JSON string of the whole request object rather than a parameter map.
        HttpBaseService.post(ApiAddress.submitOrder, JsonTools.toJson(requestVo), callBack, false);
    }


    /**
     * 改变订单状态
     *
     * @param callBack
     */
    public static void updateOrderStatus(String orderCode, int status, HttpBaseCallBack callBack) {
        // In this overload the caller's callback gets the result directly and nothing is
        // broadcast; successPay uses it and sends its own broadcasts.
        Map<String,Object> map=new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("status", status);
        HttpBaseService.post(ApiAddress.updateOrderStatus,map,callBack, false);
    }





    /**
     * 得到邀请链接
     *
     * @param callBack
     */
    public static void  getInviteUrl( HttpBaseCallBack callBack){
        Map<String, Object> map = new HashMap<>();
        HttpBaseService.okGet(ApiAddress.getInviteUrl,"", callBack, false);
    }

    /**
     * 改变状态
     *
     * @param orderCode
     */
    public static void updateOrderStatus(final String orderCode, final int status) {
        // In this overload the callback is built here, so only a successful update sends
        // upOrderStatus, carrying the same orderCode and status that were requested. Failures get
        // only MyHttpCallBack's default handling.
        Map<String,Object> map=new HashMap<>();
        map.put("orderCode", orderCode);
        map.put("status",status);
        HttpBaseService.post(ApiAddress.updateOrderStatus,map, new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                // The base succuss runs first, so its default handling happens before the
                // broadcast.
                super.succuss(map);
                Map<String, Object> intentMao = new HashMap<>();
                intentMao.put("orderCode", orderCode);
                intentMao.put("status", status);
                Tools.sendReceiveBroad(MyBroadReceiveFlag.upOrderStatus, intentMao);
            }
        }, false);
    }




    /**
     * 支付成功后调用
     *
     * @param orderCode
     */
    public static void successPay(final String orderCode) {
        // Marks the order with the payed status id through the three-argument overload.
        updateOrderStatus(orderCode, OrderStatusType.payed.getSequenceId(), new MyHttpCallBack() {
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                //广播通知
                Map<String, Object> intentMao = new HashMap<>();
                intentMao.put("orderCode", orderCode);
                intentMao.put("status", OrderStatusType.payed.getSequenceId());
                // Both broadcasts carry the same map, and paySuccess is sent before upOrderStatus,
                // so listeners for either flag see the payed status.
                Tools.sendReceiveBroad(MyBroadReceiveFlag.paySuccess, intentMao);
                Tools.sendReceiveBroad(MyBroadReceiveFlag.upOrderStatus, intentMao);
            }
        });
    }
    /**
     *
     * 获取支付参数并发起支付
     *
     * @param orderCode
     */
    public static void toPay(final Activity activity,final String orderCode, final int payType) {
        Map<String, Object> request = new HashMap<>();
        request.put("id", orderCode);
        HttpBaseService.post(ApiAddress.toPay, request, new MyHttpCallBack() {
            @SuppressWarnings("unchecked")
            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                // The instanceof test also rejects a missing "content". Any other shape ends at
                // the toast instead of reaching the cast.
                if (map.get("content") != null && map.get("content") instanceof Map) {
                    Map<String, Object> data = (Map<String, Object>) map.get("content");
                    PayVo payVo = JsonTools.mapToBean(data, PayVo.class);
                    // Type 1 starts Alipay, which needs the Activity. Type 2 starts the WeChat
                    // payment without it. Other values besides 3 do nothing.
                    if (payVo.getPayType() == 1) {
                        Pay.aliPay(activity, payVo.getAliPay(), payVo.getOrderCode());
                    }
                    if (payVo.getPayType() == 2) {
                        Pay.wxPay(payVo.getWecahtPay(), payVo.getOrderCode());
                    }

                    //支付成功
                    if (payVo.getPayType() == 3) {
                        Map<String, Object> intentMao = new HashMap<>();
                        intentMao.put("orderCode", orderCode);
                        intentMao.put("status", OrderStatusType.payed.getSequenceId());
                        Tools.sendReceiveBroad(MyBroadReceiveFlag.paySuccess, intentMao);
                        Tools.sendReceiveBroad(MyBroadReceiveFlag.upOrderStatus, intentMao);
                    }

                } else {
                    Tools.toast("获取支付参数失败");
                }
            }
        }, false);
    }



    /**
     * 上传头像
     *
     * @param filePath
     * @param callBack
     */
    public static void updataHeadImg(final String filePath, final HttpBaseCallBack callBack) {
        // The avatar goes through upFile first, and only its returned key is then posted as
        // headimgurl.
        upFile(new File(filePath), new MyHttpCallBack(false) {
            private boolean posted;

            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                // The flag is set before the second post, whose callback is the caller's own, so
                // the caller's onSuccess and onFinish come from that request.
                posted = true;
                //上传头像地址
                Map<String, Object> upMap = new HashMap<>();
                // "url" is the key that upFile's success map fills in from the upload response.
                upMap.put("headimgurl", map.get("url"));
                HttpBaseService.post(ApiAddress.updataHeadImg, upMap, callBack, false);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // An upload or config failure reaches the caller as onFailure; in that case the
                // onFinish below also finishes the caller, because posted stays false.
                callBack.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //头像地址已提交时由提交请求结束
                if (!posted) {
                    callBack.onFinish();
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param file
     * @param callBack
     */
    public static void upFile(final File file, final HttpBaseCallBack callBack) {
        getQiNiuConfig(new MyHttpCallBack() {
            // Same pattern as posted above: once the multipart upload starts, the upload callback
            // delivers the caller's onFinish instead of this config callback.
            private boolean uploading;

            @Override
            public void succuss(Map<String, Object> map) {
                super.succuss(map);
                uploading = true;
                @SuppressWarnings("unchecked")
                final Map<String, Object> data = (Map<String, Object>) map.get("content");
                // Each upload gets a new random fileName from Tools.getUUID, so uploads of the
                // same file do not share a name.
                OkHttpUtils.post(ServiceAddress.QiNiuUp)
                        .headers("Content-Type", "multipart/form-data")
                        .params("token", "" + data.get("UpToken"))
                        .params("recordPath", "" + data.get("recordPath"))
                        .params("bucketname", "" + data.get("bucketname"))
                        .params("fileName", Tools.getUUID()).params("file", file)
                        .execute(new AbsCallback<String>() {
                            @Override
                            public String parseNetworkResponse(Response response) throws Exception {
                                // The body is read into a string once here; onSuccess receives
                                // that string rather than the Response body.
                                return response.body().string();
                            }

                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // A success map is built by hand with statusCode "0" and the
                                // response's "key" field as "url". This map is what the caller's
                                // onSuccess receives instead of the raw reply.
                                Map<String, Object> map = new HashMap<>();
                                map.put("statusCode", "0");
                                try {
                                    map.put("url", "" + JsonTools.toMap(s).get("key"));
                                } catch (RuntimeException e) {
                                    callBack.onFailure(response.code(), s);
                                    return;
                                }
                                callBack.onSuccess(map);
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                super.onError(call, response, e);
                                // These defaults remain when there is no response or reading it
                                // throws. For example, a connection error with no response reports
                                // 404 and the fixed message.
                                int errorNo=404;
                                String strMsg="sorry,连接不到服务器,请稍后再试";
                                try {
                                   errorNo=response.code();
                                   strMsg=response.body().string();
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                }

                                callBack.onFailure(errorNo,strMsg);
                            }

                            @Override
                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                super.onAfter(s, e);
                                // onAfter is where this stage delivers the caller's onFinish,
                                // after either the success or the error callback.
                                callBack.onFinish();
                            }
                        });
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A config request failure is forwarded to the caller, and no upload is attempted.
                callBack.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                //已开始上传时由上传请求结束
                if (!uploading) {
                    callBack.onFinish();
                }
            }
        });
    }




    //===七牛===============================
    /**
     * 得到七牛图片上传配置
     */
    private static void getQiNiuConfig(HttpBaseCallBack callBack) {
        // Within this class only upFile calls it; the post sends an empty map.
        HttpBaseService.post(ApiAddress.getQiNiuConfig, new HashMap<String, Object>(), callBack, false);
    }




}
