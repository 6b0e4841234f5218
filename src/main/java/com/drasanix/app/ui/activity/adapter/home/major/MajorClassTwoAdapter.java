/*
 * Shows the second-level MajorInfo entries, each with its title, a count of its subclasses, an
 * arrow and a nested single-column list of those subclasses backed by a fresh
 * MajorClassThreeAdapter. Each item's show flag decides whether the nested list is visible and
 * which arrow state AnimationUtil applies. One listener receives both levels: a row tap sends the
 * row position to onItemClick, and a nested tap is turned into the matching SubClassInfo and sent
 * to onItemThreeClick. onBindViewHolder and its click handlers only read the show flags, so a row
 * expands or collapses when the flag is changed on the shared MajorInfo objects and the row is
 * bound again.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.major.choose.MajorInfo;
import com.drasanix.app.model.entity.home.major.choose.SubClassInfo;
import com.drasanix.app.utils.AnimationUtil;

import java.util.List;

/**
 * 专业分类二级适配显示
 */
public class MajorClassTwoAdapter extends RecyclerView.Adapter<MajorClassTwoAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MajorInfo> mDatas;
    private View mView;
    /**
     * Drawable level ceiling, matching the one in MajorClassThreeAdapter.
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
    public MajorClassTwoAdapter(Context context, List<MajorInfo> list) {
        mContext = context;
        mDatas = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_class_two, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        MajorInfo majorInfo = mDatas.get(position);
        String majorTitle = majorInfo.getMajorTitle();
        boolean show = majorInfo.isShow();
        holder.classify_name.setText(majorTitle);
        // Appending an empty string turns the count into text, so four subclasses show "4".
        // setText(int) would instead treat the number as a resource id.
        holder.classify_num.setText(majorInfo.getSubclass().size() + "");
        // getSubclass() must not return null here. Each row gets its own child adapter over its
        // own subclasses.
        final List<SubClassInfo> subclassList = majorInfo.getSubclass();
        // A span count of 1 lays the subclasses out as one vertical column.
        GridLayoutManager three_mLayoutManager = new GridLayoutManager(mContext, 1);
        holder.recycle_view_three.setLayoutManager(three_mLayoutManager);
        holder.recycle_view_three.setItemAnimator(new DefaultItemAnimator());
        // The nested adapter is rebuilt on every bind, so a recycled holder always shows the
        // subclasses of the row it now displays.
        MajorClassThreeAdapter majorClassThreeAdapter = new MajorClassThreeAdapter(mContext, subclassList);
        holder.recycle_view_three.setAdapter(majorClassThreeAdapter);
        majorClassThreeAdapter.setOnItemClickListener(new MajorClassThreeAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The empty check skips the click when no subclasses are loaded. The position
                // indexes this row's subclasses.
                if( subclassList.size()>0 ){
                    // The listener must be set before any nested row is tapped, because it is
                    // called without a null check.
                    mOnItemClickListener.onItemThreeClick(subclassList.get(position));
                }
            }
        });

        // GONE removes the nested list's space, so a collapsed row shrinks to its header.
        if(show){
            holder.recycle_view_three.setVisibility(View.VISIBLE);
        }else{
            holder.recycle_view_three.setVisibility(View.GONE);
        }

        // This runs on every bind and is passed the inverse of show, so the arrow follows the flag
        // even on recycled holders.
        AnimationUtil.RotateSwitcherIcon(holder.arrow,!show);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reports only the position. Any change to the show flags and the rebind that
                // follows are left to the listener.
                mOnItemClickListener.onItemClick(position);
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
        private TextView classify_num;
        private ImageView arrow;
        private RecyclerView recycle_view_three;
        private LinearLayout rootview;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.classify_name = (TextView) itemView.findViewById(R.id.classify_name);
            this.classify_num = (TextView) itemView.findViewById(R.id.classify_num);
            this.arrow = (ImageView) itemView.findViewById(R.id.arrow);
            this.recycle_view_three = (RecyclerView) itemView.findViewById(R.id.recycle_view_three);
            this.rootview = (LinearLayout) itemView.findViewById(R.id.rootview);
        }
    }

    public void setOnItemClickListener(MajorClassTwoAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * onItemClick carries a second-level position; onItemThreeClick carries the chosen third-level
     * item itself.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
        void onItemThreeClick(SubClassInfo subClassInfo);
    }

    /**
     * 设置数据
     *
     * @param position 选中的组
     */
    private void setData(int position) {
        // Clears the show flag on every item except the given position, which keeps its current
        // state. For position 2 in a list of five, items 0, 1, 3 and 4 are cleared.
        for (int i = 0; i < mDatas.size(); i++) {
            if (position != i) {
                mDatas.get(i).setShow(false);
            }
        }
    }
}
