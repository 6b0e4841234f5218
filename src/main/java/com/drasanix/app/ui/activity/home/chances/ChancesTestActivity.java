/*
 * Shows how many admission-probability tests the user has left and lets them pick a university
 * before opening the detail screen. Each onResume re-reads the user id and achievement fields,
 * then asks the presenter for the remaining test count, which responseObjSuc stores in
 * mTimesNumber and shows in the times label. The school comes back from SearchSchoolActivity
 * through onActivityResult. bt_save passes school, score, subject type, batch, province and school
 * name to ChancesTestDetailsActivity, and only after the school and count checks pass.
 */
package com.drasanix.app.ui.activity.home.chances;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.AcceptRatePresenterImp;
import com.drasanix.app.model.entity.home.test.times.TestTimesRequestBean;
import com.drasanix.app.model.entity.home.test.times.TimesPro;
import com.drasanix.app.model.entity.search.school.SearchSchoolBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.activity.home.yuanxiao.SearchSchoolActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 录取机率测试
 */
@ContentView(R.layout.activity_chances_test)
public class ChancesTestActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.ib_right)
    ImageButton ib_right;

    @ViewInject(R.id.bt_save)
    Button bt_save;

    @ViewInject(R.id.tv_success)
    TextView tv_success;

    @ViewInject(R.id.tv_get_school)
    TextView tv_get_school;

    /**
     * Set only by onActivityResult from the search screen; while it is null or empty the test
     * button refuses to start.
     */
    private String schoolID;

    @ViewInject(R.id.times)
    TextView times;

    @ViewInject(R.id.tv_p_name)
    TextView tv_p_name;

    /**
     * Remaining test count from the last TEST_ACCEPT_RATE_TIMES reply; it stays 0 until that reply
     * arrives, which also blocks the test button.
     */
    private int mTimesNumber;

    /**
     * Score fields copied from mAchievementBean in both initData and onResume, then forwarded
     * unchanged to the detail screen as extras.
     */
    private String mBatch;
    private int mSubType;
    private int mScore;
    private String mUid;
    private Context mContext;

    /**
     * Assigned only through setPresenter; startHtppDtata dereferences it, so it must be set before
     * onResume runs.
     */
    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mContext = this;
        // The presenter is handed this view; mPresenter itself is filled in only when setPresenter
        // is called.
        new AcceptRatePresenterImp(mContext,this);
        tv_pagetitle.setText(getString(R.string.chances_test_title));
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.icon_share);
        if(mAchievementBean!=null){
            tv_success.setText(mAchievementBean.getScore()+"分   "+ StringUtils.getSubType(mAchievementBean.getSubject_type()));
            mSubType = mAchievementBean.getSubject_type();
            mScore = mAchievementBean.getScore();
            mBatch = mAchievementBean.getBatch_uuid();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // User and achievement data are re-read on every resume so that changes made on other
        // screens, such as the achievement screen opened from tv_success, show up here; mUid keeps
        // its previous value when no user is stored.
        UserPro userPro = UserDataUtil.getUser(mContext);
        tv_p_name.setText(UserDataUtil.getAddressInfo(mContext).getName());
        if(userPro!=null)
            mUid = userPro.getUuid();
        if(mAchievementBean!=null){
            tv_success.setText(mAchievementBean.getScore()+"分   "+ StringUtils.getSubType(mAchievementBean.getSubject_type()));
            mSubType = mAchievementBean.getSubject_type();
            mScore = mAchievementBean.getScore();
            mBatch = mAchievementBean.getBatch_uuid();
        }
        // The remaining-count request is sent on each resume, not only once in initData, so the
        // count is refreshed after returning from a test.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        bt_save.setOnClickListener(this);
        ib_right.setOnClickListener(this);
        tv_get_school.setOnClickListener(this);
        tv_success.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_success:
                startActivity(new Intent(mContext, AchievementManageActivity.class));
                break;
            case R.id.tv_get_school:
                // Request code 500 must match the check in onActivityResult, or the picked school
                // is never stored.
                startActivityForResult(new Intent(mContext, SearchSchoolActivity.class), 500);
                break;

            case R.id.bt_save://测评
                if(TextUtils.isEmpty(schoolID)){
                    ToastUtil.TextToast(mContext,"请选择大学");
                    return;
                }
                // Only a count of exactly zero is refused here; the count comes from the server
                // reply.
                if(mTimesNumber==0) {
                    ToastUtil.TextToast(mContext, "你还没有测试机会");
                    return;
                }
                // The school name is read back from the label set in onActivityResult and becomes
                // the detail screen's title.
                String schoolName = tv_get_school.getText().toString();
                Intent chancesTestDetailsIntent= new Intent(mContext,ChancesTestDetailsActivity.class);
                chancesTestDetailsIntent.putExtra(ChancesTestDetailsActivity.FLAG_SCHOOL,schoolID);
                chancesTestDetailsIntent.putExtra(ChancesTestDetailsActivity.FLAG_GRADE,mScore);
                chancesTestDetailsIntent.putExtra(ChancesTestDetailsActivity.FLAG_TYPE,mSubType);
                chancesTestDetailsIntent.putExtra(ChancesTestDetailsActivity.FLAG_BATCH,mBatch);
                chancesTestDetailsIntent.putExtra(ChancesTestDetailsActivity.FLAG_PROVINCE,mProvinceId);
                chancesTestDetailsIntent.putExtra(ChancesTestDetailsActivity.FLAG_SCHOOL_NAME,schoolName);
                startActivity(chancesTestDetailsIntent);
                break;

            case R.id.ib_right://分享
                ShareInfo info = new ShareInfo();
                info.setContent("内容");
                info.setTitle("标题");
                info.setUrl("https://www.baidu.com/");
                info.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(info);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no data intent, such as a cancelled search, are ignored and keep the
        // previously chosen school.
        if (requestCode == 500&&data!=null) {
            SearchSchoolBean schoolBean = (SearchSchoolBean) data.getExtras().getSerializable("INTENT_REQUEST_CODE_SEARCH_SCHOOL");
            String schoolName = schoolBean.getSchoolTitle();
            schoolID = schoolBean.getSchoolId();
            tv_get_school.setText(schoolName);
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean entity, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean entity, int code) {
        // The loading dialog shown in startHtppDtata is dismissed here on success and in
        // showErrorInfo on failure.
        DialogUtil.DismissDialogLiading();
        if(entity!=null){
            // The entity is cast to TimesPro without checking code, because TEST_ACCEPT_RATE_TIMES
            // is the only request this screen sends.
            TimesPro timesPro = (TimesPro) entity;
            mTimesNumber = timesPro.getTestTimes();
            times.setText(mTimesNumber+"");
        }
    }

    @Override
    public void showErrorInfo(int code, String message) {
        // On failure mTimesNumber keeps its last value and the times label is left unchanged.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        DialogUtil.ShowDialogLiading(mContext,false);
        TestTimesRequestBean requestBean = new TestTimesRequestBean();
        // The request carries only the user id taken from the stored user in onResume.
        requestBean.setUserUUID(mUid);
        mPresenter.requestHtppDtata(requestBean,PresenterUtil.TEST_ACCEPT_RATE_TIMES);
    }
}
