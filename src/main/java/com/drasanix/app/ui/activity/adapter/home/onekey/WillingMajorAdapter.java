/*
 * Feeds a RecyclerView with rows built from a list of WillingMajorBean, each row showing the
 * bean's number and major name. onCreateViewHolder inflates the row layout and looks up its two
 * text views once per holder. onBindViewHolder copies the bean at the given position into those
 * views and attaches a click handler that passes the row view and position to the listener
 * registered through setOnItemClickListener.
 */
package com.drasanix.app.ui.activity.adapter.home.onekey;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.onekey.willingchart.WillingMajorBean;

import java.util.List;

public class WillingMajorAdapter extends RecyclerView.Adapter<WillingMajorAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The caller's list is stored as given, so getItemCount and onBindViewHolder read it directly,
     * and changes to it appear only after the adapter is notified.
     */
    private List<WillingMajorBean> mDatas;
    private View mView;

    public WillingMajorAdapter(Context context, List<WillingMajorBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_willing_type, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WillingMajorBean willingMajorBean = mDatas.get(position);
        String number = willingMajorBean.getNumber();
        String majorName = willingMajorBean.getMajorName();
        // Concatenating with an empty string turns a null number into the text "null" rather than
        // passing null to setText.
        holder.school_type.setText(""+number);
        holder.major_name.setText(majorName);
        // Each bind sets a new listener, replacing the one left from the row this holder showed
        // before, and the listener field is checked only at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the row do nothing.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView       school_type ;
        private TextView major_name;
        public MyViewHolder(View view) {
            super(view);
            school_type = (TextView) view.findViewById(R.id.school_type);
            major_name = (TextView) view.findViewById(R.id.major_name);
        }
    }
    /**
     * Stays null until setOnItemClickListener is called, and passing null later turns row clicks
     * off again.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
