/*
 * Single-method callback that receives the PicInfoEntity of a clicked picture.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.listener;

import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

public interface OnPicClickListener {
    void onPicClickListener(PicInfoEntity picInfoEntity);
}
