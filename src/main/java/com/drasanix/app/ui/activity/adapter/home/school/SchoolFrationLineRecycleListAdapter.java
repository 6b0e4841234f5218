/*
 * Shows lkfractionalLine score records in a RecyclerView, with an optional header view and footer
 * view placed around the rows. getItemCount and getItemViewType add the extra positions,
 * onCreateViewHolder wraps the supplied header or footer view, and onBindViewHolder shifts each
 * position by the header so only real rows reach setItemValues. Each row shows a major name, the
 * highest, admission and average values with bracketed companions, and up to seven subject entries
 * parsed from a JSON string. When setShowNuber(true) is set, a row's panel can be expanded and
 * collapsed with an animation.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.yuanxiao.Xuankaomajor;
import com.drasanix.app.model.entity.home.yuanxiao.lkfractionalLine;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.utils.AnimationUtil;

import java.util.List;

public class SchoolFrationLineRecycleListAdapter extends BaseRecyclerViewAdapter<lkfractionalLine> {
    /**
     * This is read only by setColor for resource colors, and it stays null until setContext is
     * called.
     */
    private Context mContext;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的

    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的

    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的
    private View mHeaderView;
    private View mFooterView;
    /**
     * The flag is read when a row is bound, so changing it through setShowNuber affects each row
     * only the next time that row is bound.
     */
    private boolean mIsShow;

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The field is set before the notify call, so getItemCount already counts the header when the
     * insertion at position 0 is announced.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * The field is set first, so getItemCount() - 1 is the footer's own position. For example, 3
     * items with a header give a count of 5, and the insertion is reported at 4.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public void setShowNuber(boolean isshow) {
        this.mIsShow = isshow;
    }

    public SchoolFrationLineRecycleListAdapter() {
        super(null);
    }

    /**
     * If only a footer is set, position 0 still reports TYPE_HEADER. If only a header is set, the
     * last position reports TYPE_FOOTER. In both cases onCreateViewHolder finds that view null and
     * builds an ordinary row, and onBindViewHolder binds it as an item. For example, 2 items with
     * only a header give a count of 3, and position 2 binds item 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }

        return TYPE_NORMAL;
    }

    //创建新View，被LayoutManager所调用
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        //除了头布局之外的子项设置点击事件
        ItemViewHolder holder = null;
        // Header and footer holders wrap the single view that was handed to the setter. A type
        // without its matching view falls through to an ordinary row.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new ItemViewHolder(mHeaderView);
            return holder;
        }
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new ItemViewHolder(mFooterView);
            return holder;
        }

        // Only ordinary rows inflate the row layout and get a click listener, so header and footer
        // clicks never reach mOnItemClickListener.
        View view = getView(viewGroup, R.layout.lv_item_school_fractional_line);
        holder = new ItemViewHolder(view);
        setItemOnClickEvent(holder);
        return holder;
    }

    /**
     * 除了头视图之外的子项设置点击事件
     *
     * @param holder
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder) {
        // The listener is checked when the holder is created. A listener set later is not attached
        // to holders that already exist.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position minus one when a header is set turns the adapter position
                    // into the mList index.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition() - (mHeaderView != null ? 1 : 0));
                }
            });
        }
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer positions fall outside the mList range, so they keep whatever content
        // they were given. For example, 3 items with a header and a footer give a count of 5, and
        // positions 1 to 3 bind items 0 to 2.
        int index = mHeaderView != null ? position - 1 : position;
        // Only indices inside mList are bound, and this range check is what keeps header and
        // footer holders, whose fields are null, out of setItemValues.
        if (index >= 0 && index < mList.size()) {
            setValues(holder, index);
            setItemAppearAnimation(holder, index, R.anim.anim_bottom_in);
        }
    }

    private void setValues(RecyclerView.ViewHolder holder, int position) {
        // Every holder this adapter creates is an ItemViewHolder, so this check passes for all of
        // them.
        if (holder instanceof ItemViewHolder) {
            setItemValues((ItemViewHolder) holder, position);
        }
    }

    private void setItemValues(final ItemViewHolder holder, int position) {
        final lkfractionalLine fractionalLine = mList.get(position);
        // measure(0, 0) passes an unspecified zero spec, so the panel is measured at its natural
        // height. That height is captured before any visibility change and is the full height the
        // expand and collapse animations use.
        holder.song_id_panel_li.measure(0, 0);
        final int height = holder.song_id_panel_li.getMeasuredHeight();

        // mFooterView is shown or hidden in both branches when a footer is set.
        if (mIsShow) {
            if (mFooterView != null) {
                mFooterView.setVisibility(View.VISIBLE);
            }
            holder.tv_image.setVisibility(View.VISIBLE);
            holder.lly_luqu_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record's open flag is flipped first, so the icon rotation below follows
                    // the new state. The panel, however, animates by its current visibility: a
                    // GONE panel is shown, any other state is dismissed.
                    fractionalLine.setOpen(!fractionalLine.isOpen());
                    if (holder.song_id_panel_li.getVisibility() == View.GONE) {
                        AnimationUtil.showView(holder.song_id_panel_li, height);
                    } else {
                        AnimationUtil.dismissView(holder.song_id_panel_li, height);
                    }
                    AnimationUtil.RotateSwitcherIcon(holder.tv_image, fractionalLine.isOpen());
                }
            });
        } else {
            if (mFooterView != null) {
                mFooterView.setVisibility(View.GONE);
            }
            holder.tv_image.setVisibility(View.GONE);
            // The panel is collapsed and no expand listener is attached, while the record's open
            // flag is left as it is.
            holder.song_id_panel_li.setVisibility(View.GONE);
        }
        // Selected state lets a TextView marquee scroll, if the layout gives the view one.
        holder.tv_zy_title.setSelected(true);
        holder.tv_zy_title.setText(fractionalLine.getMajorName());
        // Concatenating with an empty string passes each value to setText as text.
        holder.tv_hight_number.setText(fractionalLine.getHighestScore() + "");
        // Companion values are wrapped in brackets, so a value 12 shows as "(12)".
        holder.tv_hight_numbercw.setText("(" + fractionalLine.getHighestScorecw() + ")");
        holder.tv_lq_number.setText(fractionalLine.getAdmission() + "");
        holder.tv_lq_numbercw.setText("(" + fractionalLine.getAdmissioncw() + ")");
        holder.tv_pj_number.setText(fractionalLine.getAverage() + "");
        holder.tv_pj_numbercw.setText("(" + fractionalLine.getAveragecw() + ")");
        String xuankaomajor = fractionalLine.getXuankaomajor();
        // All slots are cleared before filling, because holders are recycled. For example, a row
        // with 5 entries followed by one with 2 leaves slots 3 to 7 blank instead of stale; a null
        // string leaves all seven blank.
        clearSubjects(holder);
        if (xuankaomajor != null) {
            // fastjson maps each element of the JSON array to a Xuankaomajor; a null result skips
            // the slots.
            List<Xuankaomajor> list = JSON.parseArray(xuankaomajor, Xuankaomajor.class);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    Xuankaomajor x = list.get(i);
                    // Entry i fills slot i + 1, and entries past the seventh match no case and are
                    // skipped. For example, 9 entries fill slots 1 to 7.
                    switch (i) {
                        case 0:
                            holder.tv_title1.setText(x.getName());
                            holder.tv_number1.setText(x.getScore() + "");
                            setColor(holder.tv_title1, holder.tv_number1, x.isRequired());
                            break;
                        case 1:
                            holder.tv_title2.setText(x.getName());
                            holder.tv_number2.setText(x.getScore() + "");
                            setColor(holder.tv_title2, holder.tv_number2, x.isRequired());
                            break;
                        case 2:
                            holder.tv_title3.setText(x.getName());
                            holder.tv_number3.setText(x.getScore() + "");
                            setColor(holder.tv_title3, holder.tv_number3, x.isRequired());
                            break;
                        case 3:
                            holder.tv_title4.setText(x.getName());
                            holder.tv_number4.setText(x.getScore() + "");
                            setColor(holder.tv_title4, holder.tv_number4, x.isRequired());
                            break;
                        case 4:
                            holder.tv_title5.setText(x.getName());
                            holder.tv_number5.setText(x.getScore() + "");
                            setColor(holder.tv_title5, holder.tv_number5, x.isRequired());
                            break;
                        case 5:
                            holder.tv_title6.setText(x.getName());
                            holder.tv_number6.setText(x.getScore() + "");
                            setColor(holder.tv_title6, holder.tv_number6, x.isRequired());
                            break;
                        case 6:
                            holder.tv_title7.setText(x.getName());
                            holder.tv_number7.setText(x.getScore() + "");
                            setColor(holder.tv_title7, holder.tv_number7, x.isRequired());
                            break;
                    }
                }
            }
        }

    }

    /**
     * Only the text is reset here; each slot that is filled gets its colors from setColor.
     */
    private void clearSubjects(ItemViewHolder holder) {
        TextView[] views = {holder.tv_title1, holder.tv_title2, holder.tv_title3, holder.tv_title4,
                holder.tv_title5, holder.tv_title6, holder.tv_title7, holder.tv_number1,
                holder.tv_number2, holder.tv_number3, holder.tv_number4, holder.tv_number5,
                holder.tv_number6, holder.tv_number7};
        for (TextView t : views) {
            t.setText("");
        }
    }

    /**
     * Required entries are highlighted, and other entries get the layout's colors back, since a
     * recycled holder may still carry the highlight. mContext must be set through setContext
     * before an entry is bound.
     */
    public void setColor(TextView t, TextView n, boolean isrequired) {
        if (isrequired) {
            t.setTextColor(mContext.getResources().getColor(R.color.school_tag_color));
            n.setTextColor(mContext.getResources().getColor(R.color.school_tag_color));
        } else {
            t.setTextColor(mContext.getResources().getColor(R.color.text_sub));
            n.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }

    }

    /**
     * A running appear animation is cleared when the row leaves the window, so it does not carry
     * over when the holder is reused.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder))
            holder.itemView.clearAnimation();
    }

    /**
     * hasStarted is true once the animation has begun, so an animation that is set but not yet
     * started is left in place.
     */
    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        return (holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted());
    }

    /**
     * Each of the header and footer that is set adds one position. For example, 4 items with both
     * give 6, and with only one of them give 5.
     */
    @Override
    public int getItemCount() {
        if (mHeaderView == null && mFooterView == null) {
            return mList.size();
        } else if ((mHeaderView == null && mFooterView != null)
                || (mHeaderView != null && mFooterView == null)) {
            return mList.size() + 1;
        } else {
            return mList.size() + 2;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.song_id_panel_li)
        LinearLayout song_id_panel_li;
        @Bind(R.id.lly_luqu_number)
        LinearLayout lly_luqu_number;
        @Bind(R.id.tv_image)
        TextView tv_image;
        @Bind(R.id.tv_zy_title)
        TextView tv_zy_title;
        @Bind(R.id.tv_pj_numbercw)
        TextView tv_pj_numbercw;
        @Bind(R.id.tv_pj_number)
        TextView tv_pj_number;
        @Bind(R.id.tv_lq_numbercw)
        TextView tv_lq_numbercw;
        @Bind(R.id.tv_lq_number)
        TextView tv_lq_number;
        @Bind(R.id.tv_hight_numbercw)
        TextView tv_hight_numbercw;
        @Bind(R.id.tv_hight_number)
        TextView tv_hight_number;

        @Bind(R.id.tv_title1)
        TextView tv_title1;
        @Bind(R.id.tv_title2)
        TextView tv_title2;
        @Bind(R.id.tv_title3)
        TextView tv_title3;
        @Bind(R.id.tv_title4)
        TextView tv_title4;
        @Bind(R.id.tv_title5)
        TextView tv_title5;
        @Bind(R.id.tv_title6)
        TextView tv_title6;
        @Bind(R.id.tv_title7)
        TextView tv_title7;
        @Bind(R.id.tv_number1)
        TextView tv_number1;
        @Bind(R.id.tv_number2)
        TextView tv_number2;
        @Bind(R.id.tv_number3)
        TextView tv_number3;
        @Bind(R.id.tv_number4)
        TextView tv_number4;
        @Bind(R.id.tv_number5)
        TextView tv_number5;
        @Bind(R.id.tv_number6)
        TextView tv_number6;
        @Bind(R.id.tv_number7)
        TextView tv_number7;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Header and footer views return before binding, so the binder's required lookups
            // never run against them and all fields stay null.
            if (itemView == mHeaderView || itemView == mFooterView) {
                return;
            }
                ButterKnife.bind(this, itemView);
        }
    }

}
