/*
 * Shows followed experts in a RecyclerView, one row each with an avatar, a name and an
 * introduction. Row taps and taps on the follow button go to a listener set by the caller. The
 * avatar is loaded through XUtilsImageLoader.loadHeader. Click handlers are attached again on
 * every bind and capture that bind's position, so the adapter has to be refreshed after a removal
 * for later rows to report the right position.
 */
package com.drasanix.app.ui.activity.adapter.mine.attention;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.attention.ExpertListInfo;

import java.util.List;

/**
 * 内容：专家
 */

public class ExpertAdapter extends RecyclerView.Adapter<ExpertAdapter.MyViewHolder>{
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ExpertListInfo> mDatas;
    /**
     * Stays null until setOnItemClickListener is called. The click handlers call it without a
     * check, so it must be set before any row can be tapped.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private View mView;

    public ExpertAdapter(Context context, List<ExpertListInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the row layout's own
        // size and margins apply, and RecyclerView adds the view itself.
        mView = mInflater.inflate(R.layout.lv_item_mine_expert, parent,false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ExpertListInfo expertBean = mDatas.get(position);
        //专家头像
        String headImgUrl = expertBean.getHeadImgUrl();
        //专家姓名
        String name = expertBean.getName();
        //专家简介
        String discription = expertBean.getDiscription();
        //专家头像
        XUtilsImageLoader.loadHeader(holder.head_image,headImgUrl);
        //专家姓名
        holder.expert_name.setText(name);
        //专家简介
        holder.introdce.setText(discription);

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is the value captured when this row was bound, not the row's current
                // adapter position.
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        holder.pay_attention.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The follow button itself is passed as the view, unlike onItemClick, which gets
                // the whole row.
                mOnItemClickListener.onItemDelete(holder.pay_attention, position);
            }
        });
    }

    /**
     * 列表大小
     */
    public int getItemCount() {
        // The count is read from the caller's list, so the list and the notify calls must stay in
        // step.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        //头像
        private ImageView head_image;
        //姓名
        private TextView expert_name;
        //简介
        private TextView introdce;
        //关注按钮
        private TextView pay_attention;

        public MyViewHolder(View itemView) {
            super(itemView);
            head_image = (ImageView) itemView.findViewById(R.id.head_image);
            expert_name = (TextView) itemView.findViewById(R.id.expert_name);
            introdce = (TextView) itemView.findViewById(R.id.introdce);
            pay_attention = (TextView) itemView.findViewById(R.id.pay_attention);
        }
    }

    /**
     * item的点击事件
     */
    public interface OnRecyclerViewItemClickListener
    {
        //专家界面
        void onItemClick(View view, int position);
        //取消专家
        void onItemDelete(View view, int position);
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }

}
