/*
 * Recommended-video row for a video detail screen. It reuses WillingAdapter's binding and click
 * handling and only swaps the row layout.
 */
package com.drasanix.app.ui.activity.adapter.classes;

import android.content.Context;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.classes.video.detail.VideoRecommentListInfo;

import java.util.List;

/**
 * 视频详情下方横向的推荐视频; 点一项打开那个视频的详情 (同讲堂视频网格, 只是一项的布局不同)
 */
public class ClassRecommendAdapter extends WillingAdapter {

    /**
     * Passing this list to the parent compiles only because VideoRecommentListInfo is a
     * VideoListInfo subtype, as List<? extends VideoListInfo> requires.
     */
    public ClassRecommendAdapter(Context context, List<VideoRecommentListInfo> data) {
        super(context, data);
    }

    @Override
    protected int getItemLayout() {
        // This layout must contain the R.id.image and R.id.name views that MyViewHolder looks up.
        return R.layout.lv_item_class_recommend;
    }
}
