/*
 * Shows a list of schools as rows with a logo, a name and up to four tag labels, and opens a
 * detail screen when a row's number view is tapped. onCreateViewHolder inflates the row and may
 * hook the base-class item listener, onBindViewHolder fills the row from the inherited mList and
 * starts the appear animation, and onViewDetachedFromWindow stops that animation. The detail
 * screen receives the row's school id plus the province id stored through setmProvinceId, and it
 * is started only once setContext has supplied a Context.
 */
package com.drasanix.app.ui.activity.adapter.home.fraction;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineInfo;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.ui.activity.home.fraction.SchoolFractionLineDetailsActivity;

import java.util.List;

public class SchoolFractionLineListRecycleListAdapter extends BaseRecyclerViewAdapter<SchoolFractionLineInfo> {

    private Context mContext;

    private ViewGroup mViewGroup;

    /**
     * The base class is given null; rows are read from the inherited mList at bind time.
     */
    public SchoolFractionLineListRecycleListAdapter() {
        super(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Records the parent of the most recently created row.
        mViewGroup = parent;

        final View view = getView(parent, R.layout.lv_item_school_fraction_line);

        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        setItemOnClickEvent(itemViewHolder, false);

        return itemViewHolder;
    }

    public void setContext(Context content) {
        this.mContext = content;
    }

    /**
     * The listener is attached only if mOnItemClickListener is already set when the holder is
     * created, so holders made earlier keep no click handler. The position is read at click time
     * with getLayoutPosition, so it follows moves made after binding.
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder, final boolean isPhoto) {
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
        setValues(holder, position);
        setItemAppearAnimation(holder, position, R.anim.anim_bottom_in);
    }

    private void setValues(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            setItemValues((ItemViewHolder) holder, position);
        }
    }

    /**
     * schooId is final because the click listener below captures it at bind time, while
     * mProvinceId is read from the field only when the click happens, so a later setmProvinceId
     * changes where existing rows lead.
     */
    private void setItemValues(final ItemViewHolder holder, final int position) {

        SchoolFractionLineInfo  schoolFractionLineInfo = mList.get(position);

        String schooTagString = schoolFractionLineInfo.getSchoolTag();

        final String schooId  = schoolFractionLineInfo.getSchoolId();

        XUtilsImageLoader.loadCircleHeader(holder.iv_school_logo, schoolFractionLineInfo.getSchoolLogo());

        holder.tv_school_name.setText(schoolFractionLineInfo.getSchoolTitle());

        // All four tags are hidden first because holders are recycled; without this, a row with
        // fewer tags would keep labels from the row it showed before.
        holder.tv_tag1.setVisibility(View.GONE);
        holder.tv_tag2.setVisibility(View.GONE);
        holder.tv_tag3.setVisibility(View.GONE);
        holder.tv_tag4.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(schooTagString)) {

            // The tag string is parsed as a JSON array of strings; for example ["A","B"] gives two
            // entries, so tv_tag1 shows A and tv_tag2 shows B while tv_tag3 and tv_tag4 stay
            // hidden.
            List<String> schoolTagList = JSON.parseArray(schooTagString, String.class);
            if(schoolTagList != null) {
                for (int  i = 0; i < schoolTagList.size(); i ++) {
                    String titleTag  = schoolTagList.get(i);
                    // Only indexes 0 to 3 have a case, so a fifth or later tag is skipped.
                    switch (i) {
                        case 0 :
                            holder.tv_tag1.setVisibility(View.VISIBLE);
                            holder.tv_tag1.setText(titleTag);
                            break;
                        case 1 :
                            holder.tv_tag2.setVisibility(View.VISIBLE);
                            holder.tv_tag2.setText(titleTag);
                            break;
                        case 2 :
                            holder.tv_tag3.setVisibility(View.VISIBLE);
                            holder.tv_tag3.setText(titleTag);
                            break;
                        case 3 :
                            holder.tv_tag4.setVisibility(View.VISIBLE);
                            holder.tv_tag4.setText(titleTag);
                            break;
                    }
                }
            }

        }

        // The tap target is the number view, not the whole row. A new listener replaces the old
        // one on every bind, so it always carries this row's school id.
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no Context set, the tap does nothing.
                if(mContext != null) {
                    Intent intent = new Intent(mContext, SchoolFractionLineDetailsActivity.class);
                    intent.putExtra("INTENT_REQUEST_SCHOOID", schooId);
                    intent.putExtra("INTENT_CODE_PROVINCEID", mProvinceId);
                    mContext.startActivity(intent);
                }
            }
        });
    }

    public void setmProvinceId(String mProvinceId) {
        this.mProvinceId = mProvinceId;
    }

    /**
     * Province id forwarded to the detail screen; it stays null until setmProvinceId is called.
     */
    private String  mProvinceId;

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_number)
        TextView tv_number;
        @Bind(R.id.iv_school_logo)
        ImageView iv_school_logo;
        @Bind(R.id.tv_school_name)
        TextView tv_school_name;
        @Bind(R.id.tv_tag1)
        TextView tv_tag1;

        @Bind(R.id.tv_tag2)
        TextView tv_tag2;
        @Bind(R.id.tv_tag3)
        TextView tv_tag3;
        @Bind(R.id.tv_tag4)
        TextView tv_tag4;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Clears an appear animation still running when the row leaves the window, so the view is not
     * reused mid-animation.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }

    }
    /**
     * True only when the item view has an animation attached that has already started.
     */
    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
    }
}
