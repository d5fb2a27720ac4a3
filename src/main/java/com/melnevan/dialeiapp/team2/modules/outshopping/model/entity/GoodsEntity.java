/*
 * Holds one product's prices, ids, name, unit and images. It can be built from a PicInfoEntity,
 * whose value fills both commodityId and classId.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.model.entity;

import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.BuiEntity;

public class GoodsEntity implements BuiEntity {
    public float originalPrice;
    public float price;
    public String commodityId;
    public String commodityName;
    public String unit;
    public String mainImg;
    public boolean isNav = false;
    public String classId;


    public int type;

    public GoodsEntity(){

    }

    public GoodsEntity(PicInfoEntity entity){
        commodityName = entity.name;
        commodityId = entity.value;
        mainImg = entity.image;
        classId = entity.value;
        type = entity.type;
    }

    public String getOneImg(){
        if(!TextUtils.isEmpty(mainImg)){
            // The first comma-separated part starting with "http" is returned, which also matches
            // "https". If no part matches, the first part is returned; an empty or null mainImg
            // gives an empty string.
            String[] arr = mainImg.split(",");
            for (String item : arr) {
                if(item.startsWith("http")){
                    return item;
                }
            }
            return arr[0];
        }
        return "";
    }
}
