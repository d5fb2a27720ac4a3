/*
 * Feedback entry screen: the user types text, sees its length updated as they type, and taps a
 * send control to submit it. Every decision goes through the presenter, which reads the text, its
 * length and the user id from this activity. The presenter reports back through setResult, which
 * shows the message in an info dialog. The user id comes from the launching intent under the key
 * held in ActivityConstant.
 */
package com.melnevan.dialeiapp.team2.modules.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.feedback.constant.ActivityConstant;
import com.melnevan.dialeiapp.team2.modules.feedback.presenter.FeedbackPresenter;
import com.melnevan.dialeiapp.team2.modules.feedback.view.IFeedbackView;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

public class FeedbackActivity extends TBaseActivity implements IFeedbackView{

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.text_number)
    TextView textNumber;
    @BindView(R.id.af_text)
    TextView afText;
    @BindView(R.id.title_view)
    TitleBlockView titleBlockView;

    private FeedbackPresenter mPresenter = new FeedbackPresenter(this);


    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initData() {
        titleBlockView.setTitle("意见反馈");
        titleBlockView.setMoreIcon(-1);
        titleBlockView.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {

            }
        });

        afText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.clickSendFeedbackCode();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every change, including the setText("") after a successful send, so the
                // counter drops back to 0 then.
                mPresenter.editTextChange();
            }
        });
    }

    @Override
    public String getUid() {
        // Returns null if the activity was started without that extra.
        return getIntent().getStringExtra(ActivityConstant.PARAMS_UID);
    }

    @Override
    public String getFeedback() {
        return editText.getText().toString();
    }

    @Override
    public void setEditTextNum(int num) {
        // Concatenating with "" makes a string; passing the int straight to setText would be read
        // as a resource id.
        textNumber.setText(num + "");
    }

    @Override
    public int getEditTextNum() {
        // Counts UTF-16 chars of the current text, e.g. "abc" gives 3.
        return editText.getText().toString().length();
    }

    @Override
    public void setResult(int errorCode, String msg) {
        // Code 0 means success: the same dialog is shown but the input is also cleared; any other
        // code keeps the text so the user can resend it.
        if (errorCode == 0) {
            DlgUtils.createInfoDialog(this,msg).show();
            editText.setText("");
        } else {
            DlgUtils.createInfoDialog(this,msg).show();
        }
    }
}
