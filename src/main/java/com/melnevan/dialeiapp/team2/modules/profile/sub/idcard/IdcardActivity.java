/*
 * Screen for entering an ID card number, acting as the passive view of IdcardPresenter. Confirm,
 * the clear icon and each text change are handed to the presenter. The presenter reads the text
 * back through getIdcard and answers through setResult or judgeEditText. An optional default value
 * from the launching intent pre-fills the field.
 */
package com.melnevan.dialeiapp.team2.modules.profile.sub.idcard;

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
import com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.presenter.IdcardPresenter;
import com.melnevan.dialeiapp.team2.modules.profile.sub.idcard.view.IIdcardView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

public class IdcardActivity extends TBaseActivity implements IIdcardView {

    @BindView(R.id.ai_title)
    TitleBlockView ai_title;

    @BindView(R.id.ai_edittext)
    EditText editText;

    @BindView(R.id.ai_confirm)
    TextView confirm;

    @BindView(R.id.ai_cancel)
    ImageView cancel;

    /**
     * Created at field initialisation with this activity as its view, so the presenter can call
     * back into it from click handlers and from its request callbacks.
     */
    private IdcardPresenter mPresenter = new IdcardPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_card;
    }

    @Override
    protected void initData() {
        ai_title.setTitle("输入身份证号码");
        ai_title.setMoreIcon(-1);
        ai_title.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {

            }
        });

        // Confirm only triggers the presenter. Validation, loading and the result dialog are all
        // driven from there.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickSendIdcardCode();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickCancel();
            }
        });

        // Every change reaches judgeEditText through the presenter, including the programmatic
        // setText calls below, in clearEdittext and in setResult, so the buttons always follow the
        // text.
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

        // The watcher must be registered before this pre-fill. Then setText fires it, which
        // enables confirm and shows the clear icon. With no value the watcher does not run here,
        // and the buttons keep their layout state until the first edit.
        String value = getIntent().getStringExtra(ActivityParamsKeys.PARAMS_KEY_DEFAULT_VALUE);
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    @Override
    public String getIdcard() {
        return editText.getText().toString();
    }

    @Override
    public void clearEdittext() {
        editText.setText("");
    }

    @Override
    public void judgeEditText() {
        // Empty text hides the clear icon and disables confirm. INVISIBLE keeps the icon's space
        // so the layout does not shift.
        if (editText.getText().length() == 0) {
            cancel.setVisibility(View.INVISIBLE);
            confirm.setEnabled(false);
        }else {
            cancel.setVisibility(View.VISIBLE);
            confirm.setEnabled(true);
        }
    }

    @Override
    public void setResult(int errorCode, String msg) {
        // Code 0 is the presenter's success value. The dialog listener finishes the activity on
        // any choice, and the field is cleared while the dialog shows, which disables confirm
        // through the watcher. Any other code shows a plain dialog and keeps the text for
        // correction.
        if (errorCode == 0) {
            DlgUtils.createInfoDialog(this, msg, new NormalDialog.DialogChooseListener() {
                @Override
                public void onChooseResult(NormalDialog.DialogResult result) {
                    finish();
                }
            }).show();

            editText.setText("");
        } else {
            DlgUtils.createInfoDialog(this, msg).show();
        }
    }
}
