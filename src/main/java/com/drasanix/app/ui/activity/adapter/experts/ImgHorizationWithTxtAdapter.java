/*
 * Binds DetailServiceInfo entries to rows inflated from lv_item_img_txt, each with a header image
 * and a name. onCreateViewHolder inflates a row and caches its image and text views in
 * MyViewHolder. onBindViewHolder then reads the image path and name for a position and fills those
 * views. Row clicks go to the listener passed to setOnItemClickListener, which has to be set
 * before the first click because the handler calls it directly.
 */
package com.drasanix.app.ui.activity.adapter.experts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.experts.detail.DetailServiceInfo;

import java.util.List;

public class ImgHorizationWithTxtAdapter extends RecyclerView.Adapter<ImgHorizationWithTxtAdapter.MyViewHolder>
{
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, so getItemCount always follows the caller's current list size, and rows
     * update only after a notify call.
     */
    private List<DetailServiceInfo> mDatas;
    private Context mContext;
    /**
     * Points only at the row inflated most recently, because each onCreateViewHolder call
     * overwrites it.
     */
    private View mView;

    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view , int position);
    }

    public ImgHorizationWithTxtAdapter(Context context , List<DetailServiceInfo> datats)
    {
        this.mContext = context;
        this.mDatas = datats;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public ImgHorizationWithTxtAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent , int viewType)
    {
        mView = mInflater.inflate(R.layout.lv_item_img_txt, parent , false);
        MyViewHolder holder = new MyViewHolder(mView);

        return holder;
    }

    @Override
    public void onBindViewHolder(ImgHorizationWithTxtAdapter.MyViewHolder holder , final int position)
    {
        DetailServiceInfo detailServiceInfo = mDatas.get(position);

        String service_img = detailServiceInfo.getHeadimgFilepath();
        String subject_name = detailServiceInfo.getName();
        // An empty or null path loads nothing, so the image is cleared instead for a reused
        // row.
        if (!TextUtils.isEmpty(service_img))
        {
            XUtilsImageLoader.loadCircleHeader(holder.service_img , service_img);
        }
        else
        {
            holder.service_img.setImageDrawable(null);
        }

        // A null name leaves the text view empty, because TextView treats null text as an empty
        // string.
        holder.subject_name.setText(subject_name);

        //将创建的View注册点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reports the position captured when this row was last bound, not one looked up at
                // click time.
                mOnItemClickListener.onItemClick(v , position);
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
        /**
         * Found once per inflated row, so binding never repeats the findViewById lookups.
         */
        private ImageView service_img;
        private TextView subject_name;
        public MyViewHolder(View itemView)
        {
            super(itemView);

            service_img = (ImageView) itemView.findViewById(R.id.service_img);
            subject_name = (TextView) itemView.findViewById(R.id.subject_name);
        }
    }
}
