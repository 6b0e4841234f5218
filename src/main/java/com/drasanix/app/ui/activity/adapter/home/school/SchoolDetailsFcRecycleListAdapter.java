/*
 * Photo grid adapter filled through setList. Each row binds one BeautyInfo image. Row taps go to
 * the base class listener with the current position.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.school.beauty.BeautyInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

/**
 * 校园风光的图片网格; 图片 project_img 是打开大图时的共享元素
 */
public class SchoolDetailsFcRecycleListAdapter extends BaseRecyclerViewAdapter<BeautyInfo> {

    public SchoolDetailsFcRecycleListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.lv_item_school_photo);
        final ItemViewHolder holder = new ItemViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so it matches mList even after the list
                    // has changed.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // The image is the only thing bound. It is loaded by URL through XUtilsImageLoader on
        // every bind, so a recycled cell gets the new URL.
        XUtilsImageLoader.loadPicture(itemHolder.project_img, mList.get(position).getImageUrl());
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView project_img;

        public ItemViewHolder(View view) {
            super(view);
            project_img = (ImageView) view.findViewById(R.id.project_img);
        }
    }
}
