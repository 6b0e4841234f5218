/*
 * Renders a user profile screen with the signed-in user's name, avatar, VIP label and score, a
 * support phone number, and a set of entries that open other screens. Views are bound in
 * onCreateView and click handlers are attached in initData. On each onResume, the cached user,
 * home page data and achievement data are read through UserDataUtil and shown. When a user is
 * cached, onResume also asks mPresenter for fresh user info; responseObjSuc stores the returned
 * UserPro, replaces mUser and redraws. Navigation goes through startActivity(Class), which sends
 * anyone without a cached user to LoginActivity.
 */
package com.drasanix.app.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.XUtilsImageLoader;
import com.common.library.view.DampView;
import com.common.library.view.ScaleButtonView;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.UserPresenterImp;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.home.homepage.HomePagePro;
import com.drasanix.app.model.entity.home.homepage.TelSystemBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.model.entity.user.login.UserInfoRequestBean;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.activity.mine.Voluntary.MyVoluntaryActivity;
import com.drasanix.app.ui.activity.mine.attention.MyAttentionActivity;
import com.drasanix.app.ui.activity.mine.collection.MyCollectionActivity;
import com.drasanix.app.ui.activity.mine.publish.MyPublishActivity;
import com.drasanix.app.ui.activity.mine.service.MyServiceActivity;
import com.drasanix.app.ui.activity.myuser.MyMessageActivity;
import com.drasanix.app.ui.activity.myuser.PayVipActivity;
import com.drasanix.app.ui.activity.setting.SettingMainActivity;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.activity.user.UserInfoActivity;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ContentView;

/**
 * 我的界面
 */
@ContentView(R.layout.fragment_mine)
public class MyFragment extends BaseFragment implements IHomeContentContract.View {

    @Bind(R.id.iv_headerbg)
    ImageView ivHeaderbg;
    @Bind(R.id.tv_home_address)
    TextView tvHomeAddress;
    @Bind(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @Bind(R.id.ib_home_message)
    ImageButton ib_home_message;
    @Bind(R.id.rlyt_topbar)
    RelativeLayout rlytTopbar;
    @Bind(R.id.iv_header)
    ImageView iv_header;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_open_vips)
    TextView tv_open_vips;
    @Bind(R.id.tv_score_number)
    TextView tv_score_number;
    @Bind(R.id.llyt_userinfo)
    LinearLayout llytUserinfo;
    @Bind(R.id.sb_my_sc)
    ScaleButtonView sb_my_sc;
    @Bind(R.id.sb_my_add)
    ScaleButtonView sbMyAdd;
    @Bind(R.id.sb_my_gz)
    ScaleButtonView sbMyGz;
    @Bind(R.id.sb_my_service)
    ScaleButtonView sbMyService;
    @Bind(R.id.sb_my_zyb)
    ScaleButtonView sbMyZyb;
    @Bind(R.id.sb_my_jrwm)
    ScaleButtonView sb_my_jrwm;
    @Bind(R.id.dv_user)
    DampView dvUser;
    @Bind(R.id.login_btn)
    TextView login_btn;
    @Bind(R.id.logined_layout)
    LinearLayout logined_layout;
    @Bind(R.id.phone_number)
    TextView phone_number;
    @Bind(R.id.call_number)
    TextView call_number;
    @Bind(R.id.tv_score)
    TextView tv_score;

    /**
     * Null when no user is cached. That null chooses between the signed-out and signed-in layouts
     * in setUserData and gates navigation in startActivity(Class).
     */
    private UserPro mUser;
    private Context mContext;
    private String mUid;
    /**
     * Copied from mUser in onResume and attached to every intent started through
     * startActivity(Class). responseObjSuc does not refresh it, so it keeps the value read on the
     * last resume.
     */
    private String vipEndTime;

    @Override
    protected void initData() {
        mContext = getActivity();
        // The constructed presenter is not kept here. mPresenter is only assigned in setPresenter,
        // and startHtppDtata needs it set before the first request.
        new UserPresenterImp(mContext, this);
        dvUser.setImageView(ivHeaderbg);
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a login or logout done on another screen shows when the
        // user comes back.
        mUser = UserDataUtil.getUser(mContext);
        setUserData();
        HomePagePro homePagePro = UserDataUtil.getHomePagePro(mContext);
        if(homePagePro != null){
            TelSystemBean telSystem = homePagePro.getTelSystem();
            String tel = telSystem.getTel();
            phone_number.setText(tel);
        }
        // Runs after setUserData, which writes the user's default score into tv_score_number, so a
        // cached achievement score overrides it. For example, a default score of 500 and an
        // achievement score of 620 shows 620.
        AchievementBean mAchievementBean = UserDataUtil.getAchievementBean(mContext);
        if(mAchievementBean != null){
            tv_score_number.setText(mAchievementBean.getScore()+"");
        }
        // The refresh is only requested when a user is cached, because startHtppDtata reads
        // mUser's uuid.
        if(mUser != null){
            vipEndTime = mUser.getVipEndTime();
            startHtppDtata();
        }

    }

