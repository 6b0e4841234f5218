/*
 * Shows followed majors in a RecyclerView, one row each with the name, education level, category,
 * degree and study length from MajorListInfo. The last row shows a full-width bottom line, and
 * every other row shows an inset separator. This choice is made from the position and the list
 * size at bind time. Row taps and taps on the cancel button go to a listener set with
 * setOnItemClickListener. The handlers call that listener unchecked, so it must be set before the
 * first tap.
 */
package com.drasanix.app.ui.activity.adapter.mine.attention;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.attention.MajorListInfo;

import java.util.List;

/**
 * 内容：关注的专业
 */

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<MajorListInfo> mDatas;
    /**
     * Stays null until setOnItemClickListener runs, and the click handlers use it unchecked.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private View mView;

    public MajorAdapter(Context context, List<MajorListInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, so the row layout's own
        // size and margins apply, and RecyclerView adds the view itself.
        mView = mInflater.inflate(R.layout.lv_item_mine_major, parent,false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MajorListInfo majorListInfo = mDatas.get(position);
        //专业名称
        String majorTitle = majorListInfo.getMajorTitle();
        //学历
        String education = majorListInfo.getEducation();
        //科类
        String educationType = majorListInfo.getEducationType();
        //学位
        String academicDegree = majorListInfo.getAcademicDegree();
        //学制
        String year = majorListInfo.getYear();
        //专业名字
        holder.major_name.setText(majorTitle);
        holder.education.setText(education);
        holder.education_category.setText(educationType);
        holder.degree.setText(academicDegree);
        holder.college_time.setText(year);

        // Both lines are set on every bind because holders are recycled, and a holder that showed
        // the last row may later show a middle one. With 3 entries, positions 0 and 1 show
        // margin_line and position 2 shows full_line. After the last entry is removed, the new
        // last row keeps its inset line until it is bound again.
        if(position == mDatas.size()-1){
            holder.margin_line.setVisibility(View.GONE);
            holder.full_line.setVisibility(View.VISIBLE);
        }else {
            holder.margin_line.setVisibility(View.VISIBLE);
            holder.full_line.setVisibility(View.GONE);
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is the value captured when this row was bound, not the row's current
                // adapter position.
                mOnItemClickListener.onItemClick(v, position);
            }
        });

        holder.pay_attention.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The cancel button itself is passed as the view, while onItemClick gets the whole
                // row.
                mOnItemClickListener.onItemDelete(holder.pay_attention, position);
            }
        });
    }

    /**
     * 列表大小
     */
    public int getItemCount() {
        // The count is read from the caller's list, so removals must be followed by a notify call
        // for this count and the captured positions to agree.
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        //专业名字
        private TextView major_name;
        //学历
        private TextView education;
        //科类
        private TextView education_category;
        //学位
        private TextView degree;
        //学制
        private TextView college_time;
        //分开线
        private View margin_line;
        //最后一条数据的下划线
        private View full_line;
        //取消关注
        private TextView pay_attention;


        public MyViewHolder(View itemView) {
            super(itemView);
            major_name = (TextView) itemView.findViewById(R.id.major_name);
            education = (TextView) itemView.findViewById(R.id.education);
            education_category = (TextView) itemView.findViewById(R.id.education_category);
            degree = (TextView) itemView.findViewById(R.id.degree);
            college_time = (TextView) itemView.findViewById(R.id.college_time);
            pay_attention = (TextView) itemView.findViewById(R.id.pay_attention);
            margin_line = (View) itemView.findViewById(R.id.margin_line);
            full_line = (View) itemView.findViewById(R.id.full_line);
        }
    }

    /**
     * item的点击事件
     */
    public interface OnRecyclerViewItemClickListener
    {
        //专业界面
       void onItemClick(View view, int position);
        //取消关注
        void onItemDelete(View view, int position);
    }

    /**
     * 设置item的点击事件
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener)
    {
        this.mOnItemClickListener = listener;
    }
}
