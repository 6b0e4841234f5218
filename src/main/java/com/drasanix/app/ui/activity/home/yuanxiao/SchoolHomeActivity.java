/*
 * Shows a list of school home rows under a header that holds the user's score, and opens a school
 * list when a row is tapped. initData builds the header and the adapter, then calls
 * startHtppDtata, which clears the list and asks the presenter for SCHOOL_HOME_LIST with the user,
 * province, score id and subject name. responseObjSuc hides the loading layout and appends the
 * returned rows. Tapping the header's manage text opens AchievementManageActivity for a result;
 * its score values are stored in mSubjectName, mFraction and mAchievementId, shown in the header,
 * and followed by a fresh request.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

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
import com.drasanix.app.ui.activity.adapter.home.school.SchoolHomeListAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 院校首页
 */

@ContentView(R.layout.activity_school_home)
public class SchoolHomeActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @ViewInject(R.id.lv_homelist)
    private ListView                lv_homelist;
    /**
     * Rows shown by mAdapter; the adapter is built on this same list, so the list is changed in
     * place and never replaced.
     */
    private List<SchoolHomeBean>    mList;

    private TextView                tv_achievement;
    private TextView                tv_school_manager_cj;

    private View                    mHeadView;
    private Context                 mContext;
    private SchoolHomeListAdapter   mAdapter;


    private String mSubjectName;      //科目文字名称
    private String mFraction;               //成绩分数
    private String mAchievementId;          //成绩Id

    @Override
    protected void initData() {
        mContext = this;
        // startHtppDtata at the end of this method calls mPresenter, which is only assigned in
        // setPresenter, so the presenter built here with this view must be in place by then.
        new HomeContentPresenterImp(mContext, this);
        tv_pagetitle.setText(getString(R.string.school_home_title));

        mList = new ArrayList<>();

        mHeadView = getLayoutInflater().inflate(R.layout.view_school_home_list_head, null);
        tv_school_manager_cj = (TextView) mHeadView.findViewById(R.id.tv_school_manager_cj);
        tv_achievement = (TextView) mHeadView.findViewById(R.id.tv_achievement);

        mAdapter = new SchoolHomeListAdapter(mContext, mList);
        mAdapter.setSchoolType(1);
        // The header is added before setAdapter because older ListView versions throw when
        // addHeaderView is called after an adapter is set.
        lv_homelist.addHeaderView(mHeadView);
        lv_homelist.setAdapter(mAdapter);

        mAdapter.setmOnChickItem(new SchoolHomeListAdapter.OnChickItem() {
            @Override
            public void OnItem(int position) {
                // Ignores taps while the list is empty, such as between startHtppDtata clearing it
                // and the response arriving. Otherwise the row's batch id and the current score
                // fields go to SchoolListActivity with list type 1.
                if (mList.size() > 0) {
                    SchoolHomeBean schoolHomeBean = mList.get(position);
                    Intent intent = new Intent(mContext, SchoolListActivity.class);
                    intent.putExtra("SCHOOL_LIST_TYPE", 1);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER", mFraction);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID", mAchievementId);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME", mSubjectName);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID", schoolHomeBean.getBatchId());
                    // mAchievementBean is inherited; when it is null, no subject type extra is
                    // sent.
                    if (mAchievementBean != null) {
                        intent.putExtra(SchoolListActivity.INTENT_REQUEST_CODE_SUBJECT_TYPE, mAchievementBean.getSubject_type());
                    }
                    startActivity(intent);
                }
            }
        });
        startHtppDtata();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume, so whenever mAchievementBean is set, this
        // replaces the mFraction, score id and label text just taken from the result.
        if (mAchievementBean != null) {
            tv_achievement.setText(mAchievementBean.getScore() + "分   " + StringUtils.getSubType(mAchievementBean.getSubject_type()));
            mFraction = mAchievementBean.getScore() + "";
            mAchievementId = mAchievementBean.getUuid();
        }
    }

    @Override
    protected void setListener() {
        tv_school_manager_cj.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_school_manager_cj:
                Intent intent = new Intent(mContext, AchievementManageActivity.class);
                // Request code 200; onActivityResult checks the result code against 200 rather
                // than this value.
                startActivityForResult(intent, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 200 is handled, so any other result, including a cancel, leaves
        // the score fields and the list unchanged. If the extras bundle is missing, the old values
        // are shown and requested again.
        switch (resultCode) {
            case 200:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    mSubjectName = bundle.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME");
                    mFraction = bundle.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER");
                    mAchievementId = bundle.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID");
                }
                tv_achievement.setText(mFraction + "分" + mSubjectName);
                startHtppDtata();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // This is the only place mPresenter is set, and startHtppDtata relies on it.
        mPresenter = presenter;
    }

    @Override
    public void startData() {
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The code argument is not checked, so any non-null response is treated as a SchoolHomePo.
        if (baseBean != null) {
            showListData();
            SchoolHomePo infoPo = (SchoolHomePo) baseBean;
            setHttpData(infoPo);
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {
    }

    @Override
    public void showErrorInfo(int errorType, String msg) {

    }

    @Override
    public void startHtppDtata() {
        // The list is emptied when the request starts, so setHttpData appends onto an empty list;
        // the adapter is told of the empty list at once.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        SchoolHomeListRequestBean requestBean = new SchoolHomeListRequestBean();
        AddressInfo addressInfo = UserDataUtil.getAddressInfo(mContext);
        // The user and province ids are sent only when they are available. Before any achievement
        // result, mAchievementId and mSubjectName may still be null and are sent as they are.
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

    public void setHttpData(SchoolHomePo consultBean) {
        List<SchoolHomeBean> list = consultBean.getList();
        // Appends rather than replaces, relying on startHtppDtata having cleared mList for this
        // request.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    public void showListData() {
        // Swaps the loading layout for the list on a successful response; nothing in this class
        // shows the loading layout again.
        loading_layout.setVisibility(View.GONE);
        lv_homelist.setVisibility(View.VISIBLE);
    }

}
