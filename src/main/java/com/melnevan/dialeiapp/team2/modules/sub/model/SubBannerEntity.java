/*
 * Banner picture record that returns itself as a plain PicInfoEntity through getPicInfo.
 */
package com.melnevan.dialeiapp.team2.modules.sub.model;

import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

public class SubBannerEntity extends PicInfoEntity{

    public PicInfoEntity getPicInfo() {
        return this;
    }
}
