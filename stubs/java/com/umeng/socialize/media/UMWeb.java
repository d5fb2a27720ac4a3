package com.umeng.socialize.media;

/**
 * Stands in for Umeng Social's UMWeb: a web page to share (its thumbnail is not carried by the share intent).
 */
public class UMWeb {

    public final String url;
    public String title;
    public String description;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
    }
}
