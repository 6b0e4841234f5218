/*
 * ListView adapter for SchoolNumberLine rows, each with a title header and a panel that expands or
 * collapses when the header is tapped. getView reuses row views through a ViewHolder stored in the
 * view's tag. It sets panel visibility and icon rotation from the bean's open flag, and wires the
 * header click to flip that flag and animate the panel with AnimationUtil. Because the open state
 * lives in the beans and not the views, recycled rows show the correct state for their position.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.school.SchoolNumberLine;
import com.drasanix.app.utils.AnimationUtil;

import java.util.List;

public class SchoolFractionLineListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<SchoolNumberLine> mList;
    private int dimensionPixelSize=0;

    public SchoolFractionLineListAdapter(Context context, List<SchoolNumberLine> list) {
        this.mContext = context;
        this.mList = list;
        this.dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.bottom_item_height);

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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder ;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is saved in the tag. Otherwise the saved holder is reused and the findViewById lookups
        // are skipped.
        if (convertView==null){
            convertView = View.inflate(mContext, R.layout.lv_item_school_fractional_line, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SchoolNumberLine song = mList.get(position);

        // Measuring with zero specs (unspecified mode) gives the panel's natural height, which
        // becomes the target height for both showView and dismissView.
        holder.song_id_panel_li.measure(0, 0);
        final int height = holder.song_id_panel_li.getMeasuredHeight();
        final ViewHolder itemHolder = holder;
        // Visibility is set from the flag without animation on each bind, so a recycled row never
        // keeps the previous row's panel state.
        holder.song_id_panel_li.setVisibility(song.isOpen() ? View.VISIBLE : View.GONE);
        AnimationUtil.RotateSwitcherIcon(holder.tv_image, song.isOpen());
        // The listener captures this position's bean, holder and measured height, and the next
        // bind of this view replaces it.
        holder.lly_luqu_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean's open flag drives the icon rotation and decides whether the panel
                // is shown or dismissed.
                song.setOpen(!song.isOpen());
                if (song.isOpen()) {
                    AnimationUtil.showView(itemHolder.song_id_panel_li, height);
                } else {
                    AnimationUtil.dismissView(itemHolder.song_id_panel_li, height);
                }
                AnimationUtil.RotateSwitcherIcon(itemHolder.tv_image, song.isOpen());
            }
        });

        holder.tv_zy_title.setText(song.getName());
        return convertView;
    }

    @Override
    public void onClick(View v) {
        v.getId();

    }

    /**
     * Holds the row's views, found once when the row is inflated, and root keeps the row view
     * itself.
     */
    public static class ViewHolder{
        final LinearLayout song_id_panel_li;
        final TextView tv_image ;
        final LinearLayout lly_luqu_number ;
        final TextView  tv_zy_title;
        final View root;
        public ViewHolder(View root){
            song_id_panel_li = (LinearLayout) root.findViewById(R.id.song_id_panel_li);
            tv_image = (TextView)root.findViewById(R.id.tv_image);
            lly_luqu_number = (LinearLayout) root.findViewById(R.id.lly_luqu_number);
            tv_zy_title = (TextView)root.findViewById(R.id.tv_zy_title);
            this.root = root;
        }
    }
}
