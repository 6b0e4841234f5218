/*
 * Lists AchievementBean records as table rows from lv_item_voluntary. Row 0 also shows a header
 * block. Each row shows the creation time, the score, the batch name in the column with id school,
 * and the fitness value as a percentage. A listener can be stored through setOnItemClickListener.
 * Rows are bound straight from the caller's list.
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
import com.drasanix.app.model.entity.home.achievement.AchievementBean;

import java.util.List;

public class VoluntaryAdapter extends RecyclerView.Adapter<VoluntaryAdapter.MyViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    private View mView;
    /**
     * The caller's list is held by reference, so each bind reads its current contents.
     */
    private List<AchievementBean> mDatas;

    /**
     * 自定义一个回调接口来实现Click
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
        void onItemDelete(View view , int position);
    }


    public VoluntaryAdapter(Context context , List<AchievementBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_voluntary, parent, false);
        MyViewHolder holder=new MyViewHolder(mView);

        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The header is visible only for position 0. It is reset on every bind because recycled
        // rows move between positions.
        if(position == 0){
            holder.head.setVisibility(View.VISIBLE);
        }else {
            holder.head.setVisibility(View.GONE);
        }

        AchievementBean voluntaryListInfo = mDatas.get(position);
        // The creation time is shown exactly as the bean returns it.
        String creationTime         = voluntaryListInfo.getCreate_time();
        int achievement             = voluntaryListInfo.getScore();
        String enrollmentBatch      = voluntaryListInfo.getBatch_name();
        int fitDegree               = voluntaryListInfo.getFitness();

        holder.time.setText(creationTime);
        // "" + score gives text such as "620", because a bare int passed to setText would be
        // treated as a string resource id.
        holder.grade.setText(""+achievement);
        // The batch name goes into the view with id school, which the layout uses as the third
        // column.
        holder.school.setText(enrollmentBatch);
        // For example, fitness 72 becomes "72%".
        holder.result.setText(fitDegree+"%");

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
     * Finds the four column texts and the header layout once for each inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView time;
        private TextView grade;
        private TextView school;
        private TextView result;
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
