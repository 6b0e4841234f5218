/*
 * Feeds a ListView on the school search page from a list of SearchSchoolBean, using one row layout
 * for both modes. The value in mType picks the field each row shows: 1 shows the search keyword,
 * and any other value shows the school title. getView recycles rows through a ViewHolder kept in
 * the view tag, so changing the mode only needs the next redraw.
 */
package com.drasanix.app.ui.activity.adapter.home.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.search.school.SearchSchoolBean;

import java.util.List;

/**
 * 院校搜索页的列表: type 1 历史记录显示搜索词, type 2 搜索结果显示院校名称
 */
public class SchoolHositaryRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchSchoolBean> mList;
    private final LayoutInflater mInflater;
    /**
     * Starts at 1, so rows show search keywords until setType is called.
     */
    private int mType = 1;

    public SchoolHositaryRecordAdapter(Context context, List<SearchSchoolBean> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Does not redraw by itself; visible rows switch field the next time getView runs, for example
     * after notifyDataSetChanged.
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its TextView
        // is cached in the tag; otherwise the cached holder is reused and findViewById is skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_school_record, parent, false);
            holder.tv_record = (TextView) convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SearchSchoolBean searchSchoolBean = mList.get(position);
        // Any type other than 1, such as 2, takes the school-title branch.
        if (mType == 1) {
            holder.tv_record.setText(searchSchoolBean.getSearch_key());
        } else {
            holder.tv_record.setText(searchSchoolBean.getSchoolTitle());
        }
        return convertView;
    }

    private class ViewHolder {
        TextView tv_record;
    }
}
