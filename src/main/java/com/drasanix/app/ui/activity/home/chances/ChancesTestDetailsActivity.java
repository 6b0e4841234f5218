/*
 * Shows the admission probability for one school and lets the user follow or unfollow that school.
 * initData reads the school, score, subject type, batch and province passed as extras by
 * ChancesTestActivity, then requests the rate through the presenter. responseObjSuc tells the
 * three replies apart by request code. The rate reply fills the percentage, the tips and the
 * starting follow state, while the add and cancel replies set isFollow and the button label.
 * isFollow decides which of the two follow requests a click on tv_guanzhu sends.
 */
package com.drasanix.app.ui.activity.home.chances;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.AcceptRatePresenterImp;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.home.test.rate.AcceptRatePro;
import com.drasanix.app.model.entity.home.test.rate.TestAcceptRateRequestBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 录取机率详情
 */
@ContentView(R.layout.activity_chances_test_details)
public class ChancesTestDetailsActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.tv_guanzhu)
    TextView tv_guanzhu;

    @ViewInject(R.id.ib_right)
    ImageButton ib_right;

    @ViewInject(R.id.tv_tips)
    TextView tv_tips;

    @ViewInject(R.id.rate)
    TextView rate;

    /**
     * Intent extra keys; ChancesTestActivity puts its values under these same keys, so renaming
     * one side breaks the hand-off.
     */
    public static final String FLAG_SCHOOL = "FLAG_SCHOOL";
    public static final String FLAG_GRADE  = "FLAG_GRADE";
    public static final String FLAG_TYPE   = "FLAG_TYPE";
    public static final String FLAG_BATCH = "FLAG_BATCH";
    public static final String FLAG_SCHOOL_NAME = "FLAG_SCHOOL_NAME";
    public static final String FLAG_PROVINCE = "FLAG_PROVINCE";

    private String schoolId;
    private int grade;
    private int type;
    private String batchId;
    private String provinceId;

    private String mUid;
    /**
     * Follow state for this school; set from the rate reply and afterwards changed only by
     * successful add or cancel replies.
     */
    private boolean isFollow;

    /**
     * Interest type sent with both follow requests, with the school id used as the link id.
     */
    private final static int INTEREST_TYPE = 1;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    @Override
    protected void initData() {
        mContext = this;
        new AcceptRatePresenterImp(mContext,this);
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.icon_share);
        UserPro userPro = UserDataUtil.getUser(mContext);
        if(userPro!=null)
            mUid = userPro.getUuid();
        Intent intent  = getIntent();
        schoolId = intent.getStringExtra(FLAG_SCHOOL);
        // Missing int extras fall back to -1 and are sent as they are in the rate request.
        grade = intent.getIntExtra(FLAG_GRADE,-1);
        type = intent.getIntExtra(FLAG_TYPE,-1);
        batchId = intent.getStringExtra(FLAG_BATCH);
        provinceId = intent.getStringExtra(FLAG_PROVINCE);

        String schoolName = intent.getStringExtra(FLAG_SCHOOL_NAME);
        // The page title is the school name picked on the previous screen.
        tv_pagetitle.setText(schoolName);

        // In this screen the loading dialog is dismissed only in showProcess, not in
        // responseObjSuc or showErrorInfo.
        DialogUtil.ShowDialogLiading(mContext,false);
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        ib_right.setOnClickListener(this);
        tv_guanzhu.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.tv_guanzhu:
                // The click sends the request that reverses the current state; isFollow itself
                // changes only when the matching reply arrives.
                if(isFollow)
                    attentioCancelRequest(schoolId,mUid,INTEREST_TYPE);
                else
                    attentioAddRequest(schoolId,mUid,INTEREST_TYPE);
                break;
            case R.id.ib_right:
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
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean entity, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean entity, int code) {
        if(entity!=null){
            // Replies are told apart by the request code passed to requestHtppDtata, so each of
            // the three codes must stay distinct.
            if(code== PresenterUtil.TEST_ACCEPT_RATE){
                AcceptRatePro ratePro = (AcceptRatePro) entity;
                int rateNumber = ratePro.getProbabilityNumber();
                String content = ratePro.getContent();
                // The label shows the action the next click will take: cancel when already
                // followed, follow otherwise.
                isFollow = ratePro.isIsFollow();
                if(isFollow)
                    tv_guanzhu.setText("取消关注");
                else
                    tv_guanzhu.setText("+关注");
                // The probability is shown as an integer percentage; for example 72 becomes "72%".
                rate.setText(rateNumber + "%");
                tv_tips.setText(content);
            }else if(code == PresenterUtil.EXPERT_INTEREST_ADD){
                // The state is set locally on success rather than reloaded with another rate
                // request.
                isFollow = true;
                ToastUtil.TextToast(mContext,"关注成功");
                tv_guanzhu.setText("取消关注");
            }else if(code == PresenterUtil.EXPERT_INTEREST_CANCEL){
                isFollow = false;
                ToastUtil.TextToast(mContext,"取消关注成功");
                tv_guanzhu.setText("+关注");
            }
        }
    }

    /**
     * Errors are ignored, so after a failed follow or cancel both isFollow and the label keep
     * their earlier values.
     */
    @Override
    public void showErrorInfo(int code, String message) {

    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Every field comes from the extras and the stored user read in initData; nothing is
        // re-read when the request is built.
        TestAcceptRateRequestBean requestBean = new TestAcceptRateRequestBean();
        requestBean.setUserUUID(mUid);
        requestBean.setAchievement(grade);
        requestBean.setBatchUUID(batchId);
        requestBean.setClassType(type);
        requestBean.setProvinceId(provinceId);
        requestBean.setSchoolId(schoolId);
        mPresenter.requestHtppDtata(requestBean,PresenterUtil.TEST_ACCEPT_RATE);
    }


    /**
     * 关注
     */
    private void attentioAddRequest(String linkUuid ,String userUuid,int interestType) {
        DialogUtil.ShowDialogLiading(mContext,true);
        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        interestRequestBean.setLink_uuid(linkUuid);
        interestRequestBean.setUser_uuid(userUuid);
        interestRequestBean.setInterest_type(interestType);
        // The reply returns to responseObjSuc with code EXPERT_INTEREST_ADD, which sets isFollow
        // to true.
        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.EXPERT_INTEREST_ADD);
    }

    /**
     * 取消关注
     */
    private void attentioCancelRequest(String linkUuid ,String userUuid,int interestType) {
        DialogUtil.ShowDialogLiading(mContext,true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(linkUuid);
        interestCancelRequestBean.setUser_uuid(userUuid);
        interestCancelRequestBean.setInterest_type(interestType);
        // The reply returns to responseObjSuc with code EXPERT_INTEREST_CANCEL, which sets
        // isFollow to false and restores the follow label.
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.EXPERT_INTEREST_CANCEL);
    }
}
