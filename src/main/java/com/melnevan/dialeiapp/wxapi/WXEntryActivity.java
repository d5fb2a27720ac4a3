package com.melnevan.dialeiapp.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 分享后的回调界面
 */
public class WXEntryActivity extends WXCallbackActivity {

}
