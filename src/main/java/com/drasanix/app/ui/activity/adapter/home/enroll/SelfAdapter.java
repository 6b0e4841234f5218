/*
 * Binds SelfListBean entries to rows inflated from lv_item_enroll_rulse, the same layout
 * EnrollRulseAdapter uses, each showing an image, a title and a text body. onCreateViewHolder
 * inflates a row and finds its title, introduce and img_view views. onBindViewHolder fills those
 * views from the bean's image URL, title and content. Clicks go to the listener from
 * setOnItemClickListener, which must be set before a row is clicked because it is called without a
 * check.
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
import com.drasanix.app.model.entity.self.SelfListBean;

import java.util.List;

public class SelfAdapter extends RecyclerView.Adapter<SelfAdapter.MyViewHolder>
{
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private LayoutInflater mInflater;
    /**
     * Kept by reference, so its size drives getItemCount and changes show only after a notify call
     * on the adapter.
     */
    private List<SelfListBean> mDatas;
    private Context mContext;
    private View mView;

    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view , int position);
    }

    public SelfAdapter(Context context , List<SelfListBean> datas)
    {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public SelfAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent , int viewType)
    {
        // This layout is shared with EnrollRulseAdapter, so its title, introduce and img_view ids
        // must stay valid for both adapters.
        mView = mInflater.inflate(R.layout.lv_item_enroll_rulse, parent , false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final SelfAdapter.MyViewHolder holder , final int position)
    {
        SelfListBean selfListBean = mDatas.get(position);

        String newImageUrl = selfListBean.getNewImage();
        String newTitle = selfListBean.getNewTitle();
        String newContent = selfListBean.getNewContent();

        // The URL is passed straight to loadHeader, and no empty check is made before loading.
        XUtilsImageLoader.loadHeader(holder.img_view , newImageUrl);
        holder.title.setText(newTitle);
        holder.introduce.setText(newContent);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Reports the position captured at bind time, which the listener resolves against
                // the same list shown here.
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
