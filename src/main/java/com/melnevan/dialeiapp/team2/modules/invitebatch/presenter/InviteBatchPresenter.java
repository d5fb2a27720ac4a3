/*
 * Holds the contact list for the batch invite screen and the subset the user has ticked. loadData
 * fills mData from InviteBatchModel and hands it to the view; selectFriend toggles one entry by
 * position, and sendInvite submits whatever is in mSelectedData. selectFriend only has rows to act
 * on once loadData has delivered them.
 */
package com.melnevan.dialeiapp.team2.modules.invitebatch.presenter;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.util.ToastUtils;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.modules.invitebatch.model.InviteBatchModel;
import com.melnevan.dialeiapp.team2.modules.invitebatch.model.entity.FriendEntity;
import com.melnevan.dialeiapp.team2.modules.invitebatch.view.IInviteBatchView;

import java.util.ArrayList;
import java.util.List;

public class InviteBatchPresenter extends TBasePresenter {

    private InviteBatchModel mModel = new InviteBatchModel();
    private List<FriendEntity> mData = new ArrayList<>();
    /**
     * Kept in step with each entity's isSelected flag by selectFriend; this list, not mData, is
     * what sendInvite sends.
     */
    private List<FriendEntity> mSelectedData = new ArrayList<>();
    private int mSelectedCount = 0;

    private IInviteBatchView mView;

    public InviteBatchPresenter(IInviteBatchView iView) {
        mView = iView;
    }

    public void loadData(){
        mView.showLoading();
        mModel.queryFriends(new EntityCallback<List<FriendEntity>>() {
            @Override
            public void onSuccess(List<FriendEntity> obj) {
                if(mView != null){
                    mView.hideLoading();
                    // Contents are replaced in place rather than swapping the list, so the same
                    // mData object is always the one passed to the view.
                    mData.clear();
                    if(obj != null) mData.addAll(obj) ;
                    mView.setPhoneData(mData);
                }
            }

            @Override
            public void onFailure(Object failure) {
                if(mView != null){
                    mView.hideLoading();
                    mData.clear();
                    mView.setPhoneData(mData);
                }
            }
        });
    }

    public void selectFriend(int pos){
        // Positions at or past the end of the list are ignored, for example position 5 on a list
        // of 5.
        if(pos < mData.size()){
            FriendEntity e = mData.get(pos);
            e.isSelected = !e.isSelected;
            if(e.isSelected){
                mSelectedCount ++;
                mSelectedData.add(e);
            } else {
                mSelectedData.remove(e);
                mSelectedCount --;
            }
            mView.setPhoneData(mData);
        }
    }

    public void sendInvite(){
        mModel.batchSendInviteCode(mSelectedData, new EntityCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean obj) {
                // Only a true result shows the success toast and closes the screen.
                if(obj){
                    ToastUtils.showToast("推荐成功！");
                    if(mView != null){
                        mView.finish();
                    }
                }
            }

            @Override
            public void onFailure(Object failure) {
                // The failure's string form is shown as the toast text.
                ToastUtils.showToast(failure + "");
            }
        });
    }
}
