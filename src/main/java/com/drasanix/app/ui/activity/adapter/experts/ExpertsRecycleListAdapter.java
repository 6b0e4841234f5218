/*
 * Expert list adapter filled through setList. Each row shows a circular avatar, a name, a
 * description and a followed marker. Row taps go to the page's OnNewsListItemClickListener with
 * the current position, and the page decides what to open.
 */
package com.drasanix.app.ui.activity.adapter.experts;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.experts.list.ExpertsInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

/**
 * 专家列表(两列): 头像、姓名、简介, 已关注的显示"已关注"; 点一项交给页面打开专家详情,
 * 头像 head_img 是转场的共享元素
 */
public class ExpertsRecycleListAdapter extends BaseRecyclerViewAdapter<ExpertsInfo> {

    /**
     * This adapter uses its own listener interface; the base mOnItemClickListener is not read
     * here.
     */
    private OnNewsListItemClickListener mOnNewsListItemClickListener;

    public ExpertsRecycleListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_expert_list);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnNewsListItemClickListener != null) {
                    // Only the three-argument callback is invoked, always with isPhoto false.
                    // Implementers must still define the two-argument variant, because the
                    // interface declares it.
                    mOnNewsListItemClickListener.onItemClick(v, holder.getLayoutPosition(), false);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ExpertsInfo expertsInfo = mList.get(position);
        // The avatar is loaded into a circular form through XUtilsImageLoader.
        XUtilsImageLoader.loadCircleHeader(itemHolder.head_img, expertsInfo.getHeadImgUrl());
        itemHolder.tv_name.setText(expertsInfo.getName());
        itemHolder.tv_description.setText(expertsInfo.getDescription());
        // Visibility is set on both branches so a recycled row does not keep the previous expert's
        // marker. GONE also frees the space the marker takes.
        itemHolder.tv_interest.setVisibility(expertsInfo.isIsInterest() ? View.VISIBLE : View.GONE);
    }

    /**
     * Overloads the base setter by parameter type; this one fills mOnNewsListItemClickListener.
     */
    public void setOnItemClickListener(OnNewsListItemClickListener listener) {
        this.mOnNewsListItemClickListener = listener;
    }

    public interface OnNewsListItemClickListener {
        void onItemClick(View view, int position, boolean isPhoto);

        void onItemClick(View view, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView head_img;
        TextView tv_name;
        TextView tv_description;
        TextView tv_interest;

        public ItemViewHolder(View view) {
            super(view);
            head_img = (ImageView) view.findViewById(R.id.head_img);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            tv_interest = (TextView) view.findViewById(R.id.tv_interest);
        }
    }
}
