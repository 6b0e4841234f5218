/*
 * Shows a list of school rows under a header that holds the user's score, a link to score
 * management and a link to school search. initData builds the header and adapter and sends the
 * first request. startHtppDtata clears the rows and asks the presenter for SCHOOL_HOME_LIST, and
 * responseObjSuc appends the reply. A score picked in AchievementManageActivity (result 200)
 * updates mFraction, mSubjectName and mAchievementId and reloads the list. Those three values,
 * with the tapped row's batch id, go to SchoolListActivity when a row is tapped.
 */
package com.drasanix.app.ui.activity.home.freedom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.HomeContentPresenterImp;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomeBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomeListRequestBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomePo;
import com.drasanix.app.model.entity.search.school.SearchSchoolBean;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolHomeListAdapter;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SearchSchoolActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_school_free_dom)
public class FreeDomHomeActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.lv_homelist)
    ListView lv_homelist;

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    /**
     * Header view shown above the rows; the three TextViews below are looked up inside it, not in
     * the activity layout.
     */
    private View mHeadView;
    private Context mContext;
    private TextView tv_school_manager_cj;
    private TextView tv_get_school;
    private TextView tv_achievement;

    private SchoolHomeListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter; rows change by editing it and then calling
     * notifyDataSetChanged.
     */
    private List<SchoolHomeBean> mList;

    /**
     * Set only from a search-school result (code 500); within this class only its title is read.
     */
    private SearchSchoolBean mSearchSchoolBean;
    //科目名称
    private String mSubjectName;
    //分数
    private String mFraction;
    //成绩UUid
    private String mAchievementId;

    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText(getString(R.string.school_freedom_title));
        // The presenter instance is not kept here; mPresenter, which startHtppDtata uses, is
        // assigned only through setPresenter.
        new HomeContentPresenterImp(mContext, this);
        mList = new ArrayList<>();

        //头部
        mHeadView = getLayoutInflater().inflate(R.layout.view_school_free_dom_list_head, null);
        tv_school_manager_cj = (TextView) mHeadView.findViewById(R.id.tv_school_manager_cj);
        tv_get_school = (TextView) mHeadView.findViewById(R.id.tv_get_school);
        tv_achievement = (TextView) mHeadView.findViewById(R.id.tv_achievement);

        //adapter
        mAdapter = new SchoolHomeListAdapter(mContext, mList);

        // The header goes in before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        lv_homelist.addHeaderView(mHeadView);
        lv_homelist.setAdapter(mAdapter);
        mAdapter.setSchoolType(3);

        mAdapter.setmOnChickItem(new SchoolHomeListAdapter.OnChickItem() {
            @Override
            public void OnItem(int position) {
                // Ignores taps while the list is empty, for example between the clear in
                // startHtppDtata and the next reply.
                if (mList.size() > 0) {
                    SchoolHomeBean homeBean = mList.get(position);
                    Intent mIntent = new Intent(mContext, SchoolListActivity.class);
                    // The score comes only with a result 200; its id also from the cached default.
                    mIntent.putExtra("SCHOOL_LIST_TYPE", 3);
                    mIntent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER", mFraction);
                    mIntent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID", mAchievementId);
                    mIntent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME", mSubjectName);
                    mIntent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID", homeBean.getBatchId());
                    // The subject type is added only when a cached achievement bean exists.
                    if (mAchievementBean != null) {
                        mIntent.putExtra(SchoolListActivity.INTENT_REQUEST_CODE_SUBJECT_TYPE, mAchievementBean.getSubject_type());
                    }
                    startActivity(mIntent);
                }
            }
        });

        // mSubjectName is still null here because only a 200 result sets it, so classType goes out
        // unset on the first load.
        startHtppDtata();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Android calls onActivityResult before onResume, so the reload after a 200 result uses
        // the returned id. After that, this block replaces mAchievementId with the cached bean's
        // uuid whenever that bean exists.
        if (mAchievementBean != null) {
            tv_achievement.setText("我的成绩:" + mAchievementBean.getScore() + "分   " + (StringUtils.getSubType(mAchievementBean.getSubject_type())));
            mAchievementId = mAchievementBean.getUuid();
        }
    }

    @Override
    protected void setListener() {
        tv_school_manager_cj.setOnClickListener(this);
        tv_get_school.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_school_manager_cj:
                Intent mIntentMajor = new Intent(mContext, AchievementManageActivity.class);
                // Both child screens must answer with a result code equal to these request codes,
                // because onActivityResult switches on resultCode, not requestCode.
                startActivityForResult(mIntentMajor, 200);
                break;
            case R.id.tv_get_school:
                startActivityForResult(new Intent(mContext, SearchSchoolActivity.class), 500);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as after pressing back with no result set, leaves every field unchanged.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (resultCode) {
                case 500:
                    if (bundle != null) {
                        mSearchSchoolBean = (SearchSchoolBean) bundle.getSerializable("INTENT_REQUEST_CODE_SEARCH_SCHOOL");
                        // Only the header label changes; unlike a score result, this does not
                        // reload the list.
                        tv_get_school.setText(mSearchSchoolBean.getSchoolTitle());
                    }
                    break;
                case 200:
                    if (bundle != null) {
                        mSubjectName = bundle.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME");
                        mFraction = bundle.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER");
                        mAchievementId = bundle.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID");
                    }
                    // Runs even when the bundle was null, and a null value then prints as null.
                    // For example, fraction 600 and subject 理科 give 600分理科.
                    tv_achievement.setText(mFraction + "分" + mSubjectName);
                    startHtppDtata();
                    break;
            }
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * 展示错误信息
     */
    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void responseListSuc(DataListBean data, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean data, int code) {
        // Any non-null reply is treated as the school list, whatever the code. It swaps the
        // loading layout for the list, and the cast throws ClassCastException for any other bean
        // type.
        if (null != data) {
            showListData();
            SchoolHomePo infoPo = (SchoolHomePo) data;
            setHttpData(infoPo);
        }
    }

    /**
     *显示加载等待
     *
     */
    @Override
    public void showProcess(boolean isWatch) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Clearing and notifying first empties the view while the request runs, and keeps
        // setHttpData, which only appends, from stacking results.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        SchoolHomeListRequestBean requestBean = new SchoolHomeListRequestBean();
        AddressInfo addressInfo = UserDataUtil.getAddressInfo(mContext);
        // The user id and province are left unset when their sources are null.
        if (mUserPro != null) {
            requestBean.setUserUuid(mUserPro.getUuid());
        }
        if (addressInfo != null) {
            requestBean.setProvinceId(addressInfo.getUuid());
        }
        requestBean.setAchievementId(mAchievementId);
        requestBean.setClassType(mSubjectName);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHOOL_HOME_LIST);
    }

    public void setHttpData(SchoolHomePo qusetionPo) {
        SchoolHomePo consultBean = qusetionPo;
        List<SchoolHomeBean> mlistModel = consultBean.getList();
        // Appends only; getList must not return null, or addAll throws.
        mList.addAll(mlistModel);
        mAdapter.notifyDataSetChanged();
    }

    public void showListData() {
        // Swaps the loading placeholder for the list; responseObjSuc calls it before each append.
        loading_layout.setVisibility(View.GONE);
        lv_homelist.setVisibility(View.VISIBLE);

    }

}
