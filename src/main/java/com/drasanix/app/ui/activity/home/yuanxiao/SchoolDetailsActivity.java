package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ScreenUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseActivity;
import com.drasanix.app.impl.SchoolDetailPresenterImp;
import com.drasanix.app.model.entity.experts.interest.InterestAddRequestBean;
import com.drasanix.app.model.entity.experts.interest.InterestCancelRequestBean;
import com.drasanix.app.model.entity.home.school.home.SchoolHomePro;
import com.drasanix.app.model.entity.home.school.home.SchoolHomeRequestBean;
import com.drasanix.app.model.entity.home.school.home.SchoolImageListBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.adapter.ConsultAdapter;
import com.drasanix.app.ui.activity.experts.ExpertsConsultActivity;
import com.drasanix.app.ui.activity.experts.ExpertsContactActivity;
import com.drasanix.app.ui.fragment.school.SchoolBriefingFragment;
import com.drasanix.app.ui.fragment.school.SchoolDetailsFCFragment;
import com.drasanix.app.ui.fragment.school.SchoolFractionalLineFragment;
import com.drasanix.app.ui.fragment.school.SchoolStudentPlannedFragment;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.NetworkImageHolderView;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 院校详情
 */
@ContentView(R.layout.activity_school_details)
public class SchoolDetailsActivity extends BaseActivity implements IHomeContentContract.View {


    /**
     * The same type is sent with both follow and unfollow, so they act on the same kind of
     * interest record. Keep them identical.
     */
    private static final int INTEREST_TYPE = 1;
    /**
     * This key is used both to read the intent and in the argument bundle given to every tab
     * fragment.
     */
    public static final String SCHOOL_KEY = "schoolID";

    @ViewInject(R.id.consult_viewpager)
    WrapContentHeightViewPager consult_viewpager;

    @ViewInject(R.id.title_tab)
    SlidingTabLayout title_tab;

