/*
 * Reuses the share library's WeChat callback activity as is under this package, adding no
 * behavior.
 */
package com.umeng.share.lib.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
