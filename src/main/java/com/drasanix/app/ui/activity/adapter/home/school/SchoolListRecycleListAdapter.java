/*
 * Feeds a RecyclerView with school rows and lets each row be attached to one of the user's wishes.
 * getItemViewType maps the bean's school type to 1, 2 or 3. onCreateViewHolder inflates the major
 * layout for 2 and the plain school layout otherwise, and onBindViewHolder fills the row, adds one
 * checkbox per wish and plays the entry animation. The wish list is fetched once by getListData
 * and shared by every row, and setAddWishesInfoList updates it and redraws all rows. The subject
 * type, batch id and attention listener are read when their buttons are tapped, so they need
 * setting before that.
 */
package com.drasanix.app.ui.activity.adapter.home.school;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.library.base.BaseBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.http.HttpApi;
import com.drasanix.app.http.HttpCallBack;
import com.drasanix.app.model.entity.home.wishes.WishesInfo;
import com.drasanix.app.model.entity.home.wishes.WishesInfoPo;
import com.drasanix.app.model.entity.home.wishes.WishesRequestBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolListBean;
import com.drasanix.app.ui.activity.adapter.base.BaseRecyclerViewAdapter;
import com.drasanix.app.ui.activity.home.major.MajorDetailActivity;
import com.drasanix.app.ui.activity.home.onekey.WillingChartActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolDetailActivity;
import com.drasanix.app.view.FixLayout;
import com.drasanix.app.view.XLHRatingBarView;

import java.lang.reflect.Type;
import java.util.List;

public class SchoolListRecycleListAdapter extends BaseRecyclerViewAdapter<SchoolListBean> {

    private final Context mContext;
    private int mSchooltype;
    /**
     * Sent as BatchUUID when a wish title opens the school detail; it stays null until setmBatchId
     * runs.
     */
    private String mBatchId;
    /**
     * Counts wish checkboxes that matched their row's school, plus calls to
     * setAddWishesInfoList(WishesInfo). The add-to-table button opens the wish table only while
     * this is above zero.
     */
    private int intFlag = 0;


    public SchoolListRecycleListAdapter(Context mContext) {
        super(null);
        this.mContext = mContext;
    }
    /**
     * Last parent seen in onCreateViewHolder. The wish checkboxes are inflated against it during
     * binding, which works because a holder is always created before it is bound.
     */
    private ViewGroup mViewGroup;
    /**
     * Subject type forwarded to the school detail screen; it is 0 until setmSubjectType is called.
     */
    private int mSubjectType;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.mViewGroup = parent;
        // Kept on the adapter, not the holder.
        this.mSchooltype = viewType;
        View view ;
        switch (viewType){
            case 2:
                view = getView(parent, R.layout.lv_item_school_major);
                break;
            case 1:
            case 3:
                view = getView(parent, R.layout.lv_item_school);
                break;
            default:
                view = getView(parent, R.layout.lv_item_school);
        }


        ItemViewHolder itemViewHolder = new ItemViewHolder(view);

