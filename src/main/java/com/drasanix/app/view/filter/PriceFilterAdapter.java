/*
 * List adapter for single-choice filters such as price. Each row shows a Filter title, turns white
 * when that filter's id equals the selected id, and reports clicks by position to a listener.
 * setmSelectedId changes the selection and redraws the rows. Unlike the area adapters, the
 * selection is matched by filter id rather than by row index.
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

public class PriceFilterAdapter extends BaseAdapter {
    private Context mContext;
    private List<Filter> mPrices;
    private OnPriceItemClickListener mListener;
    /**
     * Compared with Filter.getId, not with the position; e.g. with ids 5, 7 and 9 and a selected
     * id of 7, the second row is painted white.
     */
    private int mSelectedId;

    public PriceFilterAdapter(Context context, List<Filter> arrays, int selected) {
        this.mContext = context;
        this.mPrices = arrays;
        this.mSelectedId=selected;
    }

    /**
     * Redraws the rows so that the highlight follows the new id.
     */
    public void setmSelectedId(int mSelectedId) {
        this.mSelectedId = mSelectedId;
        notifyDataSetChanged();
    }

    public void setListener(OnPriceItemClickListener mListener) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        AreaViewHolder holder;
        // A reused view with no holder tag is inflated again, so the cast below always finds a
        // holder.
        if (convertView == null || convertView.getTag() == null) {
            holder = new AreaViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.view_filters_cell, parent, false);
            holder.pricesTitle = (TextView) convertView.findViewById(R.id.filter_title);
            holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
            holder.viewLine = convertView.findViewById(R.id.viewLine);
            convertView.setTag(holder);
        } else {
            holder = (AreaViewHolder) convertView.getTag();
        }
        Filter filter = mPrices.get(position);
        holder.pricesTitle.setText(filter.getTitle());
        // Both branches set a background because rows are reused; otherwise an old highlight would
        // carry over.
        if (filter.getId() == mSelectedId) {
            convertView.setBackgroundResource(R.color.white);
        } else {
            convertView.setBackgroundResource(R.drawable.selector_common_background_transparent);
        }

        // The icon and the divider are hidden on every bind.
        holder.imageView.setVisibility(View.GONE);
        holder.viewLine.setVisibility(View.GONE);
        // Each bind installs a new listener that captures this row's position. A listener must be
        // set before any click, since it is called without a null check.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(v, position);
            }
        });

        return convertView;
    }

    private static class AreaViewHolder {
        TextView pricesTitle;
        ImageView imageView;
        View viewLine;
    }

    public interface OnPriceItemClickListener {
        void onClick(View view, int position);
    }


}
