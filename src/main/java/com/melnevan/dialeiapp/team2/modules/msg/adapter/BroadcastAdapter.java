/*
 * Binds one message entity to a broadcast list row with a dot, a title and a content text. A
 * status above zero draws the row as read, with a gray dot and lighter text. Zero or less draws it
 * as unread, with a red dot and darker text. Title and content are copied from the entity as they
 * are.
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

public class BroadcastAdapter extends BuiAdapter<MessageEntity> {

    public BroadcastAdapter(Context context) {
        super(context, R.layout.item_msg_broadcast);
    }

    /**
     * Parsed once when the class loads, so no bind parses a color string.
     */
    private static final int COLOR_TITLE_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_CONTENT_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_TITLE_READED = Color.parseColor("#999999");
    private static final int COLOR_CONTENT_READED = Color.parseColor("#dddddd");

    @Override
    public void bindData(MessageEntity itemData, int position, BuiViewHolder viewHolder) {
//        红点
        View reddot = viewHolder.getView(R.id.imb_reddot);
//        标题
        TextView tvTitle = viewHolder.getView(R.id.imb_title);
//        内容
        TextView tvContent = viewHolder.getView(R.id.imb_content);

//        显示
        if(itemData.status > 0){
            // Each branch sets the dot and both text colors, so if a holder's views are reused, no
            // style from an earlier bind is left behind.
            reddot.setBackgroundResource(R.drawable.shape_graydot);
            tvTitle.setTextColor(COLOR_TITLE_READED);
            tvContent.setTextColor(COLOR_CONTENT_READED);
        }else{
            reddot.setBackgroundResource(R.drawable.shape_reddot);
            tvTitle.setTextColor(COLOR_TITLE_NORMAL);
            tvContent.setTextColor(COLOR_CONTENT_NORMAL);
        }

        // Text is set after the colors in both cases, so read and unread rows show the same
        // fields.
        tvTitle.setText(itemData.title);
        tvContent.setText(itemData.content);
    }

}
