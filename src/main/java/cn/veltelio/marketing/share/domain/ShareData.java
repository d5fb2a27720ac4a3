/*
 * Mutable holder for a share's title, text and URL, read by ShareHelper.doShare.
 */
package cn.veltelio.marketing.share.domain;

/**
 * 分享内容
 */
public class ShareData {

    public String title;
    public String text;
    public String url;
}
