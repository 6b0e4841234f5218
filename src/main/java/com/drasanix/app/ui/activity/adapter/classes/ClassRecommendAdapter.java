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
import com.drasanix.app.model.entity.classes.video.detail.VideoRecommentListInfo;
import com.drasanix.app.ui.activity.classes.ClassVideoDetailActivity;

import java.util.List;

/**
 * 视频详情下方横向的推荐视频; 点一项打开那个视频的详情
 */
public class ClassRecommendAdapter extends RecyclerView.Adapter<ClassRecommendAdapter.MyViewHolder> {
    private View mView;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<VideoRecommentListInfo> mDatas;  //数据

    public ClassRecommendAdapter(Context context, List<VideoRecommentListInfo> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_class_recommend, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        VideoRecommentListInfo recommentListInfo = mDatas.get(position);
        final String videoId = recommentListInfo.getUuid();
        final String expertId = recommentListInfo.getExpert_uuid();
        XUtilsImageLoader.loadPicture(holder.image, recommentListInfo.getImg_url());
        holder.name.setText(recommentListInfo.getName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassVideoDetailActivity.class);
                intent.putExtra(ClassVideoDetailActivity.VIDEO_ID, videoId);
                intent.putExtra(ClassVideoDetailActivity.EXPERT_ID, expertId);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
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
