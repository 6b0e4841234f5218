/*
 * Feeds a ListView with CollectListInfo rows that show an image, a title and a creation time.
 * getView inflates a row only when none can be recycled, caches its three views in a ViewHolder
 * kept in the view tag, and then fills every field from the item at that position. The list passed
 * to the constructor is held by reference, so items added to it appear once the adapter is
 * notified.
 */
package com.drasanix.app.ui.activity.adapter.mine.collection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.mine.collection.CollectListInfo;

import java.util.List;

/**
 * 我的收藏列表(文章、视频、咨询共用): 图片、标题、收藏时间
 */
public class ArticleAdapter extends BaseAdapter {
    private Context mContext;
    private List<CollectListInfo> mList;
    private final LayoutInflater mInflater;

    public ArticleAdapter(Context context, List<CollectListInfo> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Without a recycled row, one is inflated and its views are stored in the tag; with one,
        // those stored views are reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_collect_article, parent, false);
            holder.image = (ImageView) convertView.findViewById(R.id.image);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CollectListInfo collectListInfo = mList.get(position);
        // The image is set on every bind, not only on inflate, so a recycled row is pointed at
        // this item's URL.
        XUtilsImageLoader.loadPicture(holder.image, collectListInfo.getImageUrl());
        holder.tv_title.setText(collectListInfo.getTitle());
        holder.tv_time.setText(collectListInfo.getCreatTime());
        return convertView;
    }

    private class ViewHolder {
        ImageView image;
        TextView tv_title;
        TextView tv_time;
    }
}
