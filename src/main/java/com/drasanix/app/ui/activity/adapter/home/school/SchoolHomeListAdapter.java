/*
 * Backs an AdapterView with one row per SchoolHomeBean, showing the bean's batch title and, on the
 * first two rows only, one of two clickable labels. getView reuses each row together with its
 * ViewHolder through the view's tag and sets the labels' visibility by position. It also wires
 * both labels to pass the row's position to the OnChickItem registered through setmOnChickItem.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomeBean;

import java.util.List;

public class SchoolHomeListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * The list is held by reference, so changes to it appear after notifyDataSetChanged; it must
     * be non-null for getCount.
     */
    private List<SchoolHomeBean> mList;
    private int mSchollType;

    OnChickItem mOnChickItem;

    public SchoolHomeListAdapter(Context context, List<SchoolHomeBean> list) {
        mContext = context;
        mList = list;

    }

    public void setSchoolType(int schollType) {
        mSchollType = schollType;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A new row is inflated and given its holder as a tag; a recycled row returns the holder
        // stored earlier.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.school_home_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SchoolHomeBean shoolHomeBean = mList.get(position);
        holder.tv_open_one.setOnClickListener(this);
        holder.tv_open_two.setOnClickListener(this);
        // Every case sets both labels, because a recycled row keeps its previous visibility.
        // Position 0 shows only tv_open_one, position 1 shows only tv_open_two, and later rows
        // hide both.
        switch (position) {
            case 0:
                holder.tv_open_one.setVisibility(View.VISIBLE);
                holder.tv_open_two.setVisibility(View.GONE);
                break;
            case 1:
                holder.tv_open_two.setVisibility(View.VISIBLE);
                holder.tv_open_one.setVisibility(View.GONE);
                break;
            default:
                holder.tv_open_two.setVisibility(View.GONE);
                holder.tv_open_one.setVisibility(View.GONE);
                break;
        }
        // The listeners are rebuilt on each call, so a recycled row reports its current position;
        // with no OnChickItem set, clicks do nothing.
        holder.tv_open_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChickItem != null) {
                    mOnChickItem.OnItem(position);
                }
            }
        });
        holder.tv_open_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnChickItem != null) {
                    mOnChickItem.OnItem(position);
                }
            }
        });

        holder.tv_title.setText(shoolHomeBean.getBatchTitle());
        // Selected state lets the title marquee scroll, if the layout gives it one.
        holder.tv_title.setSelected(true);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * The callback receives the list position of the row whose label was clicked.
     */
    public interface OnChickItem {
        void OnItem(int position);
    }

    public OnChickItem getmOnChickItem() {
        return mOnChickItem;
    }

    public void setmOnChickItem(OnChickItem mOnChickItem) {
        this.mOnChickItem = mOnChickItem;
    }

    /**
     * Caches the three view lookups so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        final TextView tv_title;
        final TextView tv_open_one;
        final TextView tv_open_two;
        final View root;

        public ViewHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_open_one = (TextView) view.findViewById(R.id.tv_open_one);
            tv_open_two = (TextView) view.findViewById(R.id.tv_open_two);
            this.root = view;
        }
    }

}
