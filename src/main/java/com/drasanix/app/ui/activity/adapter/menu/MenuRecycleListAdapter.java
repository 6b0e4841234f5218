/*
 * Shows MenuPo items as toggle buttons and keeps each item's checked state in the MenuPo itself,
 * not in the view. A click flips the model flag and asks for a rebind, and onBindViewHolder
 * repaints the text, check mark and colours from that flag. getMenuChecked reads the same flags to
 * report the selection, so the views hold no state of their own.
 */
package com.drasanix.app.ui.activity.adapter.menu;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.menu.MenuPo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选菜单的多选网格: 点一项切换它的选中状态, getMenuChecked 取选中项的 typeId
 */
public class MenuRecycleListAdapter extends BaseRecyclerViewAdapter<MenuPo> {

    public MenuRecycleListAdapter() {
        // Starts with no data; the list arrives later through the base class's setList, as
        // PoppupWindowUtils does.
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_menu);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.cb_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than at creation, so after recycling the holder finds
                // the row it is showing now.
                int position = holder.getLayoutPosition();
                MenuPo menuPo = mList.get(position);
                menuPo.setChecked(!menuPo.isChecked());
                // The rebind restyles the row from the model and also overrides the CheckBox's own
                // toggle with the model value.
                notifyItemChanged(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        MenuPo menuPo = mList.get(position);
        boolean checked = menuPo.isChecked();
        itemHolder.cb_menu.setText(menuPo.getName());
        itemHolder.cb_menu.setChecked(checked);
        // Checked rows get a blue background with white text, and unchecked rows get grey with
        // dark text.
        itemHolder.cb_menu.setBackgroundColor(checked ? Color.parseColor("#2B8DE6") : Color.parseColor("#F2F2F2"));
        itemHolder.cb_menu.setTextColor(checked ? Color.WHITE : Color.parseColor("#333333"));
    }

    /**
     * 选中项的 typeId, 按列表顺序
     */
    public List<String> getMenuChecked() {
        // Returns an empty list when nothing is checked; for A checked, B unchecked and C checked
        // it returns A's typeId then C's, and duplicates are kept.
        List<String> checkedList = new ArrayList<>();
        for (MenuPo menuPo : mList) {
            if (menuPo.isChecked()) {
                checkedList.add(menuPo.getTypeId());
            }
        }
        return checkedList;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        CheckBox cb_menu;

        public ItemViewHolder(View view) {
            super(view);
            cb_menu = (CheckBox) view.findViewById(R.id.cb_menu);
        }
    }
}
