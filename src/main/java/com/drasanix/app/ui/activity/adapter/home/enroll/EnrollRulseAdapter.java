/*
 * Binds JinNangListBean entries to rows inflated from lv_item_enroll_rulse, each showing an image,
 * a title and a description. onCreateViewHolder inflates a row and finds its three views once.
 * onBindViewHolder copies the bean's img, name and descriptions into those views for each
 * position. Row clicks reach the listener from setOnItemClickListener, which must be set before a
 * row is clicked because it is invoked without a check.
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
import com.drasanix.app.model.entity.jinnang.JinNangListBean;

import java.util.List;

public class EnrollRulseAdapter extends RecyclerView.Adapter<EnrollRulseAdapter.MyViewHolder>
{
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private LayoutInflater mInflater;
    /**
     * The caller's list, kept by reference, so changes to it need a notify call on this adapter
     * before rows reflect them.
     */
    private List<JinNangListBean> mDatas;
    private Context mContext;
    private View mView;

    public interface OnRecyclerViewItemClickListener
    {
        void onItemClick(View view , int position);
    }


    public EnrollRulseAdapter(Context context , List<JinNangListBean> datas)
    {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public EnrollRulseAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent , int viewType)
    {
        mView = mInflater.inflate(R.layout.lv_item_enroll_rulse, parent , false);

        return new MyViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final EnrollRulseAdapter.MyViewHolder holder , final int position)
    {
        JinNangListBean jinNangListBean = mDatas.get(position);
        String imgUrl = jinNangListBean.getImg();
        String name = jinNangListBean.getName();
        String descriptions = jinNangListBean.getDescriptions();

        // The URL goes to loadHeader with no empty check, so how a null or empty URL is handled is
        // left to that loader.
        XUtilsImageLoader.loadHeader(holder.img_view , imgUrl);
        holder.title.setText(name);
        holder.introduce.setText(descriptions);

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Reports the index captured at bind time, so the listener must resolve it against
                // the same list this adapter shows.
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
     * Its fields are package-visible and found once per inflated row, so binding never repeats
     * findViewById.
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
