/*
 * Adapter for a single-choice province grid filled through setList. A click stores the tapped
 * position, rebinds every row so only that one shows the checked colors, and then reports the
 * CheckBox, the position and that province's uuid. The selection is kept as an index.
 */
package com.drasanix.app.ui.activity.adapter.home;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

/**
 * 省份网格, 单选: 点中的省份高亮, 并把它的名称(复选框)、位置和 uuid 交给页面
 */
public class HomeAddressRecycleListAdapter extends BaseRecyclerViewAdapter<AddressInfo> {

    /**
     * Set through setOnItemClickListener below; the callback is skipped while it is null.
     */
    private OnItemClick mOnItemClick;
    /**
     * 选中的位置, -1 为没有选
     */
    private int mCheckedPosition = -1;

    public HomeAddressRecycleListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_home_address);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.cb_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time and stored before notifyDataSetChanged, so
                // the rebind sees the new choice. If row 2 was checked and row 4 is tapped, row 2
                // rebinds unchecked and row 4 rebinds checked.
                int position = holder.getLayoutPosition();
                mCheckedPosition = position;
                notifyDataSetChanged();
                if (mOnItemClick != null) {
                    // The uuid is looked up from mList at the same position that was just stored.
                    mOnItemClick.itemClick(holder.cb_address, position, mList.get(position).getUuid());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        AddressInfo addressInfo = mList.get(position);
        // Checked state comes from mCheckedPosition, not from the CheckBox's own toggle. Each
        // rebind therefore overrides whatever the click toggled. Because the selection is an
        // index, the base setList does not clear it.
        boolean checked = position == mCheckedPosition;
        itemHolder.cb_address.setText(addressInfo.getName());
        itemHolder.cb_address.setChecked(checked);
        // Background and text color are set on both branches so recycled rows drop the selected
        // look.
        itemHolder.cb_address.setBackgroundColor(checked ? Color.parseColor("#2B8DE6") : Color.parseColor("#F2F2F2"));
        itemHolder.cb_address.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
    }

    public void setOnItemClickListener(OnItemClick onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public interface OnItemClick {
        void itemClick(CheckBox view, int position, String uuid);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_address;

        public ItemViewHolder(View view) {
            super(view);
            cb_address = (CheckBox) view.findViewById(R.id.cb_address);
        }
    }
}
