/*
 * Category node extended with an entry-source flag, its own goods list and a banner, so one tab's
 * data travels as a single object.
 */
package com.melnevan.dialeiapp.team2.modules.sub.model;

import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;
import com.melnevan.dialeiapp.team2.modules.sub.constant.ActivityConstant;

import java.util.List;

/**
 * 自营和出境的分类，抽取一层作为父实体
 */
public class SubCategoryEntity extends CategoryEntity {

    /**
     * Stays FROM_ABOARD whenever the no-argument constructor is used.
     */
    public int from = ActivityConstant.FROM_ABOARD;

    public SubCategoryEntity() {
    }

    public SubCategoryEntity(CategoryEntity categoryEntity, int from) {
        // Passes the given category's id, parent, name, status, icon, selection and children to
        // the superclass constructor; a null categoryEntity throws NullPointerException here.
        super(categoryEntity.classId, categoryEntity.parentId, categoryEntity.className, categoryEntity.status, categoryEntity.classIcon, categoryEntity.selected, categoryEntity.childrenEntities);
        this.from = from;
    }

    // 这一层的商品列表
    public List<GoodsEntity> goodsList;
    // 这一层的banner数据
    public PicInfoEntity picInfoEntity;
}
