package com.umeng.socialize.bean;

/**
 * Stands in for Umeng Social's SHARE_MEDIA: the platforms a share goes to.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
