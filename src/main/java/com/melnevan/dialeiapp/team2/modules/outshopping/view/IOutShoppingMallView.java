/*
 * Lists the calls the overseas shop presenter makes to fill its page: carousel pictures, the
 * four-item goods strip and the info list, on top of IView's loading and error methods.
 */
package com.melnevan.dialeiapp.team2.modules.outshopping.view;

import com.dalnotra.easyuse.base.IView;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.GoodsEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.InfoEntity;
import com.melnevan.dialeiapp.team2.modules.outshopping.model.entity.PicInfoEntity;

import java.util.List;

public interface IOutShoppingMallView extends IView {
    void setListData(List<InfoEntity> data);

    void setCycle(List<PicInfoEntity> data);

    void setFourItem(List<GoodsEntity> data);
}
