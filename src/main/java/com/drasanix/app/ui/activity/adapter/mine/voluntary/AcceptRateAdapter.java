/*
 * Shows a table of VoluntaryListInfo records, one row from lv_item_accept_rate each. The first row
 * also shows a header block. Each row shows the record's update time, score, school name and rate
 * as a percentage. A listener can be stored through setOnItemClickListener.
 */
package com.drasanix.app.ui.activity.adapter.mine.voluntary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.voluntary.VoluntaryListInfo;

import java.util.List;

public class AcceptRateAdapter extends RecyclerView.Adapter<AcceptRateAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private View mView;
    /**
     * The caller's list is held by reference, so its size is the row count at each layout pass.
     */
    private List<VoluntaryListInfo> mDatas;

    /**
     * 自定义一个回调接口来实现Click
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
        void onItemDelete(View view , int position);
    }


    public AcceptRateAdapter(Context context , List<VoluntaryListInfo> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_accept_rate, parent, false);
        MyViewHolder holder=new MyViewHolder(mView);

        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Only position 0 shows the head layout. Both branches set visibility because a holder
        // bound at 0 may later be reused further down.
        if(position == 0){
            holder.head.setVisibility(View.VISIBLE);
        }else {
            holder.head.setVisibility(View.GONE);
        }

        VoluntaryListInfo voluntaryListInfo = mDatas.get(position);
        // The update time is shown exactly as the record returns it, without parsing or
        // formatting.
        String creationTime         = voluntaryListInfo.getUpdateTime();
        int achievement             = voluntaryListInfo.getScore();
        String schoolName           = voluntaryListInfo.getSchoolname();
        int testResult              = voluntaryListInfo.getRate();

        holder.time.setText(creationTime);
        // The int score is turned into text first, because setText with a bare int would be looked
        // up as a string resource id.
        holder.grade.setText(""+achievement);
        holder.school.setText(schoolName);
        // For example, rate 85 becomes "85%".
        holder.result.setText(testResult+"%");

    }

    /**
     * 获取数据源的长度。
     */
    @Override
    public int getItemCount()  {
        return mDatas.size();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    /**
     * Holds the four column texts and the header block found in each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView time; //建档时间
        private TextView grade;  // 成绩
        private TextView school;  //院校
        private TextView result; //结果
        private LinearLayout head;


        /**
         * 构造方法
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            time        = (TextView) itemView.findViewById(R.id.time);
            grade       = (TextView) itemView.findViewById(R.id.grade);
            school      = (TextView) itemView.findViewById(R.id.school);
            result      = (TextView) itemView.findViewById(R.id.result);
            head        = (LinearLayout) itemView.findViewById(R.id.head);
        }
    }


}