    @ViewInject(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    @ViewInject(R.id.tv_attention)
    TextView tv_attention;

    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;

    @ViewInject(R.id.loading_layout)
    FrameLayout loading_layout;

    @ViewInject(R.id.school_tag_layout)
    LinearLayout school_tag_layout;

    private ArrayList<Fragment> fragmentList;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private String mBatchId;
    private String mSchoolId;
    private String mUserId;
    private String mSchoolName;

    /**
     * mUserId stays null when no user is stored. The home and follow requests then carry a null
     * user uuid.
     */
    @Override
    protected void initData() {
        mContext = this;
        new SchoolDetailPresenterImp(mContext, this);
        //初始化用户数据
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUserId = userPro.getUuid();
        }
        Intent intent = getIntent();
        mSchoolId = intent.getStringExtra(SCHOOL_KEY);
        mBatchId = intent.getStringExtra("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID");
        mSchoolName = intent.getStringExtra("INTENT_REQUEST_CODE_SCHOOL_NAME");
        // All four tab fragments receive the same arguments.
        Bundle bundle = new Bundle();
        bundle.putString(SCHOOL_KEY, mSchoolId);
        bundle.putString("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID", mBatchId);
        bundle.putString("INTENT_REQUEST_CODE_SCHOOL_NAME", mSchoolName);
        SchoolFractionalLineFragment scoreLineFragment = new SchoolFractionalLineFragment();
        scoreLineFragment.setArguments(bundle);
        SchoolStudentPlannedFragment acceptStudentFragment = new SchoolStudentPlannedFragment();
        acceptStudentFragment.setArguments(bundle);
        SchoolBriefingFragment schoolBriefFragment = new SchoolBriefingFragment();
        schoolBriefFragment.setArguments(bundle);
        SchoolDetailsFCFragment beautyOfSchoolFragment = new SchoolDetailsFCFragment();
        beautyOfSchoolFragment.setArguments(bundle);
        // Fragments are added in the same order as the titles in R.array.school_detail. Tab labels
        // depend on both orders matching.
        fragmentList = new ArrayList<>();
        fragmentList.add(scoreLineFragment);
        fragmentList.add(acceptStudentFragment);
        fragmentList.add(schoolBriefFragment);
        fragmentList.add(beautyOfSchoolFragment);
        titles = getResources().getStringArray(R.array.school_detail);
        ConsultAdapter consultAdapter = new ConsultAdapter(getSupportFragmentManager(), fragmentList, titles);
        consult_viewpager.setAdapter(consultAdapter);
        title_tab.setViewPager(consult_viewpager);
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabReselect(int position, LinearLayout imageView) {

            }

            @Override
            public void onTabOnChick(int position) {

            }
        });
        // The limit equals the page count, so all four tabs stay alive and are not recreated when
        // swiping between them.
        consult_viewpager.setOffscreenPageLimit(fragmentList.size());

        // Sent last, after the tabs and views are set up, because the response fills the title,
        // tags, banner and follow button.
        startRequestDtata();
    }

    /**
     * The indicator array lists the non-current drawable first and the current one second.
     */
    private void setTopBannerView(List imgList) {
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, imgList)
                .setPageIndicator(new int[]{R.mipmap.prompt_not_displayed, R.mipmap.prompt_current})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Follow state: set from the home response and flipped by the follow and cancel responses. It
     * decides which request a tap on tv_attention sends.
     */
    private boolean isFollow;
    private String[] titles;

    /**
     * 关注请求类
     *
     * @param schoolId
     */
    private void attentioAddRequest(String schoolId) {
        //加载提示框
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestAddRequestBean interestRequestBean = new InterestAddRequestBean();
        interestRequestBean.setLink_uuid(schoolId);
        interestRequestBean.setUser_uuid(mUserId);
        interestRequestBean.setInterest_type(INTEREST_TYPE);
        mPresenter.requestHtppDtata(interestRequestBean, PresenterUtil.SCHOOL_HOME_ATTENTION);
    }

    /**
     * 取消关注请求类
     *
     * @param schoolId
     */
    private void attentioCancelRequest(String schoolId) {
        //加载提示框
        DialogUtil.ShowDialogLiading(mContext, true);
        InterestCancelRequestBean interestCancelRequestBean = new InterestCancelRequestBean();
        interestCancelRequestBean.setLink_uuid(schoolId);
        interestCancelRequestBean.setUser_uuid(mUserId);
        interestCancelRequestBean.setInterest_type(INTEREST_TYPE);
        mPresenter.requestHtppDtata(interestCancelRequestBean, PresenterUtil.SCHOOL_HOME_CANCEL_ATTENTION);
    }

    @Override
    protected void setListener() {
        tv_attention.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {

        switch (id) {
            case R.id.tv_ex_zx:
                startActivity(new Intent(mContext, ExpertsConsultActivity.class));
                break;
            case R.id.tv_hellp:
                startActivity(new Intent(mContext, ExpertsContactActivity.class));
                break;
            case R.id.ib_right:
                share();
                break;
            case R.id.tv_attention:
                // isFollow only changes when a response succeeds. A second tap before then sends
                // the same request again.
                if (isFollow) {
                    attentioCancelRequest(mSchoolId);
                } else {
                    attentioAddRequest(mSchoolId);
                }
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.news_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                share();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void share() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setContent("内容");
        shareInfo.setTitle("标题");
        shareInfo.setUrl("https://www.baidu.com/");
        shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
        shareView(shareInfo);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    /**
     * A null bean is ignored. The follow and cancel codes only update the button text and state,
     * without reloading the page.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            if (code == PresenterUtil.SCHO0l_HOME) {
                // Hides the loading overlay once the school data has arrived.
                loading_layout.setVisibility(View.GONE);
                SchoolHomePro dataPro = (SchoolHomePro) baseBean;
                //学校标签列表
                String schoolTagString = dataPro.getSchoolTag();
                // The tag field is a JSON array of strings. An empty or null value skips the tags
                // entirely.
                if (!TextUtils.isEmpty(schoolTagString)) {
                    List<String> schoolTagList = JSON.parseArray(schoolTagString, String.class);
                    // Tags are appended without clearing school_tag_layout, so handling this
                    // response twice shows every tag twice.
                    for (int i = 0; i < schoolTagList.size(); i++) {
                        String schoolName = schoolTagList.get(i);
                        TextView tagName = (TextView) getLayoutInflater().inflate(R.layout.view_school, null);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Sets a 10dp top margin and a 10dp right margin, converted to pixels for
                        // the screen density. For example, at density 3 each is 30px.
                        lp.setMargins(0, ScreenUtil.getPxByDp(10, mContext), ScreenUtil.getPxByDp(10, mContext), 0);
                        tagName.setLayoutParams(lp);
                        tagName.setText(schoolName);
                        school_tag_layout.addView(tagName);
                    }
                }
                //顶部轮播图
                List<SchoolImageListBean> schoolImageList = dataPro.getSchoolImageList();
                // The banner receives only the image URLs, in the order the server returned them.
                List<String> list = new ArrayList<>();
                for (SchoolImageListBean schoolImageListBean : schoolImageList) {
                    list.add(schoolImageListBean.getImageUrl());
                }
                setTopBannerView(list);
                //是否关注
                isFollow = dataPro.isIsFollow();
                if (isFollow) {
                    tv_attention.setText("已关注");
                } else {
                    tv_attention.setText("+关注");
                }
                String schoolTitle = dataPro.getSchoolTitle();
                tv_pagetitle.setText(schoolTitle);

            } else if (code == PresenterUtil.SCHOOL_HOME_ATTENTION) {
                tv_attention.setText("已关注");
                isFollow = true;
            } else if (code == PresenterUtil.SCHOOL_HOME_CANCEL_ATTENTION) {
                tv_attention.setText("+关注");
                isFollow = false;
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    /**
     * Dismisses the loading dialog whatever the value of show.
     */
    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Shows the loading dialog, then requests the school home data with the school id from the
     * intent and the possibly null user id.
     */
    public void startRequestDtata() {
        //加载提示框
        DialogUtil.ShowDialogLiading(mContext, true);
        SchoolHomeRequestBean requestBean = new SchoolHomeRequestBean();
        requestBean.setSchooId(mSchoolId);
        requestBean.setUserUUID(mUserId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHO0l_HOME);
    }
}
