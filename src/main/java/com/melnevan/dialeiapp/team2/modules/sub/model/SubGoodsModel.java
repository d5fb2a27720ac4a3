/*
 * Subtype of CategoryModel that adds no members, so it behaves exactly like CategoryModel.
 */
package com.melnevan.dialeiapp.team2.modules.sub.model;

import com.melnevan.dialeiapp.team2.modules.category.model.CategoryModel;

public class SubGoodsModel extends CategoryModel {
}
