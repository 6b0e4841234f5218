/*
 * Shows the first-level MajorInfo entries as a single-choice column in which the selected row
 * shows its arrow and has its title marked selected. The selection lives in each item's show flag,
 * on the caller's own MajorInfo objects, so the caller sees every change. A tap clears every flag
 * through setData, sets the tapped item's flag, redraws all rows and then reports the view and
 * position. setOnItemClickListener must be called before rows are tapped, because the click
 * handler calls the listener without a null check.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.major.choose.MajorInfo;

import java.util.List;

/**
 * 专业分类一级适配显示
 */
public class MajorClassOneAdapter extends RecyclerView.Adapter<MajorClassOneAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list, held by reference; onBindViewHolder reads the show flags from it and the
     * click handler writes them back into its items.
     */
    private List<MajorInfo> mDatas;
    private MajorClassOneAdapter.OnRecyclerViewItemClickListener mOnItemClickListener = null;

    /**
     * 构造函数
     *
     * @param context Context
     * @param list    数据
     */
    public MajorClassOneAdapter(Context context, List<MajorInfo> list) {
        mContext = context;
        mDatas = list;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MajorClassOneAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mInflater.inflate(R.layout.lv_item_class_one, parent, false);
        MajorClassOneAdapter.MyViewHolder viewHolder = new MajorClassOneAdapter.MyViewHolder(mView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MajorClassOneAdapter.MyViewHolder holder, final int position) {
        final MajorInfo majorInfo = mDatas.get(position);
        String majorTitle = majorInfo.getMajorTitle();
        final boolean show = majorInfo.isShow();
        holder.classify_name.setText(majorTitle);
        // Both branches set the arrow and the selected state, because a recycled holder would
        // otherwise keep the previous row's look.
        if(show){
            holder.arrow.setVisibility(View.VISIBLE);
            holder.classify_name.setSelected(true);
        }else{
            // INVISIBLE keeps the arrow's space, so a row's width doesn't change when its
            // selection changes.
            holder.arrow.setVisibility(View.INVISIBLE);
            holder.classify_name.setSelected(false);
        }
        holder.classify_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Clearing first means the check below always sees false. Tapping the already
                // selected row 2 clears it and sets it again, so exactly one item ends up with its
                // flag set.
                setData();
                if (majorInfo.isShow()){
                    majorInfo.setShow(false);
                }else{
                    majorInfo.setShow(true);
                }
                // A full refresh is needed because the previously selected row may be at any
                // position and must lose its arrow.
                MajorClassOneAdapter.this.notifyDataSetChanged();
                // The position is the one captured when this row was bound.
                mOnItemClickListener.onItemClick(view, position);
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
        private ImageView arrow;
        public MyViewHolder(View itemView) {
            super(itemView);
            this.classify_name = (TextView) itemView.findViewById(R.id.classify_name);
            this.arrow = (ImageView) itemView.findViewById(R.id.arrow);
        }
    }

    public void setOnItemClickListener(MajorClassOneAdapter.OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置数据
     */
    private void setData() {
        // Sets every item's flag to false, including the one about to be selected.
        for(int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setShow(false);
        }
    }
}
