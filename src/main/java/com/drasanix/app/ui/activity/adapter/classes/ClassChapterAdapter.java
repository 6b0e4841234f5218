/*
 * Binds a list of video chapter entries to recycler rows, showing each entry's name beside a
 * sequence label built from its position. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. Taps are forwarded to the listener set through setOnItemClickListener, which
 * must be set before any row is tapped because the click handler calls it without a null check.
 */
package com.drasanix.app.ui.activity.adapter.classes;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.classes.video.detail.VideoDetailListInfo;

import java.util.List;

public class ClassChapterAdapter extends RecyclerView.Adapter<ClassChapterAdapter.MyViewHolder>{
    /**
     * Holds only the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View mView;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<VideoDetailListInfo> mDatas;  //数据

    // 构造函数
    public ClassChapterAdapter(Context context, List<VideoDetailListInfo> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(mContext);

    }
    @Override
    public ClassChapterAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 返回一个ViewHolder，加载item的布局
        mView = mInflater.inflate(R.layout.lv_item_chapter,parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // 将数据 填充到 ViewHolder所持有的View
        VideoDetailListInfo videoDetailListInfo = mDatas.get(position);
        final String name = videoDetailListInfo.getName();

        holder.name.setText(name);
        // Labels are 1-based: position 0 shows 第1讲: and position 4 shows 第5讲:.
        holder.class_num.setText("第"+(position + 1)+"讲:");

        //为item布局添加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // position is the value captured at bind time, so it stays correct only until the
                // list changes and rows are rebound.
                mOnItemClickListener.onItemClick(v, position);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView class_num;
        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            class_num = (TextView) view.findViewById(R.id.class_num);
        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
