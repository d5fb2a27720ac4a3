/*
 * Screen for editing the user's real name. It shows a text field, prefilled from an intent extra,
 * with a confirm button and a clear icon. It passes every user action to TruenamePresenter and
 * implements ITruenameView for the presenter's replies. Each text change goes through the
 * presenter back to judgeEditText, which hides the clear icon and disables confirm while the field
 * is empty. On confirm the presenter validates and submits, then calls setResult. Code 0 shows a
 * dialog that closes the screen once answered; any other code shows a plain info dialog.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.truename;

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
import com.melnevan.dialeiapp.team2.modules.profile.sub.truename.presenter.TruenamePresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.truename.view.ITruenameView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

public class TruenameActivity extends TBaseActivity implements ITruenameView {
    @BindView(R.id.at_title)
    TitleBlockView at_title;
    @BindView(R.id.at_edittext)
    EditText editText;
    @BindView(R.id.at_confirm)
    TextView confirm;
    @BindView(R.id.at_cancel)
    ImageView cancel;

    private TruenamePresenter mPresenter;

    /**
     * Built before the views are bound, so the presenter must not call back into the view until
     * initData; its constructor only stores the reference.
     */
    public TruenameActivity() {
        mPresenter = new TruenamePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_truename;
    }

    @Override
    protected void initData() {
        at_title.setTitle("真实姓名");
        at_title.setMoreIcon(-1);
        at_title.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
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
            public void onClick(View view) {
                mPresenter.clickSendTruenameCode();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.clickCancel();
            }
        });

        //创建监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // afterTextChanged also fires for setText calls made in code, so clearing the field or
            // prefilling it refreshes the confirm and clear-icon state too.
            @Override
            public void afterTextChanged(Editable editable) {
                mPresenter.editTextChange();
            }
        });

        // Runs after the watcher is attached so that a prefilled value enables confirm. When the
        // extra is empty or absent, setText is not called and the buttons keep the state the
        // layout gives them.
        String value = getIntent().getStringExtra(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE);
        if(!TextUtils.isEmpty(value)){
            editText.setText(value);
        }
    }

    @Override
    public String getTruename() {
        // Returns the raw text without trimming, so the presenter's emptiness check sees leading
        // and trailing spaces.
        return editText.getText().toString();
    }

    @Override
    public void clearEdittext() {
        editText.setText("");
    }

    @Override
    public void judgeEditText(){
        // Only a length of zero counts as empty, so text of only spaces enables confirm.
        if(editText.getText().length() == 0){
            cancel.setVisibility(View.INVISIBLE);
            confirm.setEnabled(false);
        }else{
            cancel.setVisibility(View.VISIBLE);
            confirm.setEnabled(true);
        }
    }

    @Override
    public void setResult(int errorCode, String msg) {
        // The presenter uses 0 only for a successful save and 1 for empty input, a false reply or
        // a request failure.
        if (errorCode == 0) {
            DlgUtils.createInfoDialog(this, msg, new NormalDialog.DialogChooseListener() {
                @Override
                public void onChooseResult(NormalDialog.DialogResult result) {
                    // Any choice in the dialog closes the screen.
                    finish();
                }
            }).show();
            // Clearing at once fires the watcher, which disables confirm and hides the clear icon
            // while the success dialog is open.
            editText.setText("");
        } else {
            DlgUtils.createInfoDialog(this, msg).show();
        }
    }
}
