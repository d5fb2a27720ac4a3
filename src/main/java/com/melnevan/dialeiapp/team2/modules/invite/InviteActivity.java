/*
 * Screen for inviting a friend by phone number. The title bar's back button closes it, and its
 * more button routes to InviteBatchActivity. Tapping aiText asks InvitePresenter to send an invite
 * code. The presenter reads the typed number through getPhoneNum and reports back through
 * setResult.
 */
package com.melnevan.dialeiapp.team2.modules.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dalnotra.easyuse.route.RouteApi;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.invite.presenter.InvitePresenter;
import com.melnevan.dialeiapp.team2.modules.invite.view.IInviteView;
import com.melnevan.dialeiapp.team2.modules.invitebatch.InviteBatchActivity;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;

public class InviteActivity extends TBaseActivity implements IInviteView {
    /**
     * Created with this activity as its view when the activity object is constructed.
     */
    private InvitePresenter mPresenter = new InvitePresenter(this);

    @BindView(R.id.title_view)
    TitleBlockView titleView;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.ai_text)
    TextView aiText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initData() {
        titleView.setTitle("邀请好友");
        titleView.setMoreIcon(-1);
        titleView.setMoreText("通讯录导入");
        titleView.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {
                // Batch import from the address book is handled by a separate activity opened
                // through RouteApi.
                RouteApi.getInstance().route(getContext(), InviteBatchActivity.class);
            }
        });

        aiText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.clickSendInviteCode();
            }
        });
    }


    @Override
    public String getPhoneNum() {
        // Returns the raw input text, with no trimming or format check at this point.
        return editText.getText().toString();
    }

    @Override
    public void setResult(int errorCode, String msg) {
        // An errorCode of 0 means success. Both branches show msg in an info dialog, but only
        // success clears the field, so a failed number stays in place to be corrected.
        if (errorCode == 0) {
            DlgUtils.createInfoDialog(this, msg).show();
            // 成功清空数据
            editText.setText("");
        } else {
            DlgUtils.createInfoDialog(this, msg).show();
        }

    }
}
