/*
 * Binds a list of DetailDescriptionInfo entries to RecyclerView rows inflated from lv_item_img. An
 * mp4 entry shows a play marker, and any other entry with a file extension gets its image loaded.
 * onCreateViewHolder inflates a row and finds its three image views once, and onBindViewHolder
 * fills them for each position. Row clicks go to the one listener given to setOnItemClickListener.
 * That listener must be set before any row is clicked, because the click handler calls it without
 * a check.
 */
package com.drasanix.app.ui.activity.adapter.experts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.experts.detail.DetailDescriptionInfo;

import java.util.List;

public class ImgHorizationAdapter extends RecyclerView.Adapter<ImgHorizationAdapter.MyViewHolder>
{
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private LayoutInflater mInflater;
    /**
     * Holds the caller's list itself, not a copy, so rows reflect later changes only after the
     * owner calls one of the adapter's notify methods.
     */
    private List<DetailDescriptionInfo> mDatas;
    private Context mContext;
    /**
     * Reassigned on every onCreateViewHolder call, so it refers only to the row inflated most
     * recently.
     */
    private View mView;

    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view , ImageView image , int position);
    }

    public ImgHorizationAdapter(Context context , List<DetailDescriptionInfo> datats)
    {
        this.mContext = context;
        this.mDatas = datats;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ImgHorizationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent , int viewType)
    {
        mView = mInflater.inflate(R.layout.lv_item_img, parent , false);
        MyViewHolder holder = new MyViewHolder(mView);

        return holder;
    }

    @Override
    public void onBindViewHolder(final ImgHorizationAdapter.MyViewHolder holder , final int position)
    {
        DetailDescriptionInfo detailIntroduceInfo = mDatas.get(position);

        detailIntroduceInfo.getUuid();
        detailIntroduceInfo.getFileUrl();

        String fileUrl = detailIntroduceInfo.getFileUrl();
        detailIntroduceInfo.getLink_type();

        String file_extention = detailIntroduceInfo.getFile_extention();
        // With a null or empty extension neither branch runs, so a recycled row keeps the marker
        // visibility and image from its earlier binding.
        if (!TextUtils.isEmpty(file_extention))
        {
            // The comparison is exact and case-sensitive, so "mp4" shows the marker while "MP4"
            // takes the image branch.
            if (file_extention.equals("mp4"))
            {
                holder.play_img.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.play_img.setVisibility(View.GONE);
                // In this branch only the image is loaded, and the mp4 branch above leaves the
                // image view untouched.
                XUtilsImageLoader.loadCircleHeader(holder.service_img , fileUrl);
            }
        }

        //将创建的View注册点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the row's image view so the listener can use it, along with the position
                // captured when this row was bound.
                mOnItemClickListener.onItemClick(v , holder.image , position);
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }

    /**
     * 获得item数据监听 * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }


    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView play_img;
        private ImageView service_img;
        private ImageView image;
        public MyViewHolder(View itemView)
        {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            play_img = (ImageView) itemView.findViewById(R.id.play_img);
            service_img = (ImageView) itemView.findViewById(R.id.service_img);
        }
    }
}
