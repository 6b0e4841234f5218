/*
 * Adapter for the "more" filter list, with one row per FilterGroup, each inflated from the shared
 * filter cell layout. It holds a map of extra filter choices given by the caller; getMoreFilter
 * hands that map out, and setMoreFilter swaps in a new empty one. A click listener type is
 * declared and set through setListener.
 */
package com.drasanix.app.view.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drasanix.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreFilterAdapter extends BaseAdapter{
    private Context mContext;
    private List<FilterGroup> mPrices;
    /**
     * The constructor overwrites this initial map with the caller's, so getMoreFilter returns the
     * caller's own map until setMoreFilter runs.
     */
    private Map<String, Integer> moreFilter = new HashMap<String, Integer>();
    private OnMoreItemClickListener mListener;


    public MoreFilterAdapter(Context context, List<FilterGroup> arrays, Map<String, Integer> moreFilter) {
        this.mContext = context;
        this.mPrices = arrays;
        this.moreFilter = moreFilter;
    }

    public void setListener(OnMoreItemClickListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public int getCount() {
        return mPrices.size();
    }

    @Override
    public Object getItem(int position) {
        return mPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        // As in the other filter adapters, a reused view without a holder tag is inflated anew.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AreaViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_filters_cell, parent, false);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }

        return convertView;
    }

    private static class AreaViewHolder {
        TextView pricesTitle;
    }

    public interface OnMoreItemClickListener {
        void onClick(View view, Filter maxPrices);
    }

    public Map<String, Integer> getMoreFilter() {
        return moreFilter;
    }

    /**
     * This replaces the map instead of clearing it, so the map the caller passed in keeps its
     * entries; only this adapter starts over empty.
     */
    public void setMoreFilter() {
        this.moreFilter = new HashMap<>();
    }
}
