/*
 * ListView adapter for the major search list. Each row shows the major title of one
 * SearchMajorBean. Rows are recycled through convertView with a tag-held holder.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.search.major.SearchMajorBean;

import java.util.List;

/**
 * 专业搜索页的列表: 历史记录或搜索结果, 每行一个专业名称
 */
public class HositaryRecordAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchMajorBean> mList;
    private final LayoutInflater mInflater;

    public HositaryRecordAdapter(Context context, List<SearchMajorBean> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null; it is used exactly as passed to the constructor.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered, and its holder is stored as
        // the tag. Reused views fetch the holder from the tag and skip the findViewById lookup.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_major_record, parent, false);
            holder.tv_record = (TextView) convertView.findViewById(R.id.tv_record);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every call, so a reused row shows the current item, not its previous
        // one.
        holder.tv_record.setText(mList.get(position).getMajorTitle());
        return convertView;
    }

    private class ViewHolder {
        TextView tv_record;
    }
}
