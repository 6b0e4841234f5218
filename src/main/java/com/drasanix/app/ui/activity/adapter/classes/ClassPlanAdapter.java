/*
 * Shows a list of class plans as recycler rows with a header image and a title, and turns taps
 * into navigation. Each row gets two handlers built in onBindViewHolder. The apply button opens
 * the apply screen with the plan's uuid. A tap elsewhere on the row opens the plan detail screen
 * with the plan uuid, expert uuid and name. Both start activities from the context passed to the
 * constructor.
 */
package com.drasanix.app.ui.activity.adapter.classes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.classes.plan.list.PlanListInfo;
import com.drasanix.app.ui.activity.classes.ClassApplyActivity;
import com.drasanix.app.ui.activity.classes.ClassPlanDetailActivity;

import java.util.List;

public class ClassPlanAdapter extends RecyclerView.Adapter<ClassPlanAdapter.MyViewHolder>{
    /**
     * Overwritten by every onCreateViewHolder call, so it refers only to the last inflated row.
     */
    private View mView;

    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i);
        void onItemApplyClick(View view, int i);
    }

    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<PlanListInfo> mDatas;  //数据

    // 构造函数
    public ClassPlanAdapter(Context context, List<PlanListInfo> data) {
        this.mContext = context;
        this.mDatas = data;
        this.mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public ClassPlanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 返回一个ViewHolder，加载item的布局
        mView = mInflater.inflate(R.layout.lv_item_class_plan, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // 将数据 填充到 ViewHolder所持有的View

        PlanListInfo planListInfo = mDatas.get(position);
        String img_url = planListInfo.getImg_url();
        final String name = planListInfo.getName();

        // These per-bind locals are captured by the click handlers below, so each handler carries
        // the ids of the plan that was bound when it was created.
        final String classId = planListInfo.getUuid();
        final String expertId = planListInfo.getExpert_uuid();
        // title repeats getName and is what the detail screen receives as its title extra.
        final String title = planListInfo.getName();
        XUtilsImageLoader.loadHeader(holder.image, img_url);
        holder.title.setText(name);
        // The apply handler sits on a clickable child view, so tapping it starts only the apply
        // screen and not the row's detail handler.
        holder.apply_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ClassApplyActivity.class);
                intent.putExtra(ClassApplyActivity.CLASS_ID,classId);
                mContext.startActivity(intent);
            }
        });



        //为item布局添加点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Handlers are replaced on every bind, so a recycled row always navigates with the
                // ids of the plan it currently shows.
                Intent intent = new Intent(mContext, ClassPlanDetailActivity.class);
                intent.putExtra(ClassPlanDetailActivity.CLASS_ID,classId);
                intent.putExtra(ClassPlanDetailActivity.EXPERT_ID,expertId);
                intent.putExtra(ClassPlanDetailActivity.EXPERT_TITLE, title);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView image;
        private TextView title;
        private TextView apply_btn;
        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            apply_btn = (TextView) view.findViewById(R.id.apply_btn);

        }
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
