/*
 * Contact list adapter built on BaseRecyclerViewAdapter, filled through setList. Each row takes
 * three click listeners when it is created. They report the row's current position to one
 * OnNewsListItemClickListener, while binding only sets the three texts.
 */
package com.drasanix.app.ui.activity.adapter.experts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.experts.contact.CntactInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

/**
 * 联系我们列表: 名称、地址、电话, 每行有"拨打电话"和"查看地图"两个按钮
 */
public class ExpertsContactRecycleListAdapter extends BaseRecyclerViewAdapter<CntactInfo> {

    /**
     * This adapter reports clicks through its own three-callback interface, not the base class
     * listener.
     */
    private OnNewsListItemClickListener mOnNewsListItemClickListener;

    /**
     * Starts with no data, so getItemCount is 0 until setList is called.
     */
    public ExpertsContactRecycleListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_expert_contact);
        final ItemViewHolder holder = new ItemViewHolder(view);
        // 位置在点击时读取
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewsListItemClickListener != null) {
                    // The current layout position lets the listener look up the tapped entry in
                    // mList.
                    mOnNewsListItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        // The call and map buttons have their own listeners. A tap on them is handled by that
        // view, so only the matching callback fires, not onItemClick.
        holder.tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewsListItemClickListener != null) {
                    mOnNewsListItemClickListener.onItemChickPhone(holder.getLayoutPosition());
                }
            }
        });
        holder.tv_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewsListItemClickListener != null) {
                    mOnNewsListItemClickListener.onItemChickMap(holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder here only ever creates ItemViewHolder.
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        CntactInfo cntactInfo = mList.get(position);
        itemHolder.tv_name.setText(cntactInfo.getName());
        // The address and phone are shown after fixed Chinese labels; the name is shown as is.
        itemHolder.tv_address.setText("地址：" + cntactInfo.getAddress());
        itemHolder.tv_phone.setText("电话：" + cntactInfo.getPhonenumber());
    }

    /**
     * Overloads the base setOnItemClickListener by parameter type. Passing an
     * OnNewsListItemClickListener picks this one and fills mOnNewsListItemClickListener.
     */
    public void setOnItemClickListener(OnNewsListItemClickListener listener) {
        this.mOnNewsListItemClickListener = listener;
    }

    /**
     * 条目、电话、地图的点击
     */
    public interface OnNewsListItemClickListener {
        /**
         * Every callback receives the layout position; only onItemClick also gets the tapped row
         * view.
         */
        void onItemClick(View view, int position);

        void onItemChickPhone(int position);

        void onItemChickMap(int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_address;
        TextView tv_phone;
        TextView tv_call;
        TextView tv_map;

        /**
         * lv_item_expert_contact must contain all five ids, since each view is looked up once here
         * and reused on every rebind.
         */
        public ItemViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_address = (TextView) view.findViewById(R.id.tv_address);
            tv_phone = (TextView) view.findViewById(R.id.tv_phone);
            tv_call = (TextView) view.findViewById(R.id.tv_call);
            tv_map = (TextView) view.findViewById(R.id.tv_map);
        }
    }
}
