/*
 * Sends a feedback text to the feedback endpoint as a POST, and relays the parsed FeedbackEntity
 * or the error to the caller's callback.
 */
package com.melnevan.dialeiapp.team2.modules.feedback.model;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.team2.base.TBaseModel;
import com.melnevan.dialeiapp.team2.config.ApiPath;
import com.melnevan.dialeiapp.team2.modules.feedback.model.entity.FeedbackEntity;

import java.util.HashMap;
import java.util.Map;

/**
  * @description : 意见反馈接口
  */
public class FeedbackModel extends TBaseModel {
    public void getFeedback(String uid,String feedback,
                            EntityCallback<FeedbackEntity> callback) {

        // The same uid fills both updateUser and userId, and type is always sent as "0".
        Map<String, String> params = new HashMap<>();
        params.put("proposal", feedback);
        params.put("type", "0");
        params.put("updateUser", uid);
        params.put("userId", uid);

        // The wrapping callback makes a null caller callback harmless: the request still goes out
        // and its result is simply dropped.
        postEntity(ApiPath.FEEDBACK,FeedbackEntity.class, params, new EntityCallback<FeedbackEntity>() {
            @Override
            public void onSuccess(FeedbackEntity data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure(Object error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });

    }
}
