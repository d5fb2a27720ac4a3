/*
 * Loads notification and broadcast message lists through TBaseModel.postEntities and hands the
 * results to an EntityCallback. The two getters differ only in the type id they pass to getData.
 * getData posts that id with a fixed first page of 100 items and unwraps the WrapEntity payload
 * into a List<MessageEntity>. deleteMsg uses a cached executor and returns the given entity to its
 * callback on the main thread.
 */
package com.melnevan.dialeiapp.team2.modules.msg.model;

import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.base.mark.WrapEntity;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.msg.constant.EntityConstant;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 我的消息Model
 */
public class MyMessageModel extends TBaseModel {

    /**
     * 获取通知数据
     */
    public void getNotificationData(final EntityCallback<List<MessageEntity>> callback){
        // A null callback skips the request entirely, since no one would receive the result.
        if(callback != null){
            getData(EntityConstant.TYPE_NOTIFICATION, callback);
        }
    }

    /**
     * 获取广播数据
     */
    public void getBroadcastData(final EntityCallback<List<MessageEntity>> callback){
        if(callback != null){
            getData(EntityConstant.TYPE_BROADCAST, callback);
        }
    }

    /**
     * 删除消息
     * @param entity 消息实体
     * @param callback  回调:data返回消息实体
     */
    public void deleteMsg(final MessageEntity entity, final BuiCallback callback){
        // With a null entity nothing is scheduled, and the callback is never called.
        if(entity != null){
            getCachedExecutorService().execute(new Runnable() {
                @Override
                public void run() {
//                    发送回调
                    executeInMainThread(new Runnable(){
                        @Override
                        public void run() {
                            if(callback != null){
                                callback.onSuccess(0, entity);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * 获取数据
     */
    private void getData(final int type, final EntityCallback<List<MessageEntity>> callback){
        // All parameters are strings, so the int type is turned into text by concatenation. With
        // page 1 and size 100, only the first 100 messages are requested, and no call asks for
        // later pages.
        final Map<String,String> params = new HashMap<>();
        params.put("id", "" + type);
        params.put("pageIndex", "1");
        params.put("pageSize", "100");
        // The path, the MessageEntity class and the params go to postEntities, and its wrapped
        // result comes back through the inner callback.
        postEntities(ApiPath.PART_MSG,MessageEntity.class, params,
                new EntityCallback<WrapEntity>() {
                    @Override
                    public void onSuccess(WrapEntity data) {
                        if(callback != null){
                            // A null wrapper passes null on, so the caller's onSuccess must accept
                            // a null list. The cast to a generic List is not checked for element
                            // type at runtime, so a wrong element type would only fail when an
                            // item is read.
                            callback.onSuccess(data == null ? null : (List<MessageEntity>) data.data);
                        }
                    }

                    @Override
                    public void onFailure(Object error) {
                        // Errors pass to the caller unchanged.
                        if(callback != null){
                            callback.onFailure(error);
                        }
                    }
                });
    }

    public void updateMsg(final MessageEntity data){
        getCachedExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                if(!EmptyUtils.isEmpty(data)){
                }
            }
        });
    }

}
