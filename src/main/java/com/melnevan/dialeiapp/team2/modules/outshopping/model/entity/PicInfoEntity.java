/*
 * Data holder for a picture entry whose image field may hold several comma-separated values.
 * getOneImg picks one of them.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.model.entity;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class PicInfoEntity implements BuiEntity {

    public String name;
    public String image;
    public String value;
    public int type;

    public String getOneImg(){
        if(!TextUtils.isEmpty(image)){
            String[] arr = image.split(",");
            for (String item : arr) {
                // The first piece starting with "http" wins. Otherwise the first piece is
                // returned, so "a,httpb" gives "httpb" and "a,b" gives "a".
                if(item.startsWith("http")){
                    return item;
                }
            }
            return arr[0];
        }
        // A null or empty image yields an empty string rather than null.
        return "";
    }
}