    /**
     * With a user, login_btn is hidden and logined_layout is shown with the name, VIP label, round
     * avatar and default score. Without one, the two visibilities swap, the title is emptied and
     * the default avatar is set. The no-user branch leaves tv_open_vips and tv_score_number
     * showing their previous text.
     */
    private void setUserData() {
        if (mUser != null) {
            mUid = mUser.getUuid();
            tvPagetitle.setText(mUser.getName());
            login_btn.setVisibility(View.GONE);
            logined_layout.setVisibility(View.VISIBLE);
            String headimgUrl = mUser.getHeadimgUrl();
            boolean isVip = mUser.isIsVip();
            int defaultScore = mUser.getDefaultScore();
            if (isVip){
                tv_open_vips.setText("VIP用户");
            }else {
                tv_open_vips.setText("开通VIP");
            }
            XUtilsImageLoader.loadCircleHeader(iv_header, headimgUrl);
            tv_score_number.setText(defaultScore+"");
        } else {
            login_btn.setVisibility(View.VISIBLE);
            logined_layout.setVisibility(View.GONE);
            tvPagetitle.setText("");
            iv_header.setImageResource(R.mipmap.pic_default_avatar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super.onCreateView supplies the inflated root, and ButterKnife.bind then fills the @Bind
        // fields from it through MyFragment$$ViewBinder.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onClick(int id) {
        switch (id) {
            // This case and sb_my_jrwm build their intent directly, so they open without the login
            // check in startActivity(Class).
            case R.id.login_btn:
                startActivity(new Intent(mContext, LoginActivity.class));
                break;
            //高考成绩管理
            case R.id.tv_score:
                startActivity(AchievementManageActivity.class);
                break;
            case R.id.tv_home_address:
                startActivity(SettingMainActivity.class);
                break;
            case R.id.ib_home_message:
                startActivity(MyMessageActivity.class);
                break;
            case R.id.iv_header:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_open_vips:
                startActivity(PayVipActivity.class);
                break;
            //跳转我的收藏
            case R.id.sb_my_sc:
                startActivity(MyCollectionActivity.class);
                break;
            //跳转我的添加
            case R.id.sb_my_add:
                startActivity(MyPublishActivity.class);
                break;
            //跳转我的关注
            case R.id.sb_my_gz:
                startActivity(MyAttentionActivity.class);
                break;
            //跳转我的服务
            case R.id.sb_my_service:
                startActivity(MyServiceActivity.class);
                break;
            //跳转志愿表
            case R.id.sb_my_zyb:
                startActivity(MyVoluntaryActivity.class);
                break;
            case R.id.sb_my_jrwm:
                startActivity(
                        new Intent(mContext, SysetmWebActivity.class));
                break;
            //打电话给客服
            case R.id.call_number:
                String phoneString = "";
               showPhoneDialog(mContext,phoneString);
                break;
            default:
                break;
        }
    }

    // 只有登陆了才跳转到个人页面
    public void startActivity(Class activity) {
        // With no cached user, any requested target is replaced by LoginActivity. Otherwise the
        // target starts with vipEndTime under PayVipActivity.VIP_END_TIME, whichever screen it is.
        if (mUser == null)
            mContext.startActivity(new Intent(mContext, LoginActivity.class));
        else {
            Intent intent = new Intent(mContext, activity);
            intent.putExtra(PayVipActivity.VIP_END_TIME,vipEndTime);
            mContext.startActivity(intent);
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binder's unbind nulls every bound field, so those fields stay null until the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null){
            // Casts to UserPro because the only request this view sends is the user info request
            // in startHtppDtata. A null result leaves the screen unchanged.
            UserPro userPo = (UserPro) baseBean;
            mFileCache.put("LOGIN_USER_DATA", userPo);
            mUser = userPo;
            setUserData();
            // Reapplied for the same reason as in onResume: setUserData has just written the
            // default score over it.
            AchievementBean achievementBean = UserDataUtil.getAchievementBean(mContext);
            if(achievementBean != null){
                tv_score_number.setText(achievementBean.getScore()+"");
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean isShow) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startHtppDtata() {
        // The request carries only the user's uuid. Calling this while mUser is null throws, which
        // is why onResume checks mUser first.
        UserInfoRequestBean userInfoRequestBean = new UserInfoRequestBean();
        userInfoRequestBean.setUuid(mUser.getUuid());
        mPresenter.requestHtppDtata(userInfoRequestBean, PresenterUtil.LOGIN);
    }

    /**
     * Registers this fragment for the thirteen views handled in onClick. A view added to onClick's
     * switch also needs a line here, or its case is never reached.
     */
    public void setListener() {
        tvHomeAddress.setOnClickListener(this);
        iv_header.setOnClickListener(this);
        ib_home_message.setOnClickListener(this);
        tv_open_vips.setOnClickListener(this);
        sb_my_jrwm.setOnClickListener(this);
        sb_my_sc.setOnClickListener(this);
        sbMyAdd.setOnClickListener(this);
        sbMyGz.setOnClickListener(this);
        sbMyService.setOnClickListener(this);
        sbMyZyb.setOnClickListener(this);
        login_btn.setOnClickListener(this);
        call_number.setOnClickListener(this);
        tv_score.setOnClickListener(this);
    }

}
