/*
 * Data record for one category node, holding ids, name, icon, status, a selection flag and its
 * child categories.
 */
package com.melnevan.dialeiapp.team2.modules.category.model.entity;

import com.dalnotra.easyuse.base.mark.BuiEntity;

import java.util.List;

public class CategoryEntity implements BuiEntity {
    public CategoryEntity() {
    }

    public CategoryEntity(long classId, long parentId, String className, int status, String classIcon, boolean selected, List<CategoryEntity> childrenEntities) {
        this.classId = classId;
        this.parentId = parentId;
        this.className = className;
        this.status = status;
        this.classIcon = classIcon;
        this.selected = selected;
        this.childrenEntities = childrenEntities;
    }

    /**
     * classId : 26
     * parentId : 0
     * className : 分类标题block
     * status : 0
     */
    public long classId;
    public long parentId;
    public String className;
    public int status = 0;
    public String classIcon;
    /**
     * Defaults of false and 0 remain only with the no-argument constructor; the full constructor
     * overwrites them.
     */
    public boolean selected = false;
    /**
     * Children have the same type, so categories nest to any depth; the field is null unless it is
     * set.
     */
    public List<CategoryEntity> childrenEntities;
}
