/*
 * Screen where the user enters an email address and submits it. The activity acts as the view for
 * EmailPresenter: clicks and text edits are forwarded to the presenter, which calls back into
 * getEmail, clearEdittext, judgeEditText, setResult and the loading methods. The presenter is
 * built when the field is initialised, with this activity as its view. A value passed in the
 * intent pre-fills the field.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.email;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.block.dialog.NormalDialog;
import com.melnevan.dialeiapp.team2.modules.profile.sub.constant.ActivityParamsKeys;
import com.melnevan.dialeiapp.team2.modules.profile.sub.email.presenter.EmailPresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.email.view.IEmailView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

public class EmailActivity extends TBaseActivity implements IEmailView {

    @BindView(R.id.ae_title)
    TitleBlockView ae_title;

    @BindView(R.id.ae_edittext)
    EditText editText;

    @BindView(R.id.ae_cancel)
    ImageView cancel;

    @BindView(R.id.ae_confirm)
    TextView confirm;

    /**
     * Created during field initialisation, before initData runs, so each click listener can use
     * it.
     */
    private EmailPresenter mPresenter = new EmailPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    protected void initData() {
        ae_title.setTitle("邮箱");
        ae_title.setMoreIcon(-1);
        ae_title.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickSendEmailCode();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickCancel();
            }
        });

        // Every edit goes through the presenter to judgeEditText, which keeps the cancel icon and
        // confirm button in step with the text.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.editTextChange();
            }
        });

        // The listener is registered before the field is pre-filled, so setText here fires
        // afterTextChanged and enables confirm for a non-empty default value. An empty or missing
        // value leaves the field untouched.
        String value = getIntent().getStringExtra(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE);
        if(!TextUtils.isEmpty(value)){
            editText.setText(value);
        }
    }

    @Override
    public String getEmail() {
        return editText.getText().toString();
    }

    @Override
    public void clearEdittext() {
        editText.setText("");
    }

    @Override
    public void judgeEditText() {
        // Empty text hides the cancel icon with INVISIBLE, which keeps its layout space, and
        // disables confirm. Any text, even a single space, shows the icon and enables confirm.
        if (editText.getText().length() == 0) {
            cancel.setVisibility(View.INVISIBLE);
            confirm.setEnabled(false);
        } else {
            cancel.setVisibility(View.VISIBLE);
            confirm.setEnabled(true);
        }
    }

    @Override
    public void setResult(int errorCode, String msg) {
        // Code 0 means success. The activity closes when the user answers the dialog. Clearing the
        // text also runs the text watcher, which disables confirm while the dialog is showing.
        if (errorCode == 0) {
            DlgUtils.createInfoDialog(this, msg, new NormalDialog.DialogChooseListener() {
                @Override
                public void onChooseResult(NormalDialog.DialogResult result) {
                    finish();
                }
            }).show();
            editText.setText("");
        } else {
            // Any non-zero code shows the message and keeps the screen open so the user can edit
            // and try again.
            DlgUtils.createInfoDialog(this, msg).show();
        }

    }
}
