/*
 * Loads the user's profile through the model, pushes each field to the view and keeps the loaded
 * entity for later edits. Text fields (true name, nickname, email, ID card) are edited on separate
 * screens, which receive the cached current value as their default. Sex and birthday are saved
 * through the model and shown in the view at once. The avatar is first uploaded, and only the
 * returned value is saved and displayed. The cached defaults are only real once initData has
 * succeeded.
 */
package com.melnevan.dialeiapp.team2.modules.profile.presenter;

import android.os.Bundle;

import com.dalnotra.easyuse.base.mark.BuiCallback;
import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.dalnotra.easyuse.route.RouteApi;
import com.dalnotra.easyuse.util.ToastUtils;
import com.melnevan.dialeiapp.team2.base.TBasePresenter;
import com.melnevan.dialeiapp.team2.config.QiNiuHelper;
import com.melnevan.dialeiapp.team2.modules.mine.model.MineEntity;
import com.melnevan.dialeiapp.team2.modules.profile.model.ProfileModel;
import com.melnevan.dialeiapp.team2.modules.profile.sub.constant.ActivityParamsKeys;
import com.melnevan.dialeiapp.team2.modules.profile.sub.email.EmailActivity;
import com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.IdcardActivity;
import com.melnevan.dialeiapp.team2.modules.profile.sub.nickname.NicknameActivity;
import com.melnevan.dialeiapp.team2.modules.profile.sub.truename.TruenameActivity;
import com.melnevan.dialeiapp.team2.modules.profile.view.IProfileView;

import java.io.File;

public class ProfilePresenter extends TBasePresenter {

    private IProfileView mView;
    private ProfileModel mModel = new ProfileModel();

    /**
     * Starts as a fresh entity, so the change methods work before initData returns; until then
     * they pass that entity's initial field values.
     */
    private MineEntity mineEntity = new MineEntity();

    public ProfilePresenter(IProfileView view) {
        mView = view;
    }

    public void initData(){
        mView.showLoading();
        mModel.getMineInfo(new EntityCallback<MineEntity>() {
            @Override
            public void onSuccess(MineEntity data) {
                // The callback is asynchronous, so the view is checked for null before it is used.
                if(mView!=null){
                    mView.hideLoading();
                    // Null data only hides the loading state; the cached entity and the shown
                    // fields stay as they were.
                    if(data!=null){
                        // Cached so the later route methods can prefill their editor screens with
                        // the loaded values.
                        mineEntity = data;
                        mView.setAvator(data.photo);
                        mView.setLevel(data.userLevel);
                        mView.setNickName(data.nickName);
                        mView.setTrueName(data.name);
                        mView.setBirthday(data.birthday);
                        mView.setMail(data.email);
                        mView.setPhone(data.phone);
                        mView.setSex(data.sex);
                        mView.setIdCard(data.idCard);
                    }
                }
            }

            @Override
            public void onFailure(Object error) {
                if(mView!=null) {
                    mView.hideLoading();
                    mView.showError();
                }
            }
        });
    }

    public void changeTrueName(){
        Bundle b = new Bundle();
        // The editor screen reads the current true name under the shared default-value key;
        // nickname, email and ID card follow the same pattern.
        b.putString(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE, mineEntity.name);
        RouteApi.getInstance().route(mView.getContext(),TruenameActivity.class,b);
    }

    public void changeNickName(){
        Bundle b = new Bundle();
        b.putString(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE, mineEntity.nickName);
        RouteApi.getInstance().route(mView.getContext(),NicknameActivity.class,b);
    }

    public void changeAvator(String localFilePath){
        QiNiuHelper.getInstance().upload(new File(localFilePath), new BuiCallback() {
            @Override
            public void onSuccess(int statusCode, Object data) {
                ToastUtils.showToast("头像上传成功!");
                // "" + data turns the upload result into a string, so a null result is stored and
                // shown as the text "null".
                mModel.updateAvator("" + data);

                if(mView!=null){
                    mView.setAvator("" + data);
                }
            }

            @Override
            public void onFail(int statusCode, Object error) {
                // On failure only a toast is shown; the model, the view and the cached entity are
                // left unchanged.
                ToastUtils.showToast("头像上传失败!");
            }
        });
    }

    public void changeSex(int sex){
        //修改性别
        mModel.updateSex(sex);
        // The view is updated straight after the model call, without waiting for any result from
        // it.
        mView.setSex(sex);
    }

    public void changeBirthday(String yymmdd){
        //修改生日
        mModel.updateBirthday(yymmdd);
        // The string is passed unchanged to both the model and the view, with no format check
        // here.
        mView.setBirthday(yymmdd);
    }

    public void changeMail(){
        Bundle b = new Bundle();
        b.putString(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE, mineEntity.email);
        RouteApi.getInstance().route(mView.getContext(),EmailActivity.class,b);
    }

    public void changeIdCard(){
        Bundle b = new Bundle();
        b.putString(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE, mineEntity.idCard);
        RouteApi.getInstance().route(mView.getContext(),IdcardActivity.class,b);
    }

}
