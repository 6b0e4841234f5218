/*
 * Lists score rows for one school, optionally wrapped by a header view at position 0 and a footer
 * view at the last position. getItemCount adds one slot for each extra view, and getItemViewType
 * labels each position. onCreateViewHolder wraps the given header or footer or inflates a normal
 * row, and onBindViewHolder shifts the position past the header before filling the row from this
 * class's own list. Header and footer views are supplied by the caller and are never bound to
 * data.
 */
package com.drasanix.app.ui.activity.adapter.home.line;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineDetaile;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;

import java.util.List;

public class SchoolFrationLineAdapter extends BaseRecyclerViewAdapter<SchoolFractionLineDetaile> {

    public static final int TYPE_HEADER = 0;  //说明是带有Header的

    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的

    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    private Context mContext;

    /**
     * The list passed to the constructor; super gets null, so every count and lookup here uses
     * this field.
     */
    private List<SchoolFractionLineDetaile> mList;

    private View mHeaderView;

    private View mFooterView;

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Announces an insert at position 0 so RecyclerView shifts the existing rows down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount already includes the new footer here, so getItemCount() - 1 is the footer's
        // own slot; with 3 rows and no header, that slot is 3.
        notifyItemInserted(getItemCount() - 1);
    }

    public SchoolFrationLineAdapter(Context context, List<SchoolFractionLineDetaile> mList) {
        super(null);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getItemViewType(int position) {
        // With neither extra view set, every position is a row.
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }

        // Position 0 is reported as a header whenever either extra view is set. If only a footer
        // exists, onCreateViewHolder falls through to the row layout because it also checks that
        // mHeaderView is non-null.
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


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Header and footer are wrapped as they are rather than inflated, so the caller's own View
        // instance backs that holder.
        if(mHeaderView != null && viewType == TYPE_HEADER) {
            return new ItemViewHolder(mHeaderView);
        }

        if(mFooterView != null && viewType == TYPE_FOOTER) {
            return new ItemViewHolder(mFooterView);
        }

        final View view = getView(parent, R.layout.lv_item_head_school_fractional);

        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        // Only row holders get the item click listener, and only if mOnItemClickListener is set by
        // this moment. The position passed to it is the adapter position, which counts the header
        // slot.
        setItemOnClickEvent(itemViewHolder);

        return itemViewHolder;
    }

    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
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
        // With a header, data index is position - 1, so adapter position 1 shows
        // mList.get(0). Header and footer positions fall outside the list and are not bound.
        int index = mHeaderView == null ? position : position - 1;
        if ((index >= 0) && index < mList.size()) {
            setValues(holder, index);
            setItemAppearAnimation(holder, index, R.anim.anim_bottom_in);
        }
    }

    private void setValues(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            setItemValues((ItemViewHolder) holder, position);
        }
    }

    /**
     * The int fields become text by concatenation with an empty string, so 0 shows as "0"; the
     * year is followed by the character 年.
     */
    private void setItemValues(ItemViewHolder mHolder, int position) {

        SchoolFractionLineDetaile scoreLineBean = mList.get(position);
        int year = scoreLineBean.getYear();
        String recruitStudents = scoreLineBean.getRecruitStudents();
        int highestScore = scoreLineBean.getHighestScore();
        int highestScorecw = scoreLineBean.getHighestScorecw();
        int admission = scoreLineBean.getAdmission();
        int admissioncw = scoreLineBean.getAdmissioncw();
        int average = scoreLineBean.getAverage();
        int averagecw = scoreLineBean.getAveragecw();

        mHolder.row_year.setText(year + "年");
        mHolder.row_pici.setText(recruitStudents);
        mHolder.row_high_scroe.setText(highestScore + "");
        mHolder.row_high_position.setText(highestScorecw + "");
        mHolder.tv_lq_number.setText(admission + "");
        mHolder.tv_lq_numbercw.setText(admissioncw + "");
        mHolder.row_anverage_scroe.setText(average + "");
        mHolder.row_anverage_position.setText(averagecw + "");

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.row_year)
        TextView row_year;

        @Bind(R.id.row_pici)
        TextView row_pici;

        @Bind(R.id.row_high_scroe)
        TextView row_high_scroe;

        @Bind(R.id.row_high_position)
        TextView row_high_position;

        @Bind(R.id.tv_lq_numbercw)
        TextView tv_lq_numbercw;

        @Bind(R.id.tv_lq_number)
        TextView tv_lq_number;

        @Bind(R.id.row_anverage_scroe)
        TextView row_anverage_scroe;

        @Bind(R.id.row_anverage_position)
        TextView row_anverage_position;

        public ItemViewHolder(View view) {
            super(view);

            // Header and footer views come from the caller and lack the row ids, so binding them
            // would fail in findRequiredView; their fields stay null.
            if (view == mHeaderView || view == mFooterView) {
                return;
            }

            ButterKnife.bind(this, view);

        }

    }

    /**
     * Stops an appear animation that is still running when the view leaves the window, so the view
     * is not reused mid-animation.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }

    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
    }

    /**
     * Adds one slot per extra view. For example, 3 rows with a header and a footer give 5:
     * position 0 is the header, position 4 is the footer, and positions 1 to 3 show rows 0 to 2.
     */
    @Override
    public int getItemCount() {

        if (mHeaderView == null && mFooterView == null) {
            return mList.size();
        } else if (mHeaderView == null && mFooterView != null) {
            return mList.size() + 1;
        } else if (mHeaderView != null && mFooterView == null) {
            return mList.size() + 1;
        } else {
            return mList.size() + 2;
        }
    }

}
