/*
 * Lists school entries for a chosen major, filtered by the user's score record, province and
 * subject. A header view above the list holds the score label, a score-management link and a major
 * picker; each opens a child activity whose result updates the filter fields and calls
 * startHtppDtata again. startHtppDtata empties the list, builds a request from the current fields
 * and sends it through mPresenter. responseObjSuc hides the loading layout and appends the
 * returned SchoolHomePo entries. Tapping an entry opens SchoolListActivity with the current score,
 * subject, major and that entry's batch id.
 */
package com.drasanix.app.ui.activity.home.major;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.HomeContentPresenterImp;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.major.home.MajorHomeRequestBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomeBean;
import com.drasanix.app.model.entity.home.yuanxiao.SchoolHomePo;
import com.drasanix.app.ui.activity.adapter.home.school.SchoolHomeListAdapter;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SchoolListActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_school_home)
public class MajorHomeActivity extends BaseFragmentActivity implements
        IHomeContentContract.View {

    @ViewInject(R.id.lv_homelist)
    private ListView lv_homelist;

    private SchoolHomeListAdapter mAdapter;

    private Context mContext;

    private IHomeContentContract.Presenter mPresenter;

    private View mHeadView;

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    /**
     * Backing list shared with mAdapter; it is cleared before each request and filled from the
     * response.
     */
    private List<SchoolHomeBean> mList;
    private LinearLayout choose_major;
    private TextView major_txt;
    private TextView tv_achievement;
    private TextView tv_school_manager_cj;

    private String mSubjectName;
    private String mFraction;
    private String mAchievementId;
    private String majorId;
    private String majorTitle;

    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText(getString(R.string.home_first_zhuanye));
        new HomeContentPresenterImp(mContext, this);
        mList = new ArrayList<>();
        // The header is inflated without a parent and attached to the ListView below.
        mHeadView = getLayoutInflater().inflate(R.layout.view_school_major_list_head, null);
        choose_major = (LinearLayout) mHeadView.findViewById(R.id.choose_major);
        major_txt = (TextView) mHeadView.findViewById(R.id.major_txt);
        tv_achievement = (TextView) mHeadView.findViewById(R.id.tv_achievement);
        tv_school_manager_cj = (TextView) mHeadView.findViewById(R.id.tv_school_manager_cj);

        mAdapter = new SchoolHomeListAdapter(mContext, mList);
        // The header is added before setAdapter, which older Android versions require for ListView
        // header views.
        lv_homelist.addHeaderView(mHeadView);
        lv_homelist.setAdapter(mAdapter);
        mAdapter.setSchoolType(2);
        mAdapter.setmOnChickItem(new SchoolHomeListAdapter.OnChickItem() {
            @Override
            public void OnItem(int p) {
                // p is used as an index into mList, so it must be a position inside the adapter's
                // own list, not a ListView position that counts the header. The empty check skips
                // taps while the list is cleared for a reload.
                if (mList.size() > 0) {
                    SchoolHomeBean schoolHomeBean = mList.get(p);
                    Intent intent = new Intent(mContext, SchoolListActivity.class);
                    intent.putExtra("SCHOOL_LIST_TYPE", 2);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER", mFraction);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID", mAchievementId);
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME", mSubjectName);
                    // Of the extras only the batch id comes from the tapped entry; the score,
                    // subject and major come from this activity's current filter fields.
                    intent.putExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID", schoolHomeBean.getBatchId());
                    intent.putExtra("INTENT_REQUEST_CODE_majorId", majorId);
                    // The subject type is sent only when the base class holds a score record.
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
        // onActivityResult runs before onResume when a child activity returns, so when
        // mAchievementBean is set, its score label and uuid here replace the values written from a
        // 200 result. For example, a score of 600 shows as 600分 followed by three spaces and the
        // subject-type text.
        if (mAchievementBean != null) {
            tv_achievement.setText(mAchievementBean.getScore() + "分" + "   " + StringUtils.getSubType(mAchievementBean.getSubject_type()));
            mAchievementId = mAchievementBean.getUuid();
        }
    }

    @Override
    protected void setListener() {
        tv_school_manager_cj.setOnClickListener(this);
        choose_major.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_school_manager_cj:
                Intent intent = new Intent(mContext, AchievementManageActivity.class);
                // Request codes 200 and 400 match the resultCode cases in onActivityResult, which
                // switches on resultCode, so each child must finish with that same result code.
                startActivityForResult(intent, 200);
                break;
            case R.id.choose_major:
                Intent chooseIntent = new Intent(mContext, ChooseMajorActivity.class);
                chooseIntent.putExtra("INTENT_REQUEST_CODE_TYPE", 3);
                startActivityForResult(chooseIntent, 400);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child closed without result data changes nothing and sends no new request.
        if (data != null) {
            Bundle b = data.getExtras();
            switch (resultCode) {
                case 200:
                    mSubjectName = b.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_NAME");
                    mFraction = b.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_NUMBER");
                    mAchievementId = b.getString("INTENT_REQUEST_CODE_ACHIEVEMNT_UUID");
                    // This label joins score, 分 and subject name with no spaces, unlike the
                    // onResume format.
                    tv_achievement.setText(mFraction + "分" + mSubjectName);
                    // Reloads with the new score record id and subject name as the class type.
                    startHtppDtata();
                    break;

                case 400:
                    majorId = b.getString("INTENT_REQUEST_MAJORID");
                    majorTitle = b.getString("INTENT_REQUEST_MAJORTITLE");
                    this.major_txt.setText(majorTitle);
                    // Picking a major updates the label and reloads the list.
                    startHtppDtata();
                    break;
            }
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            showListData();
            SchoolHomePo infoPo = (SchoolHomePo) baseBean;
            setHttpData(infoPo);
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Clearing and redrawing before the request makes the reply replace the old entries
        // instead of adding to them.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        MajorHomeRequestBean requestBean = new MajorHomeRequestBean();
        // The province filter comes from the stored address; fields whose source is null or unset
        // are left unset in the request.
        AddressInfo addressInfo = UserDataUtil.getAddressInfo(mContext);
        if (mUserPro != null) {
            requestBean.setUserUUID(mUserPro.getUuid());
        }
        if (addressInfo != null) {
            requestBean.setProvinceId(addressInfo.getUuid());
        }
        requestBean.setAchievementId(mAchievementId);
        requestBean.setClassType(mSubjectName);
        requestBean.setMajorId(majorId);
        // The reply comes back through responseObjSuc, which does not check this code and treats
        // any non-null object as a SchoolHomePo.
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHOOL_HOME_LIST);
    }

    /**
     * Appends to mList, so it relies on startHtppDtata having cleared the list first.
     */
    public void setHttpData(SchoolHomePo consultBean) {
        List<SchoolHomeBean> list = consultBean.getList();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The loading layout is only hidden here; no shown code makes it visible again, so later
     * reloads show the list directly.
     */
    public void showListData() {
        loading_layout.setVisibility(View.GONE);
        lv_homelist.setVisibility(View.VISIBLE);
    }
}
