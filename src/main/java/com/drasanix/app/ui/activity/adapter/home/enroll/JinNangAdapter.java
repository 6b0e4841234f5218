/*
 * Binds JinNangDetailListBean entries to rows inflated from lv_item_jinnang, each showing an
 * image, a title and a description. onCreateViewHolder inflates a row and caches its three views
 * in MyViewHolder. onBindViewHolder copies img_path, smallclassname and description from the bean
 * at each position into those views. Row clicks are forwarded with their position to the listener
 * set through setOnItemClickListener, which must be set before any click because the handler calls
 * it unchecked.
 */
package com.drasanix.app.ui.activity.adapter.home.enroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.jinnang.detail.JinNangDetailListBean;

import java.util.List;

public class JinNangAdapter extends RecyclerView.Adapter<JinNangAdapter.MyViewHolder>
{
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private LayoutInflater mInflater;
    /**
     * The caller's list itself, not a copy, so rows change only after the owner calls one of the
     * adapter's notify methods.
     */
    private List<JinNangDetailListBean> mDatas;
    private Context mContext;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the latest inflated row.
     */
    private View mView;

    public JinNangAdapter(Context context , List<JinNangDetailListBean> datas)
    {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * 将RecyclerView点击事件回调到外部
     */
    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view , int position);
    }

    @Override
    public JinNangAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent , int viewType)
    {
        mView = mInflater.inflate(R.layout.lv_item_jinnang, parent , false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final JinNangAdapter.MyViewHolder holder , final int position)
    {
        JinNangDetailListBean detailListBean = mDatas.get(position);
        String img_path = detailListBean.getImg_path();
        String smallclassname = detailListBean.getSmallclassname();
        String description = detailListBean.getDescription();
        // The path is loaded with no empty check, so a null or empty path is handled however
        // loadHeader handles it.
        XUtilsImageLoader.loadHeader(holder.img_view , img_path);
        holder.title.setText(smallclassname);
        holder.introduce.setText(description);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Passes the position fixed when this row was bound, so it indexes the same list
                // this adapter reads.
                mOnItemClickListener.onItemClick(view , position);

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


    /**
     * Views are found once at inflation, and binding reuses them for every position the row later
     * shows.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView title;
        TextView introduce;
        ImageView img_view;

        public MyViewHolder(View itemView)
        {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.title);
            introduce = (TextView) itemView.findViewById(R.id.introduce);
            img_view = (ImageView) itemView.findViewById(R.id.img_view);
        }
    }
}
