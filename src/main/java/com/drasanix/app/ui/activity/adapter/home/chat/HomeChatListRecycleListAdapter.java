/*
 * Chat list adapter filled through setList. Each row has a left and a right text view, and binding
 * shows exactly one of them based on the message type. Row taps go to the base class listener.
 */
package com.drasanix.app.ui.activity.adapter.home.chat;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.chat.ChatInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

/**
 * 本地聊天列表: type 0 客服的消息靠左, type 1 自己的消息靠右
 */
public class HomeChatListRecycleListAdapter extends BaseRecyclerViewAdapter<ChatInfo> {

    public HomeChatListRecycleListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_home_chat);
        final ItemViewHolder holder = new ItemViewHolder(view);
        // Uses the inherited mOnItemClickListener, set through the base setOnItemClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ChatInfo chatInfo = mList.get(position);
        // Only type 1 goes right. Any other value, such as 0 or 2, falls to the else branch and
        // shows on the left.
        if (chatInfo.getType() == 1) {
            // Both views are toggled every time because a holder recycled from the other side
            // still has its old visibility.
            itemHolder.tv_left_msg.setVisibility(View.GONE);
            itemHolder.tv_right_msg.setVisibility(View.VISIBLE);
            itemHolder.tv_right_msg.setText(chatInfo.getMessage());
        } else {
            itemHolder.tv_right_msg.setVisibility(View.GONE);
            itemHolder.tv_left_msg.setVisibility(View.VISIBLE);
            itemHolder.tv_left_msg.setText(chatInfo.getMessage());
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_left_msg;
        TextView tv_right_msg;

        public ItemViewHolder(View view) {
            super(view);
            tv_left_msg = (TextView) view.findViewById(R.id.tv_left_msg);
            tv_right_msg = (TextView) view.findViewById(R.id.tv_right_msg);
        }
    }
}
