/*
 * Lists MyMessageBean rows with title, creation time and content, and opens a detail screen when
 * one is tapped. The click handler is set once per holder in onCreateViewHolder and finds the
 * message from the holder's current position, while onBindViewHolder only fills text. Both detail
 * screens receive the title and content under the extra keys defined by MessageDetailActivity.
 */
package com.drasanix.app.ui.activity.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.message.MyMessageBean;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.ui.activity.myuser.ConsultationMessageDetailActivity;
import com.drasanix.app.ui.activity.myuser.MessageDetailActivity;

/**
 * 我的消息列表: 标题、时间、内容摘要. 点一条打开详情, 系统消息(类型 1)用 MessageDetailActivity,
 * 咨询和评论消息(类型 2、3)用 ConsultationMessageDetailActivity
 */
public class MessageRecycleListAdapter extends BaseRecyclerViewAdapter<MyMessageBean> {

    /**
     * Used both to build the detail intents and to start them.
     */
    private Context mContext;

    public MessageRecycleListAdapter(Context context) {
        // The list is supplied later through the base class, so the adapter starts empty.
        super(null);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_message);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition at click time gives the row the holder shows now, because one
                // listener serves every item the holder is bound to.
                MyMessageBean messageBean = mList.get(holder.getLayoutPosition());
                Intent intent;
                // Only type 1 goes to MessageDetailActivity; every other value, not only 2 and 3,
                // opens the consultation screen.
                if (messageBean.getMessageType() == 1) {
                    intent = new Intent(mContext, MessageDetailActivity.class);
                } else {
                    intent = new Intent(mContext, ConsultationMessageDetailActivity.class);
                }
                // Both intents use MessageDetailActivity's keys, whichever screen they open.
                intent.putExtra(MessageDetailActivity.INTENT_REQUEST_CODE_MESSAGE_TITLE, messageBean.getTitle());
                intent.putExtra(MessageDetailActivity.INTENT_REQUEST_CODE_MESSAGE_CONTENT, messageBean.getContent());
                mContext.startActivity(intent);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        MyMessageBean messageBean = mList.get(position);
        itemHolder.tv_title.setText(messageBean.getTitle());
        itemHolder.tv_time.setText(messageBean.getCreatTime());
        itemHolder.tv_content.setText(messageBean.getContent());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_time;
        TextView tv_content;

        public ItemViewHolder(View view) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
        }
    }
}
