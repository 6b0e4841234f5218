/*
 * Adapter for a second-level filter list; FilterViews keeps one instance for sub-areas and one for
 * work units. Rows show the Filter title, the selected row turns gray except at row 0, and clicks
 * reach a listener by position. setSelectIndex swaps the selected index and the data list
 * together, so a new first-level choice can refill and highlight this list in one call.
 */
package com.drasanix.app.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasanix.app.R;

import java.util.List;

public class SecondAreaAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * A row position; row 0 is never painted as selected.
     */
    private int mSelectIndex;
    private OnAreaItemClickListener onAreaItemClickListener;
    private List<Filter> mAreas;

    public SecondAreaAdapter(Context context, List<Filter> areas, int selectIndex) {
        this.mContext = context;
        this.mAreas = areas;
        this.mSelectIndex = selectIndex;
    }

    @Override
    public int getCount() {
        return mAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return mAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnAreaItemClickListener(OnAreaItemClickListener onAreaItemClickListener) {
        this.onAreaItemClickListener = onAreaItemClickListener;
    }

    /**
     * The list reference is stored as given, so later changes to that list show here on the next
     * redraw; e.g. setSelectIndex(0, subs) shows subs with no row highlighted.
     */
    public void setSelectIndex(int selectIndex, List<Filter> data) {
        this.mSelectIndex = selectIndex;
        mAreas = data;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        if (convertView == null || convertView.getTag() == null) {
            holder = new AreaViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_filters_cell, parent, false);
            holder.areaTitle = (TextView) convertView.findViewById(R.id.filter_title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.viewLine = convertView.findViewById(R.id.viewLine);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        holder.viewLine.setVisibility(View.GONE);
        holder.areaTitle.setText(mAreas.get(position).getTitle());
        // Selecting index 0 leaves every row transparent, while an index of 3 paints row 3
        // gray_pressed.
        if (position != 0 && mSelectIndex == position) {
            convertView.setBackgroundResource(R.color.gray_pressed);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_common_background_transparent);
        }
        holder.imageView.setVisibility(View.GONE);
        // The click listener must be set before rows are clicked; it is called without a null
        // check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAreaItemClickListener.onClick(v, position);
            }
        });
        return convertView;
    }

    private static class AreaViewHolder {
        TextView areaTitle ;
        ImageView imageView;
        View viewLine;
    }

    public interface OnAreaItemClickListener {
        void onClick(View view, int position);
    }
}
