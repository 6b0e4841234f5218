/*
 * Generic RecyclerView adapter base used by the list adapters below. Subclasses pass null or a
 * list to the constructor and later swap data through setList. They inflate rows with getView and
 * may reuse the shared mOnItemClickListener. The animation helper tracks the furthest animated
 * position, and setList resets it. Typed ViewHolder calls are routed from the framework's untyped
 * callbacks.
 */
package com.drasanix.app.ui.activity.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.List;

/**
 * RecyclerView 适配器基类: 持有数据列表和条目点击监听, 提供布局加载和条目出现动画.
 * 子类按位置读 mList, 自己决定什么时候把 mOnItemClickListener 挂到条目上.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mList;
    /**
     * Stays null until setOnItemClickListener is called, so subclasses test for null before
     * invoking it.
     */
    protected OnItemClickListener mOnItemClickListener;
    /**
     * 已经播放过出现动画的最大位置, 向回滚动时不再播放
     */
    private int mLastPosition = -1;

    public BaseRecyclerViewAdapter(List<T> list) {
        this.mList = list;
    }

    /**
     * 换一个列表并刷新
     */
    public void setList(List<T> list) {
        this.mList = list;
        // Resetting to -1 lets the rows of the new list animate again from position 0.
        mLastPosition = -1;
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty. Subclasses built with super(null) therefore show no rows
        // until setList supplies data.
        return mList == null ? 0 : mList.size();
    }

    /**
     * 加载条目布局, 不添加到 parent
     */
    protected View getView(ViewGroup parent, int layoutId) {
        // Passing parent keeps the layout's params, while attachToRoot false leaves adding the
        // view to RecyclerView.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * 条目第一次出现时播放动画
     */
    protected void setItemAppearAnimation(RecyclerView.ViewHolder holder, int position, int animId) {
        // The animation runs only past the furthest position seen. Scrolling down through 0 to 7
        // animates each row and leaves mLastPosition at 7. Scrolling back to row 3 then skips the
        // animation because 3 is not greater than 7.
        if (position > mLastPosition) {
            Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), animId);
            holder.itemView.startAnimation(animation);
            mLastPosition = position;
        }
    }

    /**
     * 子类里写作 ViewHolder 的条目 holder; 以它为参数的 onBindViewHolder / onViewDetachedFromWindow
     * 由下面两个方法转过去
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only holders of the nested ViewHolder type reach the typed overload; other holder types
        // get no binding here.
        if (holder instanceof ViewHolder) {
            onBindViewHolder((ViewHolder) holder, position);
        }
    }

    /**
     * Empty by default. A subclass that creates ViewHolder instances overrides this to fill them.
     */
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The framework's own handling runs first, then the typed hook.
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof ViewHolder) {
            onViewDetachedFromWindow((ViewHolder) holder);
        }
    }

    public void onViewDetachedFromWindow(ViewHolder holder) {
    }
}
