/*
 * Feeds a RecyclerView with VideoListInfo rows that show a cover image, a title and a description,
 * and passes taps to the page through OnRecyclerViewItemClickListener. onCreateViewHolder inflates
 * the row and looks up its views once, and onBindViewHolder fills them from the item at the
 * position and sets a click handler carrying that position. The caller's list is held, so
 * getItemCount follows its size.
 */
package com.drasanix.app.ui.activity.adapter.mine.service;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.service.VideoListInfo;

import java.util.List;

/**
 * 购买的视频: 封面、标题、介绍, 点一条交给页面
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Holds the row inflated last; each holder already keeps its own reference.
     */
    private View mView;
    private List<VideoListInfo> mDatas;

    /**
     * Stays null until setOnItemClickListener is called, and taps are forwarded to it directly.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public VideoAdapter(Context context, List<VideoListInfo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_service_video, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        VideoListInfo videoListInfo = mDatas.get(position);
        XUtilsImageLoader.loadHeader(holder.image, videoListInfo.getVideoImage());
        holder.title_name.setText(videoListInfo.getVideoTitle());
        holder.introdce.setText(videoListInfo.getVideoContent());

        // Set again on each bind so the position captured in the handler belongs to the item now
        // shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For a tap on the first video, the page receives the row view and 0.
                mOnItemClickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Looks up the three child views once per inflated row, so binding needs no findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView title_name;
        private TextView introdce;

        public MyViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title_name = (TextView) itemView.findViewById(R.id.title_name);
            introdce = (TextView) itemView.findViewById(R.id.introdce);
        }
    }
}
