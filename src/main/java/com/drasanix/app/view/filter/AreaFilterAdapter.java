/*
 * ListView adapter for the first-level area list of a filter panel. Each row shows a Filter title
 * cut at its first comma, and the row at the selected position gets a white background. A click
 * passes the adapter, view and position to the listener set through setmListener. Callers move the
 * highlight with setSelectIndex, which redraws the rows.
 */
package com.drasanix.app.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;

import java.util.List;

public class AreaFilterAdapter extends BaseAdapter {

    private Context mContext;
    private List<Filter> mAreas;
    private OnAreaItemClickListener mListener;
    /**
     * A row position, not a filter id; getView compares it directly with each position.
     */
    private int mSelectIndex = 0;

    public AreaFilterAdapter(Context context, List<Filter> areas, int selectIndex) {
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

    /**
     * notifyDataSetChanged makes the list rebind its rows so the new index is painted. An index
     * outside the list highlights nothing.
     */
    public void setSelectIndex(int selectIndex) {
        this.mSelectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        // A reused view with no holder tag is treated like a new one and inflated again, so the
        // cast in the else branch always finds a holder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AreaViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_filters_cell, parent, false);
            holder.areaTitle = (TextView) convertView.findViewById(R.id.filter_title);
            holder.viewLine = convertView.findViewById(R.id.viewLine);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        // The background is set on every bind because rows are reused; without the else branch, a
        // recycled row that was once selected would stay white.
        if (position == mSelectIndex) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_common_background_transparent);
        }
        holder.viewLine.setVisibility(View.GONE);
        String title = mAreas.get(position).getTitle();
        // Only the part before the first comma is shown, e.g. "A,B" becomes "A"; a title with no
        // comma is shown whole.
        if (title.contains(",")) {
            title = title.split(",")[0];
        }
        holder.areaTitle.setText(title);
        // A listener must be set before the first row click, because mListener is called without a
        // null check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(AreaFilterAdapter.this, v, position);
            }
        });
        return convertView;
    }

    public OnAreaItemClickListener getmListener() {
        return mListener;
    }

    public void setmListener(OnAreaItemClickListener mListener) {
        this.mListener = mListener;
    }

    private static class AreaViewHolder {
        TextView areaTitle;
        View viewLine;
    }

    public interface OnAreaItemClickListener {
        void onClick(AreaFilterAdapter areaFilterAdapter, View view, int position);
    }
}
