/*
 * Shows SchoolNumberLine entries in a RecyclerView as striped rows, with an optional header view
 * first and an optional footer view last. The item count and each position's view type are derived
 * from which of the two views are set, and onBindViewHolder uses the same rule to turn an adapter
 * position into a list index. Only normal rows are inflated, bound and given data. Each has a
 * collapsible panel whose open state lives on its entry and toggles with an animation when its
 * score layout is tapped.
 */
package com.drasanix.app.ui.activity.adapter.home.major;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.school.SchoolNumberLine;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.utils.AnimationUtil;

public class MajorScoreLineRecycleAdapter1 extends BaseRecyclerViewAdapter<SchoolNumberLine>{

    private Context mContext;

    private View mHeaderView;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * The header takes adapter position 0 and pushes every entry one place down, so setting it is
     * reported as an insertion at 0.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    private View mFooterView;

    public View getFooterView() {
        return mFooterView;
    }

    /**
     * getItemCount already counts the new footer, so the insertion is reported at the new last
     * position. With three entries and no header, the count becomes 4 and position 3 is notified.
     */
    public void setFooterView(View footerView) {
        mFooterView = footerView;
        notifyItemInserted(getItemCount() - 1);
    }

    public MajorScoreLineRecycleAdapter1(Context context) {
        super(null);
        this.mContext = context;
    }


    /**
     * Position 0 reports the header type only when a header is set, and the last position reports
     * the footer type only when a footer is set.
     */
    public int getItemViewType(int position) {
        //如果有HeaderItem 或者 footerItem
        if(mHeaderView != null || mFooterView != null) {
            //那么第0部分就是 HeaderItem
            if(mHeaderView != null && position == 0) {
                return TYPE_HEADER;
            }
            //如果是最后一个 footerItem
            else if(mFooterView != null && position == (getItemCount() - 1)) {
                return TYPE_FOOTER;
            }
        }
        return TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {

        // Header and footer holders wrap the supplied views as they are. No layout is inflated, no
        // ButterKnife binding is done and no click listener is attached.
        if(mHeaderView != null && viewType == TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView);
        }

        if(mFooterView != null && viewType == TYPE_FOOTER){
            return new ItemViewHolder(mFooterView);
        }

        View view = getView(parent,R.layout.lv_item_major_score_line);
        ItemViewHolder holder = new ItemViewHolder(view);

        setItemOnClickEvent(holder);

        return holder;

    }

    /**
     * A listener is attached only if one is present when the holder is created. The reported
     * layout position counts the header, so with a header set the first entry is reported as 1.
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // header and footer positions are skipped
        if(getItemViewType(position) == TYPE_NORMAL) {
            // Adapter positions are shifted by one when a header is set, so position 1 then binds
            // mList.get(0). Header and footer positions never get data or an entrance
            // animation.
            int index = mHeaderView == null ? position : position - 1;
            setValues(holder, index);
            setItemAppearAnimation(holder, index, R.anim.anim_bottom_in);
        }

    }

    private void setValues(RecyclerView.ViewHolder holder,int position){
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Measuring with zero specs (unspecified in both directions) gives the panel's full
            // natural height. The open and close animations below use that height as their target.
            itemHolder.song_id_panel_li.measure(0,0);
            final int height = itemHolder.song_id_panel_li.getMeasuredHeight();

            //修改背景
            int pp = (position + 1) % 2;
            if (pp == 0){
                itemHolder.row_layout.setBackgroundColor(mContext.getResources().getColor(R.color.light_blue));
            }else{
                itemHolder.row_layout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            final ItemViewHolder holder1 = itemHolder;

            final SchoolNumberLine bean = mList.get(position);
            // Holders are reused across entries, so visibility is reset from the entry's own flag
            // on every bind.
            holder1.song_id_panel_li.setVisibility(bean.isOpen() ? View.VISIBLE : View.GONE);

            // A new listener is set on each bind so that it captures the entry and holder now
            // shown, not those from an earlier bind.
            holder1.accept_score_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The open flag is kept on the bean so it outlives holder reuse. Both the
                    // panel toggle and the icon rotation go by the flag.
                    bean.setOpen(!bean.isOpen());

                    if (bean.isOpen()){
                        AnimationUtil.showView(holder1.song_id_panel_li, height);
                    }else{
                        AnimationUtil.dismissView(holder1.song_id_panel_li, height);
                    }
                    AnimationUtil.RotateSwitcherIcon(holder1.tv_image, bean.isOpen());


                }
            });

            //开始赋值
            holder1.major_name.setText(bean.getName());
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops an entrance animation still running on a row that leaves the screen, so a recycled
        // view does not carry it into its next position.
        if(isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        return holder.itemView.getAnimation() != null
                && holder.itemView.getAnimation().hasStarted();
    }

    @Override
    public int getItemCount() {
        // One slot is added for each of header and footer that is set. Three entries give 5 with
        // both set and 4 with only one.
        return mHeaderView == null && mFooterView == null ?
                mList.size() : (mHeaderView == null && mFooterView != null) ?
                mList.size() + 1 : (mHeaderView != null && mFooterView == null) ?
                mList.size()  + 1 : mList.size() + 2;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.major_name) TextView major_name;
        @Bind(R.id.school_name) TextView school_name;
        @Bind(R.id.high_score_txt) TextView high_score_txt;
        @Bind(R.id.high_score_position) TextView high_score_position;
        @Bind(R.id.high_score_layout) LinearLayout high_score_layout;
        @Bind(R.id.accept_score_txt) TextView accept_score_txt;
        @Bind(R.id.accept_score_position) TextView accept_score_position;
        @Bind(R.id.accept_score_layout) LinearLayout accept_score_layout;
        @Bind(R.id.anverage_score_txt) TextView anverage_score_txt;
        @Bind(R.id.anverage_score_position) TextView anverage_score_position;
        @Bind(R.id.anverage_score_layout) LinearLayout anverage_score_layout;

        @Bind(R.id.row_layout) LinearLayout row_layout;
        @Bind(R.id.song_id_panel_li) LinearLayout song_id_panel_li;
        @Bind(R.id.tv_image) TextView tv_image;

        public ItemViewHolder(View view) {
            super(view);
            // itemView is already set by the super call, so comparing it with the header and
            // footer views tells a wrapper holder from a row holder. Wrapper holders skip binding
            // and keep every bound field null, which is why only TYPE_NORMAL positions reach
            // setValues.
            if (itemView == mHeaderView) {
                return;
            }

            if (itemView == mFooterView){
                return;
            }


            ButterKnife.bind(this, view);
        }
    }
}
