/*
 * Feeds a ListView with shared items, one row per entry, showing its title, read count and share
 * count. Rows are reused through the view-holder tag, and each row reads from the list passed to
 * the constructor.
 */
package com.drasanix.app.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.user.shared.SharedInfo;

import java.util.ArrayList;

public class MyShareAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SharedInfo> mList;
    private final LayoutInflater mInflater;
    /**
     * Reassigned on every getView call before it is used, so during a call it points at the holder
     * of the row being filled.
     */
    private ViewHolder mHolder;

    public MyShareAdapter(Context context, ArrayList<SharedInfo> list) {
        this.mContext = context;
        this.mList = list;
        mInflater = LayoutInflater.from(context);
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
        // Uses the position itself as the id, so ids do not follow items when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            mHolder = new ViewHolder();
            // A fresh row is inflated only when no recycled view is offered. Its holder is stored
            // as the tag so later calls skip findViewById.
            convertView = mInflater.inflate(R.layout.lv_item_my_share, null);
            mHolder.share_title = (TextView) convertView.findViewById(R.id.share_title);
            mHolder.share_read = (TextView) convertView.findViewById(R.id.share_read);
            mHolder.share_num = (TextView) convertView.findViewById(R.id.share_num);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();

        }
        SharedInfo sharedInfo = mList.get(position);

        String title = sharedInfo.getTitle();
        int clickCount = sharedInfo.getClickCount();
        int shareCount = sharedInfo.getShareCount();
        sharedInfo.getUrl();

        mHolder.share_title.setText(title);
        // Counts are turned into text so that setText does not read them as resource ids.
        mHolder.share_read.setText(clickCount + "");
        mHolder.share_num.setText(shareCount + "");

        return convertView;
    }

    private class ViewHolder {
        TextView share_title;
        TextView share_read;
        TextView share_num;
    }
}