        /* 设置条目点击监听事件 */
        setItemOnClickEvent(itemViewHolder,false);
        return itemViewHolder;
    }

    /**
     * 设置条目点击监听事件
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder, boolean requestNormalRefresh) {
        // The listener is read when the holder is created, so one set later never reaches existing
        // holders. The position is read at click time through getLayoutPosition, so it follows
        // rows that moved after binding.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }


    /**
     * Null rows and unknown school types fall back to 1. For example, school type 7 gives view
     * type 1 and is laid out like a plain school row.
     */
    @Override
    public int getItemViewType(int position) {

        // 根据 position 获取条目数据，再判断是 条目数据 属于哪种类型
        SchoolListBean schoolInfo = mList.get(position);
        int type = 1;
        if (schoolInfo != null) {
            switch (schoolInfo.getSchooltype()) {
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                case 3:
                    type = 3;
                    break;
                default:
                    type = 1;
                    break;
            }
        }
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Values are set first, then the base class animation starts on the item view;
        // onViewDetachedFromWindow clears a started animation when the row leaves the screen.
        setValues(holder, position);

        setItemAppearAnimation(holder, position, R.anim.anim_bottom_in);
    }

    /* 设置数据 */
    private void setValues(RecyclerView.ViewHolder holder, int position) {
        // Only ItemViewHolder rows are filled, and onCreateViewHolder creates no other kind.
        if (holder instanceof ItemViewHolder) {
            setItemValues((ItemViewHolder) holder, position);
        }
    }

    /* 设置条目数据 */
    private void setItemValues(final ItemViewHolder holder, final int position) {

        // Row data is read up front into final locals, which the click listeners below capture, so
        // each listener uses this bind's school id, name, type and position.
        final SchoolListBean schoolListBean = mList.get(position);
        final int riskNumber = schoolListBean.getRiskNumber(); //1-5
        String riskTtile = "";
        final String schoolName = schoolListBean.getSchoolTitle();
        final String schoolId = schoolListBean.getSchoolId();
        final boolean isFollow = schoolListBean.isFollow();
        int planNumber = schoolListBean.getPlanNumber();
        int ProbabilityNumbser = schoolListBean.getProbabilityNumbser();
        String schooTagString = schoolListBean.getSchoolTag();
        final int viewType = schoolListBean.getSchooltype();
        String majorName =  schoolListBean.getMajorName();  //专业名称
        // Local reference to the shared wish list. It is null until getListData succeeds, and then
        // no wish checkboxes are added.
        List<WishesInfo> mWishesInfoList = WishesInfoList;
        // Default colour for a risk number outside 1 to 5. In that case the switch leaves the
        // rating bar drawable unchanged and the risk title empty; for example, 0 gives green text,
        // no title and no selected stars.
        int colorId = mContext.getResources().getColor(R.color.pic_green);
        // Levels 1 and 2 use the green selector and colour; levels 3 to 5 use the red selector and
        // the apply_shape_line colour. For example, riskNumber 4 gives red stars, the fourth title
        // and four selected stars.
        switch (riskNumber){
            case 1:
                holder.ratingBar.setStateResId(R.drawable.scratingbar_selector_green);
                riskTtile = "风险极小";
                colorId = mContext.getResources().getColor(R.color.pic_green);
                break;
            case 2:
                holder.ratingBar.setStateResId(R.drawable.scratingbar_selector_green);
                riskTtile = "风险小";
                colorId = mContext.getResources().getColor(R.color.pic_green);
                break;
            case 3:
                holder.ratingBar.setStateResId(R.drawable.scratingbar_selector_red);
                riskTtile = "风险适中";
                colorId = mContext.getResources().getColor(R.color.apply_shape_line);
                break;
            case 4:
                holder.ratingBar.setStateResId(R.drawable.scratingbar_selector_red);
                riskTtile = "风险大";
                colorId = mContext.getResources().getColor(R.color.apply_shape_line);
                break;
            case 5:
                holder.ratingBar.setStateResId(R.drawable.scratingbar_selector_red);
                riskTtile = "风险极大";
                colorId = mContext.getResources().getColor(R.color.apply_shape_line);
                break;
        }

        holder.tv_fx_title.setTextColor(colorId);
        // The probability is shown as a plain percent, so 85 becomes 85%.
        holder.tv_gl.setText(ProbabilityNumbser+"%");
        holder.tv_fx_title.setText(riskTtile);
        holder.ratingBar.setCountSelected(riskNumber);
        holder.tv_school_name.setText(schoolName);
        holder.tv_jihua.setText("计划:"+planNumber);
        // The holder's view type equals the bean's school type as mapped by getItemViewType, so
        // only type 2 rows take this branch and they never parse the JSON tags.
        if(holder.getItemViewType() ==2){  //专业列表特殊处理
            holder.tv_tag_1.setVisibility(View.VISIBLE);
            holder.tv_tag_1.setText(majorName);
            // Reads the major and school ids from the bean at click time, so the major detail
            // screen gets the row's current data.
            holder.tv_tag_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {  //跳转到专业详情
                    Intent intent = new Intent(mContext, MajorDetailActivity.class);
                    intent.putExtra("INTENT_REQUEST_SCHOOID", schoolListBean.getSchoolId());
                    intent.putExtra("INTENT_REQUEST_MAJORID", schoolListBean.getMajorId());//专业ID
                    intent.putExtra("INTENT_REQUEST_MAJORTITLE", schoolListBean.getMajorName());//专业名称
                    intent.putExtra("INTENT_REQUEST_SCHOONAME", schoolListBean.getSchoolTitle());//学校名称
                    intent.putExtra("INTENT_REQUEST_SORCESHOW", true);
                    mContext.startActivity(intent);
                }
            });
        }else{
            // All four tags are hidden first, so a recycled holder never keeps tags from an
            // earlier row.
            holder.tv_tag_1.setVisibility(View.GONE);
            holder.tv_tag_2.setVisibility(View.GONE);
            holder.tv_tag_3.setVisibility(View.GONE);
            holder.tv_tag_4.setVisibility(View.GONE);
            // JSON 文档转 List
            if (!TextUtils.isEmpty(schooTagString)) {
                // The tag string is a JSON array of strings. ["a","b"] shows tags 1 and 2 and
                // hides 3 and 4. Entries after the fourth are ignored. An empty string or a null
                // parse result leaves all tags hidden.
                List<String> schoolTagList = JSON.parseArray(schooTagString, String.class);
                if(schoolTagList!=null){
                    for(int i=0;i<schoolTagList.size();i++){
                        String  titleTag = schoolTagList.get(i);
                        switch (i) {
                            case 0:
                                holder.tv_tag_1.setVisibility(View.VISIBLE);
                                holder.tv_tag_1.setText(titleTag);
                                break;
                            case 1:
                                holder.tv_tag_2.setVisibility(View.VISIBLE);
                                holder.tv_tag_2.setText(titleTag);
                                break;
                            case 2:
                                holder.tv_tag_3.setVisibility(View.VISIBLE);
                                holder.tv_tag_3.setText(titleTag);
                                break;
                            case 3:
                                holder.tv_tag_4.setVisibility(View.VISIBLE);
                                holder.tv_tag_4.setText(titleTag);
                                break;
                        }
                    }
                }
            }
        }

        // The text changes only when the row is bound again. The tap just reports the bound follow
        // flag, school id and position to attentionListener, which is called without a null check.
        if(isFollow){
            holder.tv_guanzhu.setText("取消关注");
        }else{
            holder.tv_guanzhu.setText("+关注");
        }
        holder.tv_guanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attentionListener.attention(isFollow,schoolId,position);
            }
        });
        //这里处理单个学校的志愿
        holder.lly_hit_school.removeAllViews();
        if(mWishesInfoList!=null){
            // 一所大学只能填报一个志愿: a slot of this row is refused once a wish holds this school
            boolean schoolHasWish = false;
            // Scans the whole list. One wish holding this school marks every slot of the row as
            // refused, including that wish's own title.
            for (WishesInfo wish : mWishesInfoList) {
                schoolHasWish = schoolHasWish || (schoolId != null && schoolId.equals(wish.getSchool_uuid()));
            }
            final boolean refused = schoolHasWish;
            for(int i=0;i<mWishesInfoList.size();i++){
                final WishesInfo wishesInfo =  mWishesInfoList.get(i);
                String wSchoolId = wishesInfo.getSchool_uuid();
                // One checkbox view per wish, inflated against the adapter's last parent and added
                // to the row in list order.
                View mSmoothCheckBoxView = getView(mViewGroup, R.layout.view_smooth_checkbox);
                TextView title = (TextView) mSmoothCheckBoxView.findViewById(R.id.tv);
                CheckBox checkBox = (CheckBox) mSmoothCheckBoxView.findViewById(R.id.cb_wishes);
                title.setText(wishesInfo.getWishName());
                // Starts from the wish's own show flag; the school match below can only turn it
                // on.
                checkBox.setChecked(wishesInfo.isShow());
                // A wish already tied to this school is checked on this row only, and counted.
                // intFlag is shared by all rows and is never lowered here; it only lets the
                // wish-table button through.
                if(!TextUtils.isEmpty(wSchoolId) && wSchoolId.equals(schoolId)){
                    checkBox.setChecked(true);
                    intFlag = intFlag+1;
                }
                // Taps are taken on the title, not the checkbox. When not refused, the tap opens
                // the school detail with this wish's UUID and the batch id, so the school can be
                // put into that wish.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(refused){
                            ToastUtil.TextToast(mContext, "一所大学只能填报一个志愿!");
                        }else{
                            //跳到大学详情去填报志愿
                            Intent intent = new Intent(mContext, SchoolDetailActivity.class);
                            intent.putExtra("SCHOOL_LIST_TYPE", viewType);
                            intent.putExtra("SCHOOL_TITLE", schoolName);
                            intent.putExtra("SCHOOL_ID", schoolId);
                            intent.putExtra("INTENT_REQUEST_CODE_SUBJECT_TYPE", mSubjectType);
                            intent.putExtra("WishUUID", wishesInfo.getWishUUID());
                            intent.putExtra("BatchUUID", mBatchId);
                            mContext.startActivity(intent);
                        }

                    }
                });
                holder.lly_hit_school.addView(mSmoothCheckBoxView);
            }
        }
        // Replaced on every bind. The checkbox is reset unchecked with the bar hidden, so a
        // recycled holder does not keep the previous row's state.
        holder.cb_add_zhiyuan.setOnCheckedChangeListener(null);
        holder.cb_add_zhiyuan.setChecked(false);
        holder.lly_buttom.setVisibility(View.GONE);
        holder.cb_add_zhiyuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(buttonView.isChecked()){
                    holder.lly_buttom.setVisibility(View.VISIBLE);
                }else{
                    holder.lly_buttom.setVisibility(View.GONE);
                }
            }
        });
        if (holder.lly_buttom != null) {
            holder.tv_add_zyb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {  //跳转到志愿表
                    // Stays blocked while intFlag is zero. Once any row or setAddWishesInfoList
                    // has raised it, the button on every row opens the wish table.
                    if(intFlag<=0){
                        ToastUtil.TextToast(mContext,"请先选择志愿");
                    }else{
                        Intent intent = new Intent(mContext, WillingChartActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
            // Leaves the bar itself with no click action.
            holder.lly_buttom.setOnClickListener(null);
            holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking fires the checkbox listener, which already hides the bar; the
                    // next line hides it again directly.
                    holder.cb_add_zhiyuan.setChecked(false);
                    holder.lly_buttom.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * 当View被从屏幕上分离出来时，会回调这个方法
     *
     * @param holder 分离的 View（ViewHolder）
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // The super call runs first, then a started entry animation is cleared, so the view is not
        // left mid-animation when it is reused.
        super.onViewDetachedFromWindow(holder);
        //  清除View的动画
        if (isShowingAnimation(holder))
            holder.itemView.clearAnimation();
    }

    /**
     * 判断 View 是否在执行动画
     *
     * @param holder 分离的 View（ViewHolder）
     * @return
     */
    private boolean isShowingAnimation(RecyclerView.ViewHolder holder) {
        // True only while an animation is set and has started; an animation that is set but not
        // yet started is left in place.
        return holder.itemView.getAnimation() != null
                && holder.itemView.getAnimation().hasStarted();
    }

    /**
     * ButterKnife.bind in the constructor fills every field below through the generated binder, so
     * all fields are set as soon as the holder is constructed.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Container for the per-wish checkboxes; it is emptied and refilled on each bind.
         */
        @Bind(R.id.lly_hit_school)
        FixLayout lly_hit_school;
        /**
         * Action bar, visible only while cb_add_zhiyuan is checked.
         */
        @Bind(R.id.lly_buttom)
        LinearLayout lly_buttom;
        @Bind(R.id.cb_add_zhiyuan)
        CheckBox cb_add_zhiyuan;
        @Bind(R.id.tv_add_zyb)
        TextView tv_add_zyb;
        @Bind(R.id.tv_cancel)
        TextView tv_cancel;


        @Bind(R.id.tv_gl)
        TextView tv_gl;
        @Bind(R.id.tv_fx_title)
        TextView tv_fx_title;

        @Bind(R.id.ratingBar)
        XLHRatingBarView ratingBar;

        @Bind(R.id.tv_school_name)
        TextView tv_school_name;

        @Bind(R.id.tv_guanzhu)
        TextView tv_guanzhu;

        @Bind(R.id.tv_jihua)
        TextView tv_jihua;

        @Bind(R.id.tv_tag_1)
        TextView tv_tag_1;
        @Bind(R.id.tv_tag_2)
        TextView tv_tag_2;
        @Bind(R.id.tv_tag_3)
        TextView tv_tag_3;
        @Bind(R.id.tv_tag_4)
        TextView tv_tag_4;


        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Read when a wish title is tapped, so a later call also affects rows already bound.
     */
    public void setmSubjectType(int mSubjectType) {
        this.mSubjectType = mSubjectType;
    }

    public void setmBatchId(String mBatchId) {
        this.mBatchId = mBatchId;
    }

    /**
     * Null until the first successful fetch. setAddWishesInfoList iterates over it directly, so it
     * needs that fetch to have succeeded.
     */
    private List<WishesInfo>  WishesInfoList;                     /*志愿*/
    /**
     * Sends a request only while the list is null, so after a success, later calls with another
     * score id do nothing. Errors and onFinished are silent and leave the list null, so a later
     * call tries again.
     */
    public void getListData(String ScoreUUI) {   //获取志愿列表
        if(WishesInfoList==null){
            WishesRequestBean wishesRequestBean = new WishesRequestBean();
            wishesRequestBean.setScoreUUID(ScoreUUI);
            // The anonymous subclass captures WishesInfoPo as a Type, which is passed to httpPost
            // with the request bean; the success callback casts dataBean to that class.
            Type clazz = new TypeReference<WishesInfoPo>() {}.getType();
            HttpApi.httpPost(mContext, wishesRequestBean, clazz, new HttpCallBack() {
                @Override
                public void onSuccess(String data, BaseBean dataBean) {
                    WishesInfoPo dataPo = (WishesInfoPo) dataBean;
                    // Replaces the shared list and redraws every row, so each row gets its wish
                    // checkboxes.
                    WishesInfoList = dataPo.getList();
                    notifyDataSetChanged();
                }

                @Override
                public void onFinished() {
                }

                @Override
                public void onErrorCode(int errorCode, String message) {

                }
            });
        }

    }

    /**
     * Needs setting before any follow button is tapped, because the click handler calls the
     * listener without a null check.
     */
    public void setAttentionClickListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    private AttentionListener attentionListener;
    /**
     * position is the adapter position captured when the row was bound.
     */
    public interface AttentionListener {
        void attention(boolean isFollow,String schoolId,int position);
    }

    /**
     * 选中对应的志愿: the wish now holds the school
     * @param wishUUID
     */
    public void setAddWishesInfoList(String wishUUID, String schoolId) {
        for (WishesInfo wishesInfo : WishesInfoList) {
            if(!TextUtils.isEmpty(wishUUID) && wishesInfo.getWishUUID().equals(wishUUID) ){
                wishesInfo.setSchool_uuid(schoolId);
            }
        }
        notifyDataSetChanged();
    }
    public void setAddWishesInfoList(WishesInfo wishesInfo) {
        // Raises intFlag even when wishesInfo is null, so the wish-table button unlocks either
        // way; for example, 0 becomes 1. A non-null wish then has its school copied, matched by
        // UUID, through the overload above.
        intFlag = intFlag+1;
        if(wishesInfo!=null){
            setAddWishesInfoList(wishesInfo.getWishUUID(), wishesInfo.getSchool_uuid());
        }
    }
}
