/*
 * Binds one message entity to a notification list row with a dot, an order number, a time and a
 * content text. It uses the same read rule as the broadcast rows: a status above zero gives a gray
 * dot and light text, anything else gives a red dot and darker text. The order number is a fixed
 * label followed by sourceId. The time is ts formatted by NumUtils.formatTime.
 */
package com.melnevan.dialeiapp.team2.modules.msg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.dalnotra.easyuse.base.holder.BuiAdapter;
import com.dalnotra.easyuse.base.holder.BuiViewHolder;
import com.melnevan.dialeiapp.R;
import com.melnevan.dialeiapp.team2.modules.msg.model.entity.MessageEntity;
import com.melnevan.dialeiapp.team2.utils.NumUtils;

public class NotificationAdapter extends BuiAdapter<MessageEntity> {

    public NotificationAdapter(Context context) {
        super(context, R.layout.item_msg_notification);
    }

    private static final int COLOR_ORDER_SEQ_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_TIME_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_CONTENT_NORMAL = Color.parseColor("#999999");
    /**
     * The three read colors are the same light gray, so a read row shows order number, time and
     * content in one shade.
     */
    private static final int COLOR_ORDER_SEQ_READED = Color.parseColor("#dddddd");
    private static final int COLOR_TIME_READED = Color.parseColor("#dddddd");
    private static final int COLOR_CONTENT_READED = Color.parseColor("#dddddd");

    @Override
    public void bindData(MessageEntity itemData, int position, BuiViewHolder viewHolder) {
//        红点
        View reddot = viewHolder.getView(R.id.imn_reddot);
//        订单编号
        TextView tvOrderSeq = viewHolder.getView(R.id.imn_order_seq);
//        时间
        TextView tvTime = viewHolder.getView(R.id.imn_time);
//        内容
        TextView tvContent = viewHolder.getView(R.id.imn_content);

//        显示
        if(itemData.status > 0){
            reddot.setBackgroundResource(R.drawable.shape_graydot);
            tvOrderSeq.setTextColor(COLOR_ORDER_SEQ_READED);
            tvTime.setTextColor(COLOR_TIME_READED);
            tvContent.setTextColor(COLOR_CONTENT_READED);
        }else{
            reddot.setBackgroundResource(R.drawable.shape_reddot);
            tvOrderSeq.setTextColor(COLOR_ORDER_SEQ_NORMAL);
            tvTime.setTextColor(COLOR_TIME_NORMAL);
            tvContent.setTextColor(COLOR_CONTENT_NORMAL);
        }
        // The label is joined to sourceId by string concatenation, so a null sourceId shows as the
        // text null after the label.
        tvOrderSeq.setText("订单编号:" + itemData.sourceId);
        // The raw ts value goes through NumUtils.formatTime, and the adapter itself never reads it
        // as a date.
        tvTime.setText(NumUtils.formatTime(itemData.ts));
        tvContent.setText(itemData.content);
    }

}
