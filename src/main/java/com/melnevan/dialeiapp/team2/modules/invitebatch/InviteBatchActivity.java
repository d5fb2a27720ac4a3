/*
 * Screen that lists device contacts with checkboxes so several can be invited at once, acting as
 * the view for InviteBatchPresenter. The presenter loads contacts and pushes them here through
 * setPhoneData. Tapping a row asks the presenter to toggle that contact, and the presenter then
 * pushes the list again. The title bar's right-hand button sends invites to the selected contacts,
 * and its back button closes the screen.
 */
package com.melnevan.dialeiapp.team2.modules.invitebatch;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import butterknife.BindView;

import com.dalnotra.easyuse.base.holder.BuiAdapter;
import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.dalnotra.easyuse.util.ContextUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.invitebatch.model.entity.FriendEntity;
import com.melnevan.dialeiapp.team2.modules.invitebatch.presenter.InviteBatchPresenter;
import com.melnevan.dialeiapp.team2.modules.invitebatch.view.IInviteBatchView;

import java.util.List;

/**
 * 批量邀请
 */
public class InviteBatchActivity extends TBaseActivity implements IInviteBatchView{
    @BindView(R.id.aib_title)
    TitleBlockView mAibTitle;
    @BindView(R.id.aib_list)
    ListView mAibList;
    @BindView(R.id.aib_error)
    View mEmpty;
    /**
     * Created during field initialization with this activity as its view, so it exists before
     * initData calls loadData.
     */
    private InviteBatchPresenter mPresenter = new InviteBatchPresenter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_batch;
    }

    @Override
    protected void initData() {
        mPresenter.loadData();
        mAibTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                InviteBatchActivity.this.finish();
            }

            @Override
            public void onMoreClick() {
                mPresenter.sendInvite();
            }
        });
        mAibTitle.setTitle("请选择发送的好友");
        mAibTitle.setMoreText("发送");

        // When the adapter holds no rows, the ListView shows the error view instead.
        mAibList.setEmptyView(mEmpty);
        mAibList.setAdapter(mAdapter);
        mAibList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the row position indexes the presenter's list
                // directly.
                mPresenter.selectFriend(position);
            }
        });
    }

    @Override
    public void setPhoneData(List<FriendEntity> data){
        mAdapter.setData(data);
    }

    private BuiAdapter<FriendEntity> mAdapter = new BuiAdapter<FriendEntity>(ContextUtils.getContext(), R.layout.item_invite_batch_friend) {
        @Override
        public void bindData(FriendEntity data, int position, BuiViewHolder holder) {
            if(data != null){
                CheckBox box = holder.getView(R.id.iibf_checked);
                // Set on every bind, whether checked or not, so a recycled row does not keep a
                // previous contact's check state.
                box.setChecked(data.isSelected);
                holder.setText(R.id.iibf_name, data.name);
            }
        }
    };
}
