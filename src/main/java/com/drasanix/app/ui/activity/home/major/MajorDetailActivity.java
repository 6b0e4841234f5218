package com.drasanix.app.ui.activity.home.major;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.HomeContentPresenterImp;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.home.major.MajorFollowPro;
import com.drasanix.app.model.entity.home.major.MajorFollowRequestBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.ui.activity.adapter.ConsultAdapter;
import com.drasanix.app.ui.fragment.school.CarrerFutrueFragment;
import com.drasanix.app.ui.fragment.school.FractionalFragment;
import com.drasanix.app.ui.fragment.school.MajorIntroduceFragment;
import com.drasanix.app.ui.fragment.school.OpenSchoolFragment;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Shows one major in tabs, with a follow toggle in the title bar. Tabs and their fragments are
 * built in initData from the intent extras below.
 */
@ContentView(R.layout.activity_major_detail)
public class MajorDetailActivity extends BaseFragmentActivity implements
        IHomeContentContract.View {

    /**
     * Boolean extra. When true, a score-line tab is put in front of the other three tabs; when
     * absent it defaults to false.
     */
    public static final String INTENT_REQUEST_SORCESHOW = "INTENT_REQUEST_SORCESHOW";

    public static final String INTENT_REQUEST_MAJORID = "INTENT_REQUEST_MAJORID";

    public static final String INTENT_REQUEST_MAJORTITLE = "INTENT_REQUEST_MAJORTITLE";

    public static final String INTENT_REQUEST_SCHOOID = "INTENT_REQUEST_SCHOOID";

    @ViewInject(R.id.navi_back)
    ImageView navi_back;

    @ViewInject(R.id.share)
    ImageView share;

    @ViewInject(R.id.collect)
    ImageView collect;

    @ViewInject(R.id.viewpager)
    ViewPager viewpager;

    @ViewInject(R.id.title_name)
    TextView title_name;

    @ViewInject(R.id.title_tab)
    SlidingTabLayout title_tab;

    private String majorId;
    private String majorTitle;
    private String schoolId;

    private boolean isScoreShow;

    private Context mContext;

    private FractionalFragment fractionalFragment;

    private OpenSchoolFragment openSchoolFragment;

    private MajorIntroduceFragment majorIntroduceFragment;

    private CarrerFutrueFragment carrerFutrueFragment;

    private String[] titles;

    private boolean isFollow;

    private ArrayList<Fragment> fragmentList;

    public static final String INTENT_REQUEST_SCHOONAME = "INTENT_REQUEST_SCHOONAME";
    private String schoolName;

    @Override
    protected void initData() {
        mContext = this;
        // mPresenter is assigned through setPresenter, and startHtppDtata at the end of this
        // method uses it.
        new HomeContentPresenterImp(mContext, this);
        majorId = getIntent().getStringExtra(INTENT_REQUEST_MAJORID);
        majorTitle = getIntent().getStringExtra(INTENT_REQUEST_MAJORTITLE);
        schoolId = getIntent().getStringExtra(INTENT_REQUEST_SCHOOID);
        isScoreShow = getIntent().getBooleanExtra(INTENT_REQUEST_SORCESHOW, false);
        schoolName = getIntent().getStringExtra(INTENT_REQUEST_SCHOONAME);
        if(!TextUtils.isEmpty(majorTitle)){
            title_name.setText(majorTitle);
        }
        fragmentList = new ArrayList<>();
        // The order of titles must match the fragment switch below and the order of fragmentList,
        // because ConsultAdapter pairs titles and fragments by position.
        if (isScoreShow) {
            titles = new String[]{getString(R.string.score_line),
                    getString(R.string.open_school),
                    getString(R.string.major_introduce),
                    getString(R.string.carrer_futrue)};
        } else {
            titles = new String[]{
                    getString(R.string.open_school),
                    getString(R.string.major_introduce),
                    getString(R.string.carrer_futrue)};
        }
        // Each fragment gets its own Bundle with the same major, school id and school name. The
        // major title is not passed on.
        for (int i = 0; i < titles.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putString(INTENT_REQUEST_MAJORID, majorId);
            bundle.putString(INTENT_REQUEST_SCHOOID, schoolId);
            bundle.putString(INTENT_REQUEST_SCHOONAME, schoolName);
            // With the score tab, every index is shifted by one. Here i=1 is OpenSchool; without
            // the score tab, OpenSchool is i=0.
            if (isScoreShow) {
                switch (i) {
                    case 0:
                        fractionalFragment = new FractionalFragment();
                        fractionalFragment.setArguments(bundle);
                        break;
                    case 1:
                        openSchoolFragment = new OpenSchoolFragment();
                        openSchoolFragment.setArguments(bundle);
                        break;
                    case 2:
                        majorIntroduceFragment = new MajorIntroduceFragment();
                        majorIntroduceFragment.setArguments(bundle);
                        break;
                    case 3:
                        carrerFutrueFragment = new CarrerFutrueFragment();
                        carrerFutrueFragment.setArguments(bundle);
                        break;
                }
            } else {
                switch (i) {
                    case 0:
                        openSchoolFragment = new OpenSchoolFragment();
                        openSchoolFragment.setArguments(bundle);
                        break;
                    case 1:
                        majorIntroduceFragment = new MajorIntroduceFragment();
                        majorIntroduceFragment.setArguments(bundle);
                        break;
                    case 2:
                        carrerFutrueFragment = new CarrerFutrueFragment();
                        carrerFutrueFragment.setArguments(bundle);
                        break;
                }
            }
        }
        // fractionalFragment stays null unless isScoreShow, so it is added only in that case. The
        // list then has 4 or 3 entries, matching titles.length.
        if(isScoreShow) {
            fragmentList.add(fractionalFragment);
        }
        fragmentList.add(openSchoolFragment);
        fragmentList.add(majorIntroduceFragment);
        fragmentList.add(carrerFutrueFragment);
        ConsultAdapter consultAdapter = new ConsultAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(consultAdapter);
        // SlidingTabLayout reads the page titles from the pager's adapter, so the adapter has to
        // be set first.
        title_tab.setViewPager(viewpager);
        // Asks whether the current user follows this major. The response sets isFollow and the
        // collect icon.
        startHtppDtata();
    }

    @Override
    protected void setListener() {
        navi_back.setOnClickListener(this);
        collect.setOnClickListener(this);
        share.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.share:
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(shareInfo);
                break;
            case R.id.navi_back:
                finish();
                break;
            case R.id.collect:
                // isFollow comes from the COLLECT_GETUSER and follow responses and decides whether
                // a tap adds or cancels the follow.
                if (isFollow) {
                    attentioCancelRequest(majorId);
                } else {
                    attentioAddRequest(majorId);
                }
                break;
        }
    }

    /**
     * Sends a follow request for the given link id; onClick passes majorId. The loading dialog
     * shown here is closed in showProcess.
     */
    private void attentioAddRequest(String expertId) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        interestRequestBean.setLink_uuid(expertId);
        // With no user loaded, user_uuid is left unset and the request is still sent.
        if (mUserPro != null) {
            interestRequestBean.setUser_uuid(mUserPro.getUuid());
        }
        // Same interest type as the status query in startHtppDtata, which sends it as the string
        // "3".
        interestRequestBean.setInterest_type(3);
        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.EXPERT_INTEREST_ADD);
    }

    private void attentioCancelRequest(String linkId) {
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(linkId);
        if (mUserPro != null) {
            interestCancelRequestBean.setUser_uuid(mUserPro.getUuid());
        }
        interestCancelRequestBean.setInterest_type(3);
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.EXPERT_INTEREST_CANCEL);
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
        if (code == PresenterUtil.EXPERT_INTEREST_ADD) {
            ToastUtil.TextToast(mContext, "关注成功");
            isFollow = true;
            collect.setImageResource(R.mipmap.icon_already_collection);
        } else if (code == PresenterUtil.EXPERT_INTEREST_CANCEL) {
            ToastUtil.TextToast(mContext, "取消关注成功");
            isFollow = false;
            collect.setImageResource(R.mipmap.icon_collection);
        } else if (code == PresenterUtil.COLLECT_GETUSER) {
            // A null status response leaves isFollow and the icon unchanged. The cast expects the
            // presenter to deliver a MajorFollowPro for this code.
            if (baseBean != null) {
                MajorFollowPro followPro = (MajorFollowPro) baseBean;
                isFollow = followPro.isIsInterest();
                if (isFollow) {
                    collect.setImageResource(R.mipmap.icon_already_collection);
                } else {
                    collect.setImageResource(R.mipmap.icon_collection);
                }
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the loading dialog whatever the value of show.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        MajorFollowRequestBean requestBean = new MajorFollowRequestBean();
        requestBean.setInterestType("3");
        requestBean.setLinkUuid(majorId);
        if (mUserPro != null) {
            requestBean.setUserUuid(mUserPro.getUuid());
        }
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.COLLECT_GETUSER);
    }

}
