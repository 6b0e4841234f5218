/*
 * Renders a plan's description attachments as thumbnail tiles and opens each in the matching
 * viewer. onBindViewHolder reads the entry's file extension and URL once and uses the extension to
 * decide whether the play badge shows. It loads the URL as the thumbnail and installs a tap
 * handler that repeats the same extension test to pick the video player or the photo detail
 * screen.
 */
package com.drasanix.app.ui.activity.adapter.classes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.library.utils.ToastUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.classes.plan.detail.DescriptionBean;
import com.drasanix.app.ui.activity.experts.PhotoDetailActivity;
import com.drasanix.app.utils.PlayerUtils;

import java.util.List;

public class ExpertBreifAdapter extends RecyclerView.Adapter<ExpertBreifAdapter.MyViewHolder>{
    private View mView;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<DescriptionBean> mDatas;  //数据

    // 构造函数
    public ExpertBreifAdapter(Context context, List<DescriptionBean> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public ExpertBreifAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 返回一个ViewHolder，加载item的布局
        mView = mInflater.inflate(R.layout.view_video_img, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // 将数据 填充到 ViewHolder所持有的View

        DescriptionBean descriptionBean = mDatas.get(position);
        descriptionBean.getLink_type();
        final String file_extention = descriptionBean.getFile_extention();
        final String fileUrl = descriptionBean.getFileUrl();

        // The extension test is exact and case-sensitive: mp4 shows the badge, while MP4, jpg, or
        // a null or empty extension hide it.
        if (!TextUtils.isEmpty(file_extention)){
            if (file_extention.equals("mp4")){
                holder.img_play.setVisibility(View.VISIBLE);
            }else {
                holder.img_play.setVisibility(View.GONE);
            }
        }else {
            holder.img_play.setVisibility(View.GONE);
        }

        // The same fileUrl feeds the thumbnail and, on tap, the image viewer or the player.
        XUtilsImageLoader.loadHeader(holder.img_icon,fileUrl);

        // The handler is rebuilt on every bind, capturing this row's extension and URL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(file_extention)){
                    if (file_extention.equals("mp4")) {
                        // Video playback casts mContext to Activity, so this adapter must be built
                        // with an Activity context or an mp4 tap throws ClassCastException.
                        PlayerUtils.goToVideoPlayer((Activity) mContext,holder.img_play,fileUrl);
                    }else{
                        // Any non-empty extension other than mp4 is treated as an image and passed
                        // to the photo viewer under the INTENT_CODE_IMAGE_URL extra.
                        Intent intent = new Intent(mContext, PhotoDetailActivity.class);
                        intent.putExtra("INTENT_CODE_IMAGE_URL",fileUrl);
                        mContext.startActivity(intent);
                    }
                }else {
                    // With no extension, the tap only shows a toast saying the item is not a valid
                    // video or image.
                    ToastUtil.TextToast(mContext,"不是有效的视频和图片");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_icon;
        private ImageView img_play;

        public MyViewHolder(View view) {
            super(view);
            img_icon = (ImageView) view.findViewById(R.id.img_icon);
            img_play = (ImageView) view.findViewById(R.id.img_play);

        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
