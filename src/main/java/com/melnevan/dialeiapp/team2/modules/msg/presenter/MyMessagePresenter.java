/*
 * Runs the my-messages screen. It loads the notification and broadcast lists from MyMessageModel
 * on demand, keeps each loaded list in its own field, and passes lists to IMyMessageView for
 * display. Tapping an item opens its jump scheme and reports the item to the model through
 * updateMsg. A long press asks for confirmation, then deletes the item. Each request shows the
 * loading state first and hides it in its callbacks; a callback skips all view work when mView is
 * null.
 */
package com.melnevan.dialeiapp.team2.modules.msg.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.dalnotra.easyuse.base.mark.CallbackAdapter;
import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.ToastUtils;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.block.dialog.NormalDialog;
import com.melnevan.dialeiapp.team2.modules.msg.constant.EntityConstant;
import com.melnevan.dialeiapp.team2.modules.msg.model.MyMessageModel;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.team2.modules.msg.view.IMyMessageView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;
import com.melnevan.dialeiapp.team2.utils.EmptyUtils;
import com.melnevan.dialeiapp.team2.utils.JumpUtils;

import java.util.List;

/**
 * @description 我的消息Presenter层
 */
public class MyMessagePresenter extends TBasePresenter {

    private IMyMessageView mView;

    private MyMessageModel mModel;

    /**
     * Per-category lists kept from successful loads; deleting an item removes it from these same
     * lists. A list that EmptyUtils reports as empty makes the next click fetch again.
     */
    private List<MessageEntity> mNotificationData;
    private List<MessageEntity> mBroadcastData;

    public MyMessagePresenter(IMyMessageView view) {
        mModel = new MyMessageModel();
        mView = view;
    }

    /**
     * The broadcast category is the one loaded and shown first.
     */
    public void initData(){
        clickBroadcast();
    }

    /**
     * 点击通知分类
     */
    public void clickNotification(){
        // A kept list is shown again without a request; otherwise the loading state is shown and
        // the model is asked.
        if(!EmptyUtils.isEmpty(mNotificationData)){
            mView.selectNotification(mNotificationData);
        }else{
            mView.showLoading();
            mModel.getNotificationData(new EntityCallback<List<MessageEntity>>() {
                @Override
                public void onSuccess(List<MessageEntity> data) {
                    if(mView != null){
                        // Stored only when a view exists, so a callback that finds mView null
                        // leaves the kept list as it was.
                        mNotificationData = data;
                        mView.selectNotification(data);
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFailure(Object error) {
                    if(mView != null){
                        mView.hideLoading();
                        // On failure the kept list is not touched, and the view gets null instead
                        // of a list.
                        mView.selectNotification(null);
                    }
                }
            });
        }
    }

    /**
     * 点击广播分类
     */
    public void clickBroadcast(){
        // Same keep-or-fetch flow as clickNotification, applied to the broadcast list.
        if(!EmptyUtils.isEmpty(mBroadcastData)){
            mView.selectBroadcast(mBroadcastData);
        }else{
            mView.showLoading();
            mModel.getBroadcastData(new EntityCallback<List<MessageEntity>>() {
                @Override
                public void onSuccess(List<MessageEntity> data) {
                    if(mView != null){
                        mBroadcastData = data;
                        mView.selectBroadcast(data);
                        mView.hideLoading();
                    }
                }

                @Override
                public void onFailure(Object error) {
                    if(mView != null){
                        mView.hideLoading();
                        mView.selectBroadcast(null);
                    }
                }
            });
        }
    }

    /**
     * 点击列表项
     * @param entity    列表项实体数据
     */
    public void clickListItem(MessageEntity entity){
        // Navigation happens only when jumpScheme is non-empty; the model is told about the item
        // either way.
        if(!TextUtils.isEmpty(entity.jumpScheme)){
            JumpUtils.open(mView.getContext(), entity.jumpScheme);
        }
        mModel.updateMsg(entity);
    }

    /**
     * 长按列表项
     * @param entity    列表项实体数据
     */
    public void longClickListItem(final MessageEntity entity){
        // The view's context is cast to Activity to build the confirmation dialog, so it must be
        // an Activity.
        DlgUtils.show(DlgUtils.createYesNoDialog((Activity) mView.getContext(), "是否删除该条消息?",
                new NormalDialog.DialogChooseListener() {
                    @Override
                    public void onChooseResult(NormalDialog.DialogResult result) {
                        // Only a YES result deletes; any other result leaves the message and the
                        // lists unchanged.
                        if(result == NormalDialog.DialogResult.YES){
                            if(mView != null){
                                mView.showLoading();
                            }

                            mModel.deleteMsg(entity, new CallbackAdapter() {
                                @Override
                                public void onSuccess(int statusCode, Object data) {
                                    ToastUtils.showToast("消息删除成功");
                                    if(mView != null){
                                        mView.hideLoading();

                                        // The entity's type picks which kept list to edit and
                                        // redisplay. Type 0 edits the notification list; any other
                                        // value, not just 1, edits the broadcast list, so type 1
                                        // removes the entity from mBroadcastData and shows that
                                        // list.
                                        if(entity.type == EntityConstant.TYPE_NOTIFICATION){
                                            mNotificationData.remove(entity);
                                            mView.selectNotification(mNotificationData);
                                        }else {
                                            mBroadcastData.remove(entity);
                                            mView.selectBroadcast(mBroadcastData);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }));
    }

}
