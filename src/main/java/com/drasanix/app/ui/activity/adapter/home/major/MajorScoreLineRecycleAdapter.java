/*
 * Shows a list of SchoolFractionLineDetaile records in a RecyclerView, one row per record, with an
 * optional header view before the rows and an optional footer view after them. getItemCount and
 * getItemViewType work out which slot each position is. onCreateViewHolder wraps the header and
 * footer views unchanged and inflates a row layout for data. onBindViewHolder then maps each data
 * position back to an mList index before setItemValues fills the row. Each row shows three scores
 * with bracketed companion values, a panel that accept_score_layout expands and collapses, and up
 * to seven subject slots parsed from a JSON string.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetaile;
import com.drasanix.app.model.entity.home.yuanxiao.Xuankaomajor;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.utils.AnimationUtil;

import java.util.List;

/**
 * 专业分数线
 *
 */
public class MajorScoreLineRecycleAdapter extends BaseRecyclerViewAdapter<SchoolFractionLineDetaile> {

    /**
     * View type codes. getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * branch on them.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * When non-null, each of these views takes one extra adapter position. The header shifts every
     * data row down by one.
     */
    private View mHeaderView;
    private View mFooterView;
    /**
     * Used only for colour lookups in setItemValues and setColor.
     */
    private Context mContext;

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The header occupies position 0, so that position is reported as inserted. getItemCount
     * counts the header from this point on.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * getItemCount is read after the field is set, so it already counts the footer. With 5 rows
     * and no header the count becomes 6, and position 5 is reported as inserted.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount()-1);
    }

    /**
     * Null goes to the base constructor as the initial data. Every method here reads mList.
     */
    public MajorScoreLineRecycleAdapter(Context context){
        super(null);
        this.mContext=context;
    }

    @Override
    public int getItemViewType(int position) {
        // With neither view set, adapter positions equal mList indexes.
        if(mHeaderView == null && mFooterView == null){
            return TYPE_NORMAL;
        }
        // Once either view is set, position 0 gets the header type when a header is set and the
        // last position gets the footer type when a footer is set.
        if (position == 0 && mHeaderView != null){
            //第一个item应该加载Header
            return TYPE_HEADER;
        }
        // With a header, a footer and 3 rows, getItemCount is 5, so position 4 is the footer and
        // positions 1 to 3 are data.
        if (position == getItemCount()-1 && mFooterView != null){
            //最后一个,应该加载Footer
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and footer holders wrap the supplied views as they are. They are not inflated,
        // get no click listener and are never bound.
        if(mHeaderView != null && viewType == TYPE_HEADER){
            return new ItemViewHolder(mHeaderView);
        }
        if(mFooterView != null && viewType == TYPE_FOOTER){
            return new ItemViewHolder(mFooterView);
        }
        // The click listener is attached once, when the holder is created, not on each bind. This
        // works because onClick reads the layout position at click time.
        View view = getView(parent, R.layout.lv_item_major_score_line);
             final ItemViewHolder itemViewHolder=new ItemViewHolder(view);
               setItemOnClickEvent(itemViewHolder);
        return itemViewHolder;
    }

    /**
     * 设置ItemView的点击监听
     *
     * @param holder
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder) {
        // The listener is checked when each holder is created. Rows created before a listener is
        // set never report clicks, so the listener must be set before the list first draws.
        if (mOnItemClickListener != null)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subtracting the header slot, when there is one, gives the listener an
                    // mList index. For example, with a header, layout position 3 gives index 2.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition() - (mHeaderView == null ? 0 : 1));
                }
            });
    }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // Only data rows are bound. Removing the header slot, when there is one, turns them
            // into mList indexes, so with a header adapter position 1 reads mList.get(0).
            if (getItemViewType(position) == TYPE_NORMAL) {
                final int POSITION=mHeaderView == null ? position : position-1;
                setValues(holder, POSITION);
                setItemAppearAnimation(holder, POSITION, R.anim.anim_bottom_in);
            }
        }


    private void setValues(final RecyclerView.ViewHolder holder, final int position) {
        // Header and footer holders are ItemViewHolder instances too. The view type check in
        // onBindViewHolder keeps them out, not this check.
        if(holder instanceof ItemViewHolder){
            setItemValues((ItemViewHolder) holder, position);
        }

    }


    /**
     * 拿到后台返回的String字段解析赋值
     * @param holder
     * @param position
     */
    private void setItemValues(final ItemViewHolder holder, final int position) {
            // Holders are recycled, so every view below is set or reset on each bind, and no state
            // is carried over from the row the holder showed before.
            final SchoolFractionLineDetaile bean=mList.get(position);
        // A MeasureSpec of 0 is UNSPECIFIED, so the panel is measured at its natural height even
        // while hidden. The expand and collapse animations use that height.
        holder.song_id_panel_li.measure(0, 0);
        final int measuredHeight=holder.song_id_panel_li.getMeasuredHeight();
        // The panel's visibility comes from the record's open flag, not from the holder, so an
        // expanded row stays expanded after it scrolls away and is rebound.
        holder.song_id_panel_li.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);
        // Shading alternates by mList index. Index 0 gives (0+1)%2 = 1, which is white, and index
        // 1 gives 0, which is light blue.
        final int i = (position + 1) % 2;
        if (i==0){
            holder.row_layout.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
        }else{
            holder.row_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
        // The listener is replaced on every bind, so it always holds this row's bean and the
        // measured height. It flips the flag first and picks the animation from the current
        // visibility. The icon is then rotated to match the new flag.
        holder.accept_score_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setOpen(!bean.isOpen());
                if (holder.song_id_panel_li.getVisibility() == View.GONE){
                    AnimationUtil.showView(holder.song_id_panel_li,measuredHeight);
                }else{
                    AnimationUtil.dismissView(holder.song_id_panel_li,measuredHeight);
                }
                AnimationUtil.RotateSwitcherIcon(holder.tv_image,bean.isOpen());
            }
        });
        holder.major_name.setText(bean.getMajorName());
        holder.school_name.setText(bean.getSchoolName());
        // Appending "" turns each score into text whatever its type. Each companion value is shown
        // inside parentheses.
        holder.high_score_txt.setText(bean.getHighestScore()+"");
        holder.high_score_position.setText("("+bean.getHighestScorecw()+")");
        holder.accept_score_txt.setText(bean.getAdmission()+"");
        holder.accept_score_position.setText("("+bean.getAdmissioncw()+")");
        holder.anverage_score_txt.setText(bean.getAverage()+"");
        holder.anverage_score_position.setText("("+bean.getAveragecw()+")");
        // subjectList holds a JSON array of Xuankaomajor entries. The seven subject slots are
        // cleared first, so when it is null they stay empty.
        clearSubject(holder.tv_title1, holder.tv_number1);
        clearSubject(holder.tv_title2, holder.tv_number2);
        clearSubject(holder.tv_title3, holder.tv_number3);
        clearSubject(holder.tv_title4, holder.tv_number4);
        clearSubject(holder.tv_title5, holder.tv_number5);
        clearSubject(holder.tv_title6, holder.tv_number6);
        clearSubject(holder.tv_title7, holder.tv_number7);
        String subjectList=bean.getSubjectList();
        if(subjectList!=null){
            List<Xuankaomajor> parseStringToKeyValues= JSON.parseArray(subjectList, Xuankaomajor.class);
            if(parseStringToKeyValues!=null){
                // Entries fill slots 1 to 7 in order. The default branch ignores any entry past
                // the seventh, and a shorter list leaves the later slots empty.
                for (int i1 = 0; i1 < parseStringToKeyValues.size(); i1++) {
                    Xuankaomajor kevvalue = parseStringToKeyValues.get(i1);
                    switch (i1) {
                        case 0:
                            holder.tv_title1.setText(kevvalue.getSubjectName());
                            holder.tv_number1.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title1,holder.tv_number1,kevvalue.isIsMust());
                            break;
                        case 1:
                            holder.tv_title2.setText(kevvalue.getSubjectName());
                            holder.tv_number2.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title2,holder.tv_number2,kevvalue.isIsMust());
                            break;
                        case 2:
                            holder.tv_title3.setText(kevvalue.getSubjectName());
                            holder.tv_number3.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title3,holder.tv_number3,kevvalue.isIsMust());
                            break;
                        case 3:
                            holder.tv_title4.setText(kevvalue.getSubjectName());
                            holder.tv_number4.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title4,holder.tv_number4,kevvalue.isIsMust());
                            break;
                        case 4:
                            holder.tv_title5.setText(kevvalue.getSubjectName());
                            holder.tv_number5.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title5,holder.tv_number5,kevvalue.isIsMust());
                            break;
                        case 5:
                            holder.tv_title6.setText(kevvalue.getSubjectName());
                            holder.tv_number6.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title6,holder.tv_number6,kevvalue.isIsMust());
                            break;
                        case 6:
                            holder.tv_title7.setText(kevvalue.getSubjectName());
                            holder.tv_number7.setText(kevvalue.getSubjectNumber() + "");
                            setColor(holder.tv_title7,holder.tv_number7,kevvalue.isIsMust());
                            break;

                        default:
                            break;
                    }
                }
            }
        }

    }
        /**
         * A true flag sets the highlight colour. False restores the text colour the views had
         * before their first call here.
         */
        public  void setColor(TextView tv_title, TextView tv_number,boolean txt){
            // Only the title's tag is checked, because both tags are always set together.
            // clearSubject calls this before any highlight on the first bind, so the saved colours
            // are the layout defaults. Anything else that sets a tag on these views would break
            // the ColorStateList cast below.
            if (tv_title.getTag() == null) {
                tv_title.setTag(tv_title.getTextColors());
                tv_number.setTag(tv_number.getTextColors());
            }
            if(txt){
                tv_title.setTextColor(mContext.getResources().getColor(R.color.school_tag_color));
                tv_number.setTextColor(mContext.getResources().getColor(R.color.school_tag_color));
            }else{
                tv_title.setTextColor((ColorStateList) tv_title.getTag());
                tv_number.setTextColor((ColorStateList) tv_number.getTag());
            }

        }

        /**
         * Blanks a slot and restores its default colour, so a recycled holder keeps no subject
         * text or highlight from a longer list bound earlier.
         */
        private void clearSubject(TextView tv_title, TextView tv_number) {
            tv_title.setText("");
            tv_number.setText("");
            setColor(tv_title, tv_number, false);
        }

        @Override
        public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder)//有动画
        {
            super.onViewDetachedFromWindow(holder);
            // Only an animation that has already started is cleared, so a half-run appear
            // animation does not carry over when the view is reused.
            if (isShowingAnimation(holder)) {
                holder.itemView.clearAnimation();
            }
        }


        private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
            return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
        }

        @Override
        public int getItemCount() {
            //如果mHeaderView或mFooterView等于null 那么getItemCount的值为mDatas的长度，否则就+1
            //如果两个都不等于null，那么getItemCount的值为mDatas的长度+2
            if(mHeaderView == null && mFooterView == null){
                return mList.size();
            }else if(mHeaderView == null && mFooterView != null){
                return mList.size() + 1;
            }else if(mHeaderView != null && mFooterView == null){
                return mList.size() + 1;
            }else{
                return mList.size() + 2;
            }
        }



    /**
     * One holder class serves header, footer and data rows. Only data rows have their view fields
     * bound.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.major_name)
        TextView major_name;
        @Bind(R.id.school_name)
        TextView school_name;
        @Bind(R.id.high_score_txt)
        TextView high_score_txt;
        @Bind(R.id.high_score_position)
        TextView high_score_position;
        @Bind(R.id.high_score_layout)
        LinearLayout high_score_layout;
        @Bind(R.id.accept_score_txt)
        TextView accept_score_txt;
        @Bind(R.id.accept_score_position)
        TextView accept_score_position;
        @Bind(R.id.accept_score_layout)
        LinearLayout accept_score_layout;
        @Bind(R.id.anverage_score_txt)
        TextView anverage_score_txt;
        @Bind(R.id.anverage_score_position)
        TextView anverage_score_position;
        @Bind(R.id.anverage_score_layout)
        LinearLayout anverage_score_layout;
        @Bind(R.id.row_layout)
        LinearLayout row_layout;
        @Bind(R.id.song_id_panel_li)
        LinearLayout song_id_panel_li;
        @Bind(R.id.tv_image)
        TextView tv_image;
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

        public ItemViewHolder(View view) {
            super(view);

            // The check compares against the adapter's current header and footer. Those holders
            // return before binding, so all their view fields stay null, and onBindViewHolder must
            // keep them out.
            if (itemView == mHeaderView) {

                return;

            }

            if (itemView == mFooterView) {

                return;

            }
            // Runs the generated ViewBinder, which fills every @Bind field from view. Binding
            // fails if the row layout lacks any bound ID.
            ButterKnife.bind(this, view);
        }
    }

}
