/*
 * Shows a list of yearly score-line entries in a RecyclerView, with an optional header view and
 * footer view that take extra positions at the start and end. getItemCount, getItemViewType and
 * onBindViewHolder all follow the same offset: with a header set, adapter position p shows list
 * index p - 1. Header and footer views are wrapped in holders that are never bound to data. When
 * the show flag is on, each row can expand a panel. The expanded state is stored on the entry
 * itself, so it survives holder recycling.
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

import com.alibaba.fastjson.JSON;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.major.detail.scoreline.MajorDetailScoreLineBean;
import com.drasanix.app.model.entity.home.yuanxiao.Xuankaomajor;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.utils.AnimationUtil;

import java.util.List;

/**
 * Adapter for MajorDetailScoreLineBean rows with an optional header and footer view. With a header,
 * data rows sit one slot after position 0, so adapter position p shows mList index p - 1.
 */
public class SchoolFrationAdapter extends BaseRecyclerViewAdapter<MajorDetailScoreLineBean> {
    /**
     * These view types are chosen only by position. onCreateViewHolder also checks that the
     * matching view is set.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;
    private View mHeaderView;
    private View mFooterView;
    private Context mContext;
    /**
     * Changing this flag does not refresh the list; it takes effect for rows bound after the
     * change.
     */
    private boolean mIsShow;
    /**
     * The list is kept by reference, and the base class is given null, so every count and lookup
     * here reads this list.
     */
    private List<MajorDetailScoreLineBean> mList;

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // This announces one new item at position 0, which shifts every data row down by one.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
        // getItemCount is read after the assignment, so it already includes the footer. Example: 3
        // entries with a header give a count of 5, and the insert is at 4.
        notifyItemInserted(getItemCount() - 1);
    }

    public SchoolFrationAdapter(Context context, List<MajorDetailScoreLineBean> list) {
        super(null);
        mContext = context;
        mList = list;
    }

    public void setShowNuber(boolean isShow) {
        this.mIsShow = isShow;
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null && mFooterView == null) {
            return TYPE_NORMAL;
        }
        if (position == 0) {
            return TYPE_HEADER;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Header and footer holders wrap the given views directly and get no click listener.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            holder = new ItemViewHolder(mHeaderView);
        } else if (mFooterView != null && viewType == TYPE_FOOTER) {
            holder = new ItemViewHolder(mFooterView);
        } else {
            View view = getView(parent, R.layout.lv_item_head_school_fractional);
            holder = new ItemViewHolder(view);
            // A listener is attached only if one was already set when the holder was created. It
            // reports the layout position, which includes the header offset.
            setItemOnClickEvent(holder);
        }
        return holder;
    }

    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View v) {
                                                       mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                                                   }
                                               }
            );
        }
    }

    /**
     * Header and footer positions are never bound. Position p binds mList[p - 1] when a header is
     * set and mList[p] otherwise.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Example: with a header, position 3 binds list index 2. The header (index -1) and the
        // footer (index equal to the list size) fail the range check and are skipped.
        int index = mHeaderView == null ? position : position - 1;
        if (index < 0 || index >= mList.size()) {
            return;
        }
        setValues(holder, index);
        setItemAppearAnimation(holder, index, R.anim.anim_bottom_in);
    }

    private void setValues(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            setItemValues((ItemViewHolder) holder, position);
        }
    }

    private void setItemValues(final ItemViewHolder mHolder, int position) {
        // Each text below is rebuilt from the entry on every bind, so recycled rows never keep the
        // values of an earlier entry.
        final MajorDetailScoreLineBean scoreLineBean = mList.get(position);
        int year = scoreLineBean.getYear();
        String recruitStudents = scoreLineBean.getRecruitStudents();
        int maxScore = scoreLineBean.getHighestScore();
        int maxRank = scoreLineBean.getHighestScorecw();
        scoreLineBean.getAdmission();
        scoreLineBean.getAdmissioncw();
        int avgScore = scoreLineBean.getAverage();
        int avgRank = scoreLineBean.getAveragecw();

        // A measure spec of 0 is UNSPECIFIED, so this gets the panel's natural height whatever its
        // current visibility. The expand and collapse animations use that height later.
        mHolder.song_id_panel_li.measure(0, 0);
        final int height = mHolder.song_id_panel_li.getMeasuredHeight();


        mHolder.row_year.setText(year + "年");
        mHolder.row_pici.setText(recruitStudents);
        mHolder.row_pici.setSelected(true);
        mHolder.row_high_scroe.setText(maxScore + "");
        // Ranks are shown in parentheses after their scores.
        mHolder.row_high_position.setText("(" + maxRank + ")");
        mHolder.tv_lq_number.setText(scoreLineBean.getAdmission() + "");
        mHolder.tv_lq_numbercw.setText("(" + scoreLineBean.getAdmissioncw() + ")");
        mHolder.row_anverage_scroe.setText(avgScore + "");
        mHolder.row_anverage_position.setText("(" + avgRank + ")");

        if (mIsShow) {
            if (mFooterView != null) {
                mFooterView.setVisibility(View.VISIBLE);
            }
            mHolder.tv_image.setVisibility(View.VISIBLE);
            // Visibility is restored from the entry's open flag, because a recycled holder may
            // still show another entry's state.
            mHolder.song_id_panel_li.setVisibility(scoreLineBean.isOpen() ? View.VISIBLE : View.GONE);
            // A new listener replaces the old one on each bind. It flips the open flag first, then
            // picks the animation from the panel's current visibility, then rotates the icon to
            // match the new flag.
            mHolder.lly_luqu_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scoreLineBean.setOpen(!scoreLineBean.isOpen());

                    if (mHolder.song_id_panel_li.getVisibility() == View.GONE) {
                        AnimationUtil.showView(mHolder.song_id_panel_li, height);
                    } else {
                        AnimationUtil.dismissView(mHolder.song_id_panel_li, height);
                    }
                    AnimationUtil.RotateSwitcherIcon(mHolder.tv_image, scoreLineBean.isOpen());

                }
            });
        } else {
            // With the flag off, the footer and the expand controls are hidden, and the panel
            // stays collapsed whatever the entry's open flag says.
            if (mFooterView != null) {
                mFooterView.setVisibility(View.GONE);
            }
            mHolder.tv_image.setVisibility(View.GONE);
            mHolder.song_id_panel_li.setVisibility(View.GONE);
        }
        String xuankao_majors = null;
        if (xuankao_majors != null) {
            List<Xuankaomajor> xuankaomajor = JSON.parseArray(xuankao_majors, Xuankaomajor.class);

            if (xuankaomajor != null) {
                int length = xuankaomajor.size();
                for (int i = 0; i < length; i++) {
                    Xuankaomajor majors = xuankaomajor.get(i);
                    switch (i) {
                        case 0:
                            mHolder.tv_title1.setText(majors.getName());
                            mHolder.tv_number1.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title1, mHolder.tv_number1, majors.isRequired());
                            break;
                        case 1:
                            mHolder.tv_title2.setText(majors.getName());
                            mHolder.tv_number2.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title2, mHolder.tv_number2, majors.isRequired());
                            break;
                        case 2:
                            mHolder.tv_title3.setText(majors.getName());
                            mHolder.tv_number3.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title3, mHolder.tv_number3, majors.isRequired());
                            break;
                        case 3:
                            mHolder.tv_title4.setText(majors.getName());
                            mHolder.tv_number4.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title4, mHolder.tv_number4, majors.isRequired());
                            break;
                        case 4:
                            mHolder.tv_title5.setText(majors.getName());
                            mHolder.tv_number5.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title5, mHolder.tv_number5, majors.isRequired());
                            break;
                        case 5:
                            mHolder.tv_title6.setText(majors.getName());
                            mHolder.tv_number6.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title6, mHolder.tv_number6, majors.isRequired());
                            break;
                        case 6:
                            mHolder.tv_title7.setText(majors.getName());
                            mHolder.tv_number7.setText(majors.getScore() + "");
                            setColor(mHolder.tv_title7, mHolder.tv_number7, majors.isRequired());
                            break;
                    }
                }
            }
        }
    }

    /**
     * Only required entries are recolored. Other entries keep whatever colors their views already
     * have.
     */
    public void setColor(TextView title, TextView number, boolean is_required) {
        if (is_required) {
            title.setTextColor(mContext.getResources().getColor(R.color.school_tag_color));
            number.setTextColor(mContext.getResources().getColor(R.color.school_tag_color));
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Clearing an animation that has started stops a detached row from continuing its entry
        // animation when it is reused.
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        if (holder.itemView.getAnimation() != null) {
            // An animation that is set but has not started counts as not showing, so it is left in
            // place.
            return holder.itemView.getAnimation().hasStarted();
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // The count is the list size plus one for each extra view that is set. Example: 3 entries
        // with both views give 5, and an empty list with both views gives 2.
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


    /**
     * An inner, non-static class, so its constructor can compare the wrapped view with the
     * adapter's header and footer.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.row_year)
        TextView row_year;
        @Bind(R.id.row_pici)
        TextView row_pici;
        @Bind(R.id.row_high_scroe)
        TextView row_high_scroe;
        @Bind(R.id.row_high_position)
        TextView row_high_position;
        @Bind(R.id.row_anverage_scroe)
        TextView row_anverage_scroe;
        @Bind(R.id.row_anverage_position)
        TextView row_anverage_position;
        @Bind(R.id.song_id_panel_li)
        LinearLayout song_id_panel_li;
        @Bind(R.id.lly_luqu_number)
        LinearLayout lly_luqu_number;
        @Bind(R.id.tv_image)
        TextView tv_image;
        @Bind(R.id.tv_lq_numbercw)
        TextView tv_lq_numbercw;
        @Bind(R.id.tv_lq_number)
        TextView tv_lq_number;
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
            // Header and footer holders return before binding, so all their view fields stay null.
            // That is safe only because onBindViewHolder never reaches setItemValues for those
            // positions.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
