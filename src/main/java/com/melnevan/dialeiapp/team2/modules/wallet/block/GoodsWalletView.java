/*
 * Row view that shows one GoodsMoneyEntity. It inflates view_block_money_details and has four
 * TextView fields marked for ButterKnife binding. setData fills them with the remark, the
 * formatted amount, the source type text and the formatted creation time.
 */
package com.melnevan.dialeiapp.team2.modules.wallet.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseBlock;
import com.melnevan.dialeiapp.team2.modules.wallet.model.entity.GoodsMoneyEntity;
import com.melnevan.dialeiapp.team2.utils.NumUtils;

public class GoodsWalletView extends TBaseBlock {

	@BindView(R.id.vbmd_text)
	TextView goodsText;
	@BindView(R.id.vbmd_money)
	TextView goodsMoney;
	@BindView(R.id.vbmd_way)
	TextView goodsWay;
	@BindView(R.id.vbmd_time)
	TextView goodsTime;

	public GoodsWalletView(Context context) {
		super(context);
	}

	public GoodsWalletView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodsWalletView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public GoodsWalletView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected int getLayoutId() {
		// This layout must contain the four ids bound above.
		return R.layout.view_block_money_details;
	}

	@Override
	protected void initData() {

	}


	//备注 金额 来源类型 创建时间
	public void setData(GoodsMoneyEntity data) {
		// A null entity leaves whatever text the views already held.
		if (data != null) {
			// The empty-string prefix turns any value into text, so a null reference field would
			// show as "null".
			goodsText.setText("" + data.remark);
			goodsMoney.setText("" + NumUtils.formatFloat(data.amount));
			goodsWay.setText("" + data.getSourceTypeTxt()); //获取状态
			goodsTime.setText("" + NumUtils.formatDate(data.createTime));
		}
	}

}
