/*
 * Supplies rows for a RecyclerView of RecruitInfo entries, showing major code, name, planned
 * number, years of study and tuition. An optional header view and footer view can wrap the data
 * rows. getItemCount adds one slot for each wrapper present, and getItemViewType tags the first
 * and last slots. onCreateViewHolder wraps the header or footer view itself in a holder.
 * onBindViewHolder turns adapter positions back into mList indexes by skipping the header slot.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.school.recruit.RecruitInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

/**
 * 显示招生计划
 */
public class SchoolStudentPlannedRecycleListAdapter extends BaseRecyclerViewAdapter<RecruitInfo> {

    /**
     * These values are only tags, compared in getItemViewType and onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 2;
    public static final int TYPE_FOOTER = 1;
    private View mHeaderView;

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Reports an insertion at position 0 so the RecyclerView shifts the existing rows down one
     * slot.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    private View mFooterView;

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * getItemCount already counts the new footer here, so the notified slot is the last one. For
     * example, 5 items and no header give a count of 6, and slot 5 is notified.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public SchoolStudentPlannedRecycleListAdapter() {
        super(null);
    }

    /**
     * When either wrapper is set, slot 0 reports TYPE_HEADER and the last slot reports
     * TYPE_FOOTER, whichever wrapper exists. onCreateViewHolder also checks the views themselves
     * before using them.
     */
    @Override
    public int getItemViewType(int position) {
        // 有头部或者脚部
        if (mHeaderView != null || mFooterView != null) {
            // 0是头部
            if (position == 0) {
                return TYPE_HEADER;
            }
            // 最后一个是脚部
            else if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        }
        // 常规类型
        return TYPE_NORMAL;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // A TYPE_HEADER slot while mHeaderView is null falls through to a normal inflated row. The
        // same holds for TYPE_FOOTER with no footer.
        if(mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new ItemViewHolder(mHeaderView);
        } else if(mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new ItemViewHolder(mFooterView);
        } else {
            // Only inflated data rows get the click listener; header and footer holders never do.
            View v = getView(parent, R.layout.lv_item_school_student_planned);
            holder = new ItemViewHolder(v);
            // 设置点击事件
            setItemOnClickEvent(holder);
        }

        return holder;
    }

    /**
     * The listener is read once, when the holder is created, so holders made before a listener is
     * set never report clicks. The position passed is the layout position, which counts the header
     * slot.
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder) {
        if(mOnItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
    }

    /**
     * With a header, adapter position 0 is the header slot, so data index is position - 1; e.g.
     * position 3 binds mList.get(2). Header and footer holders are not bound.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Header and footer holders are recognised by view identity rather than by view type.
        if (holder.itemView != mHeaderView && holder.itemView != mFooterView) {
            int index = mHeaderView == null ? position : position - 1;
            setValues(holder, index);
            setItemAppearAnimation(holder, index, R.anim.anim_bottom_in);
        }
    }

    /**
     * Only ItemViewHolder instances are filled; any other holder is left untouched.
     */
    private void setValues(ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder)
            setItemValues((ItemViewHolder)holder, position);
    }

    /**
     * tv_image is hidden on every bind. The integer fields are turned into text by concatenation,
     * so a planNumber of 120 shows "120" and a lengthSchooling of 4 shows "4".
     */
    private void setItemValues(ItemViewHolder holder, int position) {
        RecruitInfo recruitInfo = mList.get(position);
        holder.tv_image.setVisibility(View.GONE);
        String majorNumber = recruitInfo.getMajorNumber();
        String majorName = recruitInfo.getMajorName();
        int planNumber = recruitInfo.getPlanNumber();
        int lengthSchooling = recruitInfo.getLengthSchooling();
        String tuition = recruitInfo.getTuition();
        holder.major_code.setText(majorNumber);
        holder.major_name.setText(majorName);
        holder.plan.setText(planNumber + "");
        holder.plan.setText(planNumber + "");
        holder.study_limit.setText(lengthSchooling + "");
        holder.study_cost.setText(tuition);

    }

    /**
     * Stops an animation that has already started, so a recycled view does not carry it into its
     * next position.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    /**
     * True only when an animation is attached and has started.
     */
    private boolean isShowingAnimation(ViewHolder holder) {
        return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
    }

    /**
     * The data size plus one slot for each wrapper present. For example, 10 items with both header
     * and footer give 12, and with only one of them give 11.
     */
    @Override
    public int getItemCount() {
        int size;
        if (mHeaderView == null && mFooterView == null) {
            size = mList.size();
        } else if (mHeaderView == null && mFooterView != null) {
            size = mList.size() + 1;
        } else if(mHeaderView != null && mFooterView == null) {
            size = mList.size() + 1;
        } else {
            size = mList.size() + 2;
        }
        return size;
    }

    /**
     * Holds a data row's views. The fields are filled by ButterKnife only for inflated rows.
     */
    class ItemViewHolder extends ViewHolder {

        @Bind(R.id.song_id_panel_li)
        LinearLayout song_id_panel_li;
        //录取号
        @Bind(R.id.lly_luqu_number)
        LinearLayout lly_luqu_number;
        @Bind(R.id.tv_image)
        TextView tv_image;
        @Bind(R.id.major_code)
        TextView major_code;
        @Bind(R.id.major_name)
        TextView major_name;
        @Bind(R.id.plan)
        TextView plan;
        @Bind(R.id.study_limit)
        TextView study_limit;
        @Bind(R.id.study_cost)
        TextView study_cost;

        /**
         * Holders wrapping the header or footer view return before binding, so their fields stay
         * null. This relies on mHeaderView and mFooterView being set before those holders are
         * created.
         */
        public ItemViewHolder(View view) {
            super(view);
            if (itemView == mHeaderView) return;
            if (itemView == mFooterView) return;
            ButterKnife.bind(this,view);
        }
    }
}
