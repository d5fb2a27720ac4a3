/*
 * Holds a search result's description, image and abstract text.
 */
package com.melnevan.dialeiapp.team2.modules.test.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalnotra.easyuse.base.mark.BuiEntity;

public class SearchEntity implements BuiEntity {

    public String desc;
    public String image;
    @JSONField(name = "abstract")
    private String abstractX;

    public String getAbstractX() {
        return abstractX;
    }

    public void setAbstractX(String abstractX) {
        this.abstractX = abstractX;
    }
}
