/*
 * Shows followed schools in a RecyclerView, each row with a logo, a name and a row of tag labels.
 * The tags arrive as one JSON array string per school. onBindViewHolder parses that string with
 * fastjson and adds one inflated label per tag, each with a 10 dp right margin. Row taps and taps
 * on the cancel button go to the listener set through setOnItemClickListener, which the handlers
 * call without a null check.
 */
package com.drasanix.app.ui.activity.adapter.mine.attention;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.attention.SchoolListInfo;

import java.util.List;

public class SchoolAdapter extends RecyclerView.Adapter<SchoolAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SchoolListInfo> mDatas;
    /**
     * Stays null until setOnItemClickListener runs, and the click handlers use it unchecked.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private View mView;

    public SchoolAdapter(Context context, List<SchoolListInfo> datas) {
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
        mView = mInflater.inflate(R.layout.lv_item_mine_school, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    /**
     * 设置值
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        SchoolListInfo schoolListInfo = mDatas.get(position);
        //学校logo
        String imageUrl = schoolListInfo.getSchoolImage();
        //学校名称
        String schoolTitle = schoolListInfo.getSchoolTitle();
        //学校标签
        String schooTagString = schoolListInfo.getSchoolTag();
        //学校logo
        XUtilsImageLoader.loadHeader(holder.logo,imageUrl);
        //学校名称
        holder.school_name.setText(schoolTitle);
        //学校标签
        // The old tag views are cleared first, also for a school without tags, because a recycled
        // holder still holds the previous school's tags.
        holder.type_layout.removeAllViews();
        // A null tag string leaves the tag row empty. A string that is not valid JSON makes
        // parseArray throw, and the row is not bound.
        if(schooTagString != null){
            // For example, the string ["A","B"] gives two labels, A then B, which are added to
            // type_layout in that order.
            List<String> schoolTagList = JSON.parseArray(schooTagString, String.class);
            for (int j = 0; j <schoolTagList.size() ; j++) {
                String typeTxt = schoolTagList.get(j);
                // The label is inflated without a parent, so its layout params are built and set
                // explicitly below.
                TextView schoolTagView = (TextView)mInflater.inflate(R.layout.view_school_tag,null);
                schoolTagView.setText(typeTxt);
                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // 10 dp is converted to pixels for the current screen density and used as the
                // right margin. This spaces each label from the next one.
                lp.setMargins(0,0, ScreenUtil.getPxByDp(10,mContext),0);
                schoolTagView.setLayoutParams(lp);
                holder.type_layout.addView(schoolTagView);
                holder.type_layout.setCameraDistance(5*1.0f);
            }
        }

        // 设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // position is the value captured when this row was bound, so it can be stale after
                // entries before it are removed.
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
        // The count is read from the caller's list, so it changes as soon as that list does.
        return mDatas.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        //学校logo
        private ImageView logo;
        //学校名称
        private TextView school_name;
        //学校标签
        private LinearLayout type_layout;
        //取消关注
        private TextView pay_attention;

        public MyViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            school_name = (TextView) itemView.findViewById(R.id.school_name);
            type_layout = (LinearLayout) itemView.findViewById(R.id.type_layout);
            pay_attention = (TextView) itemView.findViewById(R.id.pay_attention);
        }
    }

    /**
     * item的点击事件
     */
    public interface OnRecyclerViewItemClickListener
    {
        //学校界面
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
