/*
 * Lets the user withdraw up to an available balance passed in as the float extra
 * pk_available_money, which defaults to 0 when absent. submit checks the typed amount on the
 * device and then sends it through WalletModel. On success the balance shown is reduced locally
 * and the input is cleared; on failure the error's text is shown in a dialog.
 */
package com.melnevan.dialeiapp.team2.modules.withdraw;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnotra.easyuse.base.mark.EntityCallback;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.wallet.model.WalletModel;
import com.melnevan.dialeiapp.team2.utils.DlgUtils;
import com.melnevan.dialeiapp.team2.utils.NumUtils;

/**
 * 提现，可提现余额由 pk_available_money 传入
 */
public class WithdrawActivity extends TBaseActivity {

    private WalletModel mModel = new WalletModel();
    private TextView mAvailable;
    private EditText mAmount;
    private float mAvailableMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
        TitleBlockView title = find(R.id.awd_title);
        title.setTitle("提现");
        title.setMoreIcon(-1);
        title.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMoreClick() {

            }
        });
        mAvailable = find(R.id.awd_available);
        mAmount = find(R.id.awd_amount);
        // Without the extra the balance is 0, so submit refuses any amount above 0.
        mAvailableMoney = getIntent().getFloatExtra("pk_available_money", 0);
        mAvailable.setText(NumUtils.formatMoney(mAvailableMoney));
        find(R.id.awd_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        final String amount = mAmount.getText().toString().trim();
        // The pattern takes digits with an optional dot followed by one or two decimals. "12",
        // "12.5" and "12.50" pass, while "12.", ".5" and "12.345" fail.
        if (!amount.matches("\\d+(\\.\\d{1,2})?")) {
            DlgUtils.createInfoDialog(this, "请输入正确的提现金额").show();
        } else if (Float.parseFloat(amount) > mAvailableMoney) {
            DlgUtils.createInfoDialog(this, "提现金额不能大于可提现余额").show();
        } else {
            showLoading();
            mModel.withdraw(amount, new EntityCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    hideLoading();
                    // The balance is reduced on the device rather than fetched again, using the
                    // captured amount; for example, 100 minus 30.5 leaves 69.5.
                    mAvailableMoney -= Float.parseFloat(amount);
                    mAvailable.setText(NumUtils.formatMoney(mAvailableMoney));
                    mAmount.setText("");
                    DlgUtils.createInfoDialog(WithdrawActivity.this, "提现申请已提交").show();
                }

                @Override
                public void onFailure(Object error) {
                    hideLoading();
                    DlgUtils.createInfoDialog(WithdrawActivity.this, "" + error).show();
                }
            });
        }
    }
}
