/*
 * Plain data holder for a category detail: icon string, numeric id and name.
 */
package com.melnevan.dialeiapp.team2.modules.category.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

@Deprecated
public class CategoryDetailEntity implements BuiEntity {
    public String icon;
    public long id;
    public String name;
}
