/*
 * A two-tab message screen that shows system notifications and broadcast messages, each in its own
 * ListView with its own adapter. The activity passes itself to a presenter as the IMyMessageView.
 * The presenter gets tab clicks and item clicks. selectNotification and selectBroadcast switch the
 * visible tab and load its data. initData must build the adapters before asking the presenter for
 * data, since both select methods write to the adapters.
 */
package com.melnevan.dialeiapp.team2.modules.msg;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.dalnotra.easyuse.util.ResUtils;
import com.dalnotra.easyuse.util.ViewsUtils;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.base.TBaseActivity;
import com.melnevan.dialeiapp.team2.block.TitleBlockView;
import com.melnevan.dialeiapp.team2.modules.msg.adapter.BroadcastAdapter;
import com.melnevan.dialeiapp.team2.modules.msg.adapter.NotificationAdapter;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.team2.modules.msg.presenter.MyMessagePresenter;
import com.melnevan.dialeiapp.team2.modules.msg.view.IMyMessageView;

import java.util.List;

public class MyMessageActivity extends TBaseActivity implements IMyMessageView {
    /** 高亮字体颜色 */
    private static final int COLOR_ITEM_HIGH = ResUtils.getColor(R.color.appColor);
    /** 正常字体颜色 */
    private static final int COLOR_ITEM_NORMAL = Color.parseColor("#666666");

    @BindView(R.id.amm_title)
    TitleBlockView ammTitle;
    @BindView(R.id.amm_tv_notification)
    TextView ammTvNotification;
    @BindView(R.id.amm_tv_broadcast)
    TextView ammTvBroadcast;

    @BindView(R.id.amm_view_notification)
    View ammViewNotification;
    @BindView(R.id.amm_view_broadcast)
    View ammViewBroadcast;
    @BindView(R.id.amm_list_notification)
    ListView ammListNotification;
    @BindView(R.id.amm_list_broadcast)
    ListView ammListBroadcast;
    @BindView(R.id.amm_empty_view)
    View ammEmptyView;

    private MyMessagePresenter mPresenter;
    /** 系统通知Adapter */
    private NotificationAdapter mNotificationAdapter;
    /** 广播消息Adapter */
    private BroadcastAdapter mBroadcastAdapter;


    public MyMessageActivity() {
        // The presenter is created before any view is bound, so it should not reach into the views
        // until initData has run.
        mPresenter = new MyMessagePresenter(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initData() {
        this.ammTitle.setTitle("我的消息");
        this.ammTitle.setMoreIcon(-1);
        this.ammTitle.setOnTitleClickListener(new TitleBlockView.OnTitleClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
            @Override
            public void onMoreClick() { }
        });

        // The adapters must exist before the presenter is asked for data, because
        // selectNotification and selectBroadcast call setData on them and would throw a
        // NullPointerException while they are still null.
        initListView();
        this.mPresenter.initData();
    }

    /** 初始化ListView */
    private void initListView() {
        mNotificationAdapter = new NotificationAdapter(this);
        mBroadcastAdapter = new BroadcastAdapter(this);

        // Both lists share one empty view, so the list that last updated its empty state decides
        // whether that view is shown.
        ammListNotification.setEmptyView(ammEmptyView);
        ammListBroadcast.setEmptyView(ammEmptyView);
        ammListNotification.setAdapter(mNotificationAdapter);
        ammListBroadcast.setAdapter(mBroadcastAdapter);

        ammListNotification.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MessageEntity entity = (MessageEntity)parent.getItemAtPosition(position);
                if (entity != null) {
                    // Each tap adds one to the entity's status before the presenter sees it, so a
                    // status of 0 becomes 1 on the first tap and 2 on a second tap.
                    entity.status += 1;
                    mPresenter.clickListItem(entity);
                }
                // Only the tapped row is rebound, using the holder stored in its tag, instead of
                // refreshing the whole list. Rows without a holder are left as they are.
                if (view != null) {
                    BuiViewHolder viewHolder = (BuiViewHolder)view.getTag();
                    if (viewHolder != null) {
                        mNotificationAdapter.bindData(entity, position, viewHolder);
                    }
                }
            }
        });
        ammListNotification.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MessageEntity entity = (MessageEntity)parent.getItemAtPosition(position);
                mPresenter.longClickListItem(entity);
                // Returning true consumes the long press, so the same gesture does not also fire
                // the item click listener and bump the status.
                return true;
            }
        });

        ammListBroadcast.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the notification list's click handling, but redraws the row through the
                // broadcast adapter.
                MessageEntity entity = (MessageEntity)parent.getItemAtPosition(position);
                if (entity != null) {
                    entity.status += 1;
                    mPresenter.clickListItem(entity);
                }
                if (view != null) {
                    BuiViewHolder viewHolder = (BuiViewHolder)view.getTag();
                    if (viewHolder != null) {
                        mBroadcastAdapter.bindData(entity, position, viewHolder);
                    }
                }
            }
        });

        ammListBroadcast.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                MessageEntity entity = (MessageEntity)parent.getItemAtPosition(position);
                mPresenter.longClickListItem(entity);
                return true;
            }
        });
    }


    /**
     * 刷新系统通知列表
     * @param data
     */
    @Override
    public void selectNotification(List<MessageEntity> data) {
        // UI操作
        ViewsUtils.visible(ammViewNotification, ammListNotification);
        // Only the selected tab's indicator and list are shown, and only its label takes the
        // highlight color. The other tab's indicator and list are hidden and its label is grayed.
        ViewsUtils.invisible(ammViewBroadcast);
        ViewsUtils.gone(ammListBroadcast);
        ammTvNotification.setTextColor(COLOR_ITEM_HIGH);
        ammTvBroadcast.setTextColor(COLOR_ITEM_NORMAL);
        // 刷新Adapter
        mNotificationAdapter.setData(data);
    }


    /**
     * 刷新广播消息列表
     * @param data
     */
    @Override
    public void selectBroadcast(List<MessageEntity> data) {
        // UI操作
        ViewsUtils.visible(ammViewBroadcast, ammListBroadcast);
        // Mirror of the notification branch, with the broadcast tab shown and highlighted.
        ViewsUtils.invisible(ammViewNotification);
        ViewsUtils.gone(ammListNotification);
        ammTvBroadcast.setTextColor(COLOR_ITEM_HIGH);
        ammTvNotification.setTextColor(COLOR_ITEM_NORMAL);
        // 刷新Adapter
        mBroadcastAdapter.setData(data);
    }


    @OnClick({ R.id.amm_tv_notification, R.id.amm_tv_broadcast })
    public void onViewClicked(View view) {
        // Only the two tab label ids are bound to this handler, so any other id falls through
        // without action.
        switch (view.getId()) {
            case R.id.amm_tv_notification:
                // 系统通知
                this.mPresenter.clickNotification();
                break;
            case R.id.amm_tv_broadcast:
                // 广播消息
                this.mPresenter.clickBroadcast();
                break;
        }
    }

}
