/*
 * Supplies rows for a RecyclerView of school search results. Each SearchCollegeBean is shown as a
 * circular logo, a school name, a row of tags parsed from a JSON array string, and a follow
 * button. Follow taps go to an AttentionListener with the bean's follow state, school id and
 * position. The second button opens ChancesTestActivity, and whole-row taps go to the item click
 * listener. Every bound row is animated in from the bottom.
 */
package com.drasanix.app.ui.activity.adapter.home.search;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.library.utils.ScreenUtil;
import com.common.library.utils.XUtilsImageLoader;
import com.drasanix.app.R;
import com.drasanix.app.model.entity.search.college.SearchCollegeBean;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.ui.activity.home.chances.ChancesTestActivity;

import java.lang.reflect.Type;
import java.util.List;

public class SearchCollegeAdapter extends BaseRecyclerViewAdapter<SearchCollegeBean> {

    /**
     * Read on every follow tap, so setAttentionClickListener has to be called before the first tap
     * is handled.
     */
    private AttentionListener attentionListener;
    private ViewGroup mViewGroup;
    /**
     * Used to inflate tag views, convert dp to px, and start the chances activity.
     */
    private Context mContext;
    public SearchCollegeAdapter(Context context) {
        super(null);
        this.mContext=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = getView(parent, R.layout.lv_item_school_main);
        mViewGroup = parent;
        ItemViewHolder holder = new ItemViewHolder(v);
        // 设置点击事件
        setItemOnClickEvent(holder, false);
        return holder;
    }



    /**
     * The listener is captured when the holder is created. Clicks report the holder's layout
     * position, which here equals the mList index because there are no wrapper rows.
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder, final boolean isPhoto) {
        if(mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });

        }
    }

    /**
     * With no header slot, the adapter position is used directly as the mList index and the
     * animation index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setValues(holder, position);
        setItemAppearAnimation(holder, position, R.anim.anim_bottom_in);
    }

    private void setValues(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ItemViewHolder)
            setItemValues((ItemViewHolder) holder, position);
    }

    /**
     * position and the bean's fields are captured as finals so the click listeners made below keep
     * the values of this bind.
     */
    private void setItemValues(final ItemViewHolder holder, final int position) {
        SearchCollegeBean searchCollegeBean = mList.get(position);
        String imageUrl = searchCollegeBean.getSchoolLogo();
        String schoolTitle = searchCollegeBean.getSchoolTitle();
        String schoolTag = searchCollegeBean.getSchoolTag();
        final String schoolId = searchCollegeBean.getSchoolId();
        final boolean isFollow = searchCollegeBean.isIsFollow();
        XUtilsImageLoader.loadCircleHeader(holder.school_logo, imageUrl);
        holder.tv_school_name.setText(schoolTitle);
        holder.tv_jihua.setVisibility(View.GONE);
        // The anonymous TypeReference keeps the List<String> element type for fastjson. A tag
        // string such as ["a","b"] therefore yields two tag views.
        Type type = new TypeReference<List<String>>(){}.getType();
        List<String>schoolTagList=JSON.parseObject(schoolTag,type);
        // A recycled holder still holds the previous row's tags, so they are removed before new
        // ones are added.
        holder.lly_school_tag.removeAllViews();
        if(schoolTagList!=null){
            for (int i = 0; i< schoolTagList.size(); i++) {
                String tagName=schoolTagList.get(i);
                    // Inflating with a null parent drops the layout root's parameters.
                    // Wrap-content parameters with a 10dp right margin, converted to pixels, are
                    // set explicitly instead.
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.view_school_full_tag, null);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,0, ScreenUtil.getPxByDp(10,mContext),0);
                textView.setLayoutParams(layoutParams);
                textView.setText(tagName);
                holder.lly_school_tag.addView(textView);
            }
        }
        // The label follows the follow state read at this bind. It changes only after the bean is
        // updated and the row is bound again.
        if(isFollow){
            holder.tv_attention.setText("取消关注");
        }else{
            holder.tv_attention.setText("+关注");
        }
        // The listener is replaced on each bind, so it sends the current row's follow state,
        // school id and position.
        holder.tv_attention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attentionListener.attention(isFollow,schoolId,position);
            }
        });

        // Opens the same activity for every row, without passing any row data.
        holder.cb_add_lq_chances.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ChancesTestActivity.class));
            }
        });
    }
    /**
     * Stops an animation that has already started when the row leaves the window, so reuse does
     * not continue it.
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (isShowingAnimation(holder)) {
            holder.itemView.clearAnimation();
        }
    }

    /**
     * True only when an animation is attached and has started.
     */
    private boolean isShowingAnimation(ViewHolder holder) {
        return holder.itemView.getAnimation() != null && holder.itemView.getAnimation().hasStarted();
    }

    /**
     * Holds the row views that ButterKnife fills in the constructor. All of them must exist in
     * lv_item_school_main.
     */
    class ItemViewHolder extends ViewHolder {
        @Bind(R.id.tv_attention)
        TextView tv_attention;
        @Bind(R.id.cb_add_lq_chances)
        TextView cb_add_lq_chances;
        @Bind(R.id.school_logo)
        ImageView school_logo;
        @Bind(R.id.tv_school_name)
        TextView tv_school_name;
        @Bind(R.id.tv_jihua)
        TextView tv_jihua;
        @Bind(R.id.lly_school_tag)
        LinearLayout lly_school_tag;
        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }


    /**
     * Replaces any earlier listener. A null value would leave later follow taps with no receiver.
     */
    public void setAttentionClickListener(AttentionListener attentionListener){
        this.attentionListener=attentionListener;
    }

    /**
     * isAttention is the follow state before the tap, as read when the row was bound.
     */
    public interface AttentionListener{
        void attention(boolean isAttention,String id,int position);
    }

}
