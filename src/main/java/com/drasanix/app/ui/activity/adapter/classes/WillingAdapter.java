/*
 * Adapter for a video grid. Each row shows a cover and a name and opens ClassVideoDetailActivity
 * when tapped. Subclasses change only the row layout through getItemLayout. Binding reads each
 * VideoListInfo from the held list and sets a fresh click listener carrying that video's ids.
 */
package com.drasanix.app.ui.activity.adapter.classes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.classes.video.list.VideoListInfo;
import com.drasanix.app.ui.activity.classes.ClassVideoDetailActivity;

import java.util.List;

/**
 * 讲堂视频的两列网格: 封面和名称, 点一项打开视频详情
 */
public class WillingAdapter extends RecyclerView.Adapter<WillingAdapter.MyViewHolder> {
    /**
     * Holds only the most recently inflated row view; each holder keeps its own view through
     * MyViewHolder.
     */
    private View mView;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The wildcard lets subclasses pass lists of VideoListInfo subtypes; the adapter only reads
     * from it.
     */
    private List<? extends VideoListInfo> mDatas;  //数据

    public WillingAdapter(Context context, List<? extends VideoListInfo> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout comes from the overridable getItemLayout, so a subclass changes the row look
        // without repeating the binding code.
        mView = mInflater.inflate(getItemLayout(), parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    /** 一项的布局 */
    protected int getItemLayout() {
        return R.layout.lv_item_class_video;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoListInfo videoListInfo = mDatas.get(position);
        // The ids are copied into final locals so the listener built below opens the video bound
        // to this row. Each rebind replaces the listener, so a recycled row never opens its
        // previous item.
        final String videoId = videoListInfo.getUuid();
        final String expertId = videoListInfo.getExpert_uuid();
        XUtilsImageLoader.loadPicture(holder.image, videoListInfo.getImg_url());
        holder.name.setText(videoListInfo.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassVideoDetailActivity.class);
                // Both ids travel as extras keyed by the activity's own constants, which that
                // activity uses to read them back.
                intent.putExtra(ClassVideoDetailActivity.VIDEO_ID, videoId);
                intent.putExtra(ClassVideoDetailActivity.EXPERT_ID, expertId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, since size() is called on it
        // directly.
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView name;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            name = (TextView) view.findViewById(R.id.name);
        }
    }
}
