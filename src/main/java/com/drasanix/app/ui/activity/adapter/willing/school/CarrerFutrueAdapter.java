/*
 * Feeds a RecyclerView with CarrerFutureBean rows, each showing a career name and its description
 * from the caller's list. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder,
 * which also installs a click handler that passes the row view and its position to the listener
 * set through setOnItemClickListener. The listener interface and field sit at the end of the class
 * but are used on every bind.
 */
package com.drasanix.app.ui.activity.adapter.willing.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.major.detail.future.CarrerFutureBean;

import java.util.List;

/**
 * 专业的就业方向: 职业名称和说明
 */
public class CarrerFutrueAdapter extends RecyclerView.Adapter<CarrerFutrueAdapter.MyViewHolder> {

    private Context mContext;
    private List<CarrerFutureBean> mDatas;
    private LayoutInflater mInflater;
    /**
     * Holds the last inflated row; each holder keeps its own.
     */
    private View mView;

    public CarrerFutrueAdapter(Context context, List<CarrerFutureBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.lv_item_carrer_future, parent, false);
        MyViewHolder holder = new MyViewHolder(mView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CarrerFutureBean carrerFutureBean = mDatas.get(position);
        holder.tv_name.setText(carrerFutureBean.getName());
        holder.tv_description.setText(carrerFutureBean.getDescription());
        // A new handler on each bind captures the position of the item being bound, so a recycled
        // row reports its current item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards straight to the stored listener, so setOnItemClickListener is called
                // before rows can be tapped.
                mOnItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_description;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_description = (TextView) itemView.findViewById(R.id.tv_description);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Starts null and is replaced by each call to setOnItemClickListener; only the latest listener
     * receives taps.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

}
