/*
 * Requests the category list for one class id through postEntities and passes the result to the
 * caller's callback. Each request asks for page 1 with at most 100 items. A null response is
 * turned into a failure carrying the action_failed string, and errors pass through unchanged.
 */
package com.melnevan.dialeiapp.team2.modules.category.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.base.mark.WrapEntity;
import com.dalnotra.easyuse.util.ResUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.category.model.entity.CategoryEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryModel extends TBaseModel {
    public void getCategories(String classId,final EntityCallback<List<CategoryEntity>> callback) {
        Map<String,String> params = new HashMap<>();
        params.put("id",classId);
        params.put("pageIndex","1");
        params.put("pageSize","100");
        postEntities(ApiPath.CATEGORIES,CategoryEntity.class,params,new EntityCallback<WrapEntity>() {
            @Override
            public void onSuccess(WrapEntity data) {
                if(null != data){
                    // The unchecked cast expects the wrapper to hold a list of CategoryEntity, the
                    // type passed to postEntities.
                    List<CategoryEntity> detail = (List<CategoryEntity>)data.get();
                    // The callback may be null, and then the result is dropped without notice.
                    if(null != callback){
                        callback.onSuccess(detail);
                    }
                }else{
                    if(null != callback){
                        callback.onFailure(ResUtils.getString(R.string.action_failed));
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if(null != callback){
                    callback.onFailure(error);
                }
            }
        });
    }
}
