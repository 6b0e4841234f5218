/*
 * Lists the third-level SubClassInfo entries under one second-level row, showing each title with a
 * divider line that is hidden only on the last row. A tap anywhere on a row reports the row's
 * bound position to the listener, and MajorClassTwoAdapter uses that position to look up the
 * subclass in its own list. animateArrow animates a drawable's level between 0 and MAX_LEVEL with
 * a decelerating curve.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.major.choose.SubClassInfo;

import java.util.List;

/**
 * 专业分类三级适配显示
 */
public class MajorClassThreeAdapter extends RecyclerView.Adapter<MajorClassThreeAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SubClassInfo> mDatas;
    /**
     * Holds the row view from the latest onCreateViewHolder call, so each new row replaces it.
     */
    private View mView;
    /**
     * 10000 is the top of Android's Drawable level range, so the animation spans the full range.
     */
    private static final int MAX_LEVEL = 10000;
    /* 点击 */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 构造函数
     *
     * @param context Context
     * @param list    数据
     */
    public MajorClassThreeAdapter(Context context, List<SubClassInfo> list) {
        mContext = context;
        mDatas = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        mView = mInflater.inflate(R.layout.lv_item_class_three, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        SubClassInfo subClassInfo = mDatas.get(position);
        String majorTitle = subClassInfo.getMajorTitle();
        holder.classify_name.setText(majorTitle);
        // With three subclasses, only position 2 hides its line, so no divider is drawn under the
        // final entry.
        if (position == mDatas.size() -1){
            // INVISIBLE rather than GONE keeps the line's space, so the last row has the same
            // height as the others.
            holder.line.setVisibility(View.INVISIBLE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a listener has been set.
                if (mOnItemClickListener != null ){
                    mOnItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 绑定自定义ViewHolder
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView classify_name;
        private View line;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.classify_name = (TextView) itemView.findViewById(R.id.classify_name);
            this.line = (View) itemView.findViewById(R.id.line);
        }
    }

    public void setOnItemClickListener(MajorClassThreeAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    // 添加动画事件
    private void animateArrow(Drawable drawable, boolean shouldRotateUp) {
        // If shouldRotateUp is true, the level runs from 0 up to 10000; otherwise from 10000 down
        // to 0. ObjectAnimator sets the drawable's level through its "level" property on each
        // frame.
        final ObjectAnimator animator = shouldRotateUp
                ? ObjectAnimator.ofInt(drawable, "level", 0, MAX_LEVEL)
                : ObjectAnimator.ofInt(drawable, "level", MAX_LEVEL, 0);
        // The interpolator starts fast and slows toward the end value.
        animator.setInterpolator(new LinearOutSlowInInterpolator());
        animator.start();
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }
}
