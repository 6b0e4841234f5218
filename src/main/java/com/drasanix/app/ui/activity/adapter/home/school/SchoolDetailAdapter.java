/*
 * Shows SchoolMajorInfo rows with the major name and uuid, and lets the user mark one row through
 * its apply view. Each bean's show flag is the shared state. Clicking apply clears the flag on
 * every bean, sets the clicked bean's flag to the opposite of its apply view's previous selected
 * state, and rebinds all rows so their apply views follow the flags. getSchoolMajorInfo reads the
 * flags back to find the marked bean, while row clicks go to the listener through onItemClick.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.wishes.SchoolMajorInfo;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailAdapter extends RecyclerView.Adapter<SchoolDetailAdapter.MyViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<SchoolMajorInfo> mDatas;
    private View mView;

    public SchoolDetailAdapter(Context context, List<SchoolMajorInfo> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_school_detail, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final SchoolMajorInfo bean = mDatas.get(position);
        holder.school_name.setText(bean.getMajorName());
        // String concatenation turns the uuid value into text whatever its type.
        holder.type_211.setText(""+bean.getSchoolMajorUuid());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v,position);
                }
            }
        });

        // Selected state is taken from the bean on every bind, because a recycled holder would
        // otherwise keep the apply state of the row it showed before.
        boolean isShow = bean.isShow();
        holder.apply.setSelected(isShow);
        holder.apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters here: all flags are cleared first, then this row's view state is
                // read and inverted into its bean. Example: row 2 is marked and the user taps row
                // 5, so every flag becomes false and row 5 becomes true. Tapping row 5 again
                // clears every flag and leaves nothing marked.
                setShowData();
                // The view's state is read, not the bean's flag, since setShowData has already set
                // that flag to false.
                boolean selected = holder.apply.isSelected();
                holder.apply.setSelected(!selected);
                bean.setShow(!selected);
                // A full refresh rebinds every visible row, so a previously selected apply view
                // picks up its cleared flag.
                notifyDataSetChanged();
            }
        });
    }

    void setShowData(){
        for (SchoolMajorInfo schoolMajorInfo : mDatas) {
            schoolMajorInfo.setShow(false);
        }
    }

    /**
     * Collects flagged beans in list order and returns the first, or null when none is flagged or
     * the list is empty.
     */
    public SchoolMajorInfo getSchoolMajorInfo(){
        List<SchoolMajorInfo> list=new ArrayList<>();
        for (SchoolMajorInfo schoolMajorInfo : mDatas) {
            if (schoolMajorInfo.isShow()==true){
                list.add(schoolMajorInfo);
            }
        }
        if (list.size()>0){
            return list.get(0);
        }else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView       type_211 ;
        private TextView school_name;
        private TextView apply;
        public MyViewHolder(View view) {
            super(view);
            type_211 = (TextView) view.findViewById(R.id.type_211);
            school_name = (TextView) view.findViewById(R.id.school_name);
            apply = (TextView) view.findViewById(R.id.apply);
        }
    }
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
        void onItemDelete(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
