/*
 * Screen that signs a user in or registers one with a phone number and an SMS code. A single
 * isRegist flag, flipped by the switch button, decides the labels and whether the invite code
 * field shows. It also decides which code type is requested and whether login or regist is called.
 * On success the returned token, member id and invite code are stored, a checkLogin broadcast is
 * sent, and the screen closes.
 */
package com.melnevan.dialeiapp.view.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.base.BaseActivity;
import com.melnevan.dialeiapp.base.MyHttpCallBack;
import com.melnevan.dialeiapp.config.MyBroadReceiveFlag;
import com.melnevan.dialeiapp.model.DBApi;
import com.melnevan.dialeiapp.model.HttpServiceApi;
import com.raltenia.core.http.HttpBaseService;
import com.raltenia.core.utils.Tools;

import java.util.Map;

/**
 * 手机号+短信验证码登录，或用邀请码注册
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText phoneEt;
    private EditText codeEt;
    private EditText inviteCodeEt;
    private TextView loginBtn;
    private TextView registBtn;
    /**
     * The screen starts in login mode; each tap on the switch button flips it.
     */
    private boolean isRegist = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        setView();
        titleTX.setText("登录");
        phoneEt = findViewById(R.id.login_phone);
        codeEt = findViewById(R.id.login_code);
        inviteCodeEt = findViewById(R.id.login_invitecode);
        loginBtn = findViewById(R.id.login_btn);
        registBtn = findViewById(R.id.login_regist);
        findViewById(R.id.login_getcode).setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        registBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone number is read for every button, although the switch branch does not use it.
        String phone = phoneEt.getText().toString();
        switch (v.getId()) {
            case R.id.login_regist:
                isRegist = !isRegist;
                titleTX.setText(isRegist ? "注册" : "登录");
                loginBtn.setText(isRegist ? "注册" : "登录");
                registBtn.setText(isRegist ? "已有账号，去登录" : "注册新用户");
                // The invite code field shows only in register mode, and its text is read only
                // then.
                inviteCodeEt.setVisibility(isRegist ? View.VISIBLE : View.GONE);
                break;
            case R.id.login_getcode:
                // Only an exactly empty string is rejected; a number made of spaces passes.
                if (phone.equals("")) {
                    Tools.toast("请输入手机号");
                    break;
                }
                // The code type sent is 2 in register mode and 1 in login mode, so the mode must
                // be chosen before requesting a code.
                HttpServiceApi.getCode(phone, isRegist ? 2 : 1, new MyHttpCallBack() {
                    @Override
                    public void succuss(Map<String, Object> map) {
                        super.succuss(map);
                        Tools.toast("验证码已发送");
                    }
                });
                break;
            case R.id.login_btn:
                String code = codeEt.getText().toString();
                if (phone.equals("")) {
                    Tools.toast("请输入手机号");
                    break;
                }
                if (code.equals("")) {
                    Tools.toast("请输入验证码");
                    break;
                }
                // The same success handler serves both login and registration.
                MyHttpCallBack callBack = new MyHttpCallBack() {
                    @Override
                    public void succuss(Map<String, Object> map) {
                        super.succuss(map);
                        Map<String, Object> content = (Map<String, Object>) map.get("content");
                        // Concatenating with the empty string turns a missing value into the text
                        // null rather than a null reference.
                        HttpBaseService.setToken("" + content.get("token"));
                        DBApi.saveMemberId("" + content.get("memberId"));
                        DBApi.saveInviteCode((String) content.get("inviteCode"));
                        // Receivers listening for checkLogin learn of the new session before this
                        // screen finishes.
                        Tools.sendReceiveBroad(MyBroadReceiveFlag.checkLogin);
                        finish();
                    }
                };
                if (isRegist) {
                    HttpServiceApi.regist(this, phone, code, inviteCodeEt.getText().toString(), callBack);
                } else {
                    HttpServiceApi.login(this, phone, code, callBack);
                }
                break;
        }
    }
}
