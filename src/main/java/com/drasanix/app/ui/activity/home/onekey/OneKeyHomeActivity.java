/*
 * Shows four suitability rings (local province, BSG, coastal, nationwide) for the user's score and
 * lets the user open a detail chart for each one. initData creates the presenter and reads the
 * user's UUID. onResume, when mAchievementBean is set, prints the score and subject and calls
 * startRequestDtata, which sends an OneKeyHomeRequestBean through mPresenter. The presenter
 * answers in responseObjSuc, which stores the four percentages in fields and animates the rings;
 * onClick later passes the matching stored value to WillingChartActivity, and onDestroy stops the
 * ring animations.
 */
package com.drasanix.app.ui.activity.home.onekey;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.OnoKeyPresenterImp;
import com.drasanix.app.model.entity.home.onekey.home.OneKeyHomeBean;
import com.drasanix.app.model.entity.home.onekey.home.OneKeyHomePro;
import com.drasanix.app.model.entity.home.onekey.home.OneKeyHomeRequestBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.home.yuanxiao.AchievementManageActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.StringUtils;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.circle.CircleRoundProcess;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_school_one_key)
public class OneKeyHomeActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    private Context mContext;

    /**
     * Filled only through setPresenter, and every request in this class goes through it, so that
     * callback must have run before startRequestDtata is called.
     */
    private IHomeContentContract.Presenter mPresenter;
    //UUID
    private String mUid;
    //地方省城市适合度
    @ViewInject(R.id.localProvince)
    CircleRoundProcess localProvince;
    @ViewInject(R.id.BSGProcess)
    CircleRoundProcess BSGProcess;
    //沿海城市适合度
    @ViewInject(R.id.coastal)
    CircleRoundProcess coastal;
    //全国所有学校适合度
    @ViewInject(R.id.nationProgress)
    CircleRoundProcess nationProgress;
    @ViewInject(R.id.tv_score)
    TextView tv_score;
    @ViewInject(R.id.subject)
    TextView subject;
    //功能说明
    @ViewInject(R.id.function_explain)
    TextView function_explain;
    //成绩管理
    @ViewInject(R.id.tv_school_manager_cj)
    TextView tv_school_manager_cj;

    @ViewInject(R.id.local_city)
    TextView local_city;

    @ViewInject(R.id.first_city)
    TextView first_city;

    @ViewInject(R.id.frage_city)
    TextView frage_city;

    @ViewInject(R.id.country)
    TextView country;

    @ViewInject(R.id.ib_right)
    ImageButton ib_right;

    @ViewInject(R.id.tv_right)
    TextView tv_right;

    @Override
    protected void initData() {
        mContext = this;
        tv_pagetitle.setText(getString(R.string.school_onekey_title));
        // The presenter object is not kept here; the reference used later arrives through
        // setPresenter.
        new OnoKeyPresenterImp(mContext, this);
        UserPro user = UserDataUtil.getUser(mContext);
        if (user != null) {
            // mUid stays null when no user is stored, and that null is then sent as the user UUID
            // in each request.
            mUid = user.getUuid();
        }

        // The right-hand text action is hidden and replaced by a share icon, which onClick handles
        // under ib_right.
        tv_right.setVisibility(View.GONE);
        ib_right.setVisibility(View.VISIBLE);
        ib_right.setImageResource(R.mipmap.icon_share);
    }

    @Override
    protected void setListener() {
        tv_school_manager_cj.setOnClickListener(this);
        local_city.setOnClickListener(this);
        first_city.setOnClickListener(this);
        frage_city.setOnClickListener(this);
        country.setOnClickListener(this);
        ib_right.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the score management screen refreshes the
        // rings with the current score and subject; with no score nothing is requested. For a
        // score of 550 the label reads "我的成绩: 550分   ".
        if (mAchievementBean != null) {
            tv_score.setText("我的成绩: " + mAchievementBean.getScore() + "分   ");
            subject.setText(StringUtils.getSubType(mAchievementBean.getSubject_type()));
            startRequestDtata(mProvinceId, mAchievementBean.getScore(), mAchievementBean.getSubject_type());
        }
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.bt_save:
                showKeyWord();
                break;
            case R.id.ib_right:
                // Builds a ShareInfo from fixed title, content, URL and image values and hands it
                // to shareView; nothing from the server response is shared.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(shareInfo);
                break;
            case R.id.tv_school_manager_cj:
                Intent intent = new Intent(mContext, AchievementManageActivity.class);
                mContext.startActivity(intent);
                break;
            // All four city buttons open the same chart screen and differ only in the percentage
            // passed as PROPERTYRATE; before the first response the stored value is still 0, so
            // the chart then shows 0%.
            case R.id.local_city:
                Intent localIntent = new Intent(mContext, WillingChartActivity.class);
                localIntent.putExtra(WillingChartActivity.PROPERTYRATE, provinceNum);
                startActivity(localIntent);
                break;
            case R.id.first_city:
                Intent BSGIntent = new Intent(mContext, WillingChartActivity.class);
                BSGIntent.putExtra(WillingChartActivity.PROPERTYRATE, bsgNumber);
                startActivity(BSGIntent);
                break;
            case R.id.frage_city:
                Intent caostIntent = new Intent(mContext, WillingChartActivity.class);
                caostIntent.putExtra(WillingChartActivity.PROPERTYRATE, coastalNum);
                startActivity(caostIntent);
                break;
            case R.id.country:
                Intent nationIntent = new Intent(mContext, WillingChartActivity.class);
                nationIntent.putExtra(WillingChartActivity.PROPERTYRATE, nationNumber);
                startActivity(nationIntent);
                break;
        }
    }


    /**
     * 重置环形状态
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each ring is null-checked before cancelAnimate so that destroying the screen does not
        // throw if a view was never bound.
        if (localProvince != null) {
            localProvince.cancelAnimate();
        }
        if (BSGProcess != null) {
            BSGProcess.cancelAnimate();
        }
        if (coastal != null) {
            coastal.cancelAnimate();
        }
        if (nationProgress != null) {
            nationProgress.cancelAnimate();
        }
    }

    /**
     * Left empty; this screen starts its request from onResume instead.
     */
    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Packs province, score, subject type and the cached user UUID into one request and passes it
     * on with PresenterUtil.ONEKEY_HOME as the request type.
     */
    public void startRequestDtata(String provinceId, int score, int classType) {
        OneKeyHomeRequestBean requestBean = new OneKeyHomeRequestBean();
        requestBean.setProvinceId(provinceId);
        requestBean.setAchievement(score);
        requestBean.setUserUUID(mUid);
        requestBean.setClassType(classType);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.ONEKEY_HOME);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean isShow) {

    }

    /**
     * Latest suitability percentages from the server, kept so onClick can hand them to
     * WillingChartActivity; all start at 0.
     */
    private int provinceNum;
    private int bsgNumber;
    private int coastalNum;
    private int nationNumber;

    @Override
    public void responseObjSuc(BaseBean baseBean, int type) {
        if (baseBean != null) {
            OneKeyHomePro dataPro = (OneKeyHomePro) baseBean;
            String explain = dataPro.getExplain();
            OneKeyHomeBean provincesCities = dataPro.getProvincesCities();
            OneKeyHomeBean bsg = dataPro.getBsg();
            OneKeyHomeBean seaside = dataPro.getSeaside();
            OneKeyHomeBean nation = dataPro.getNation();
            function_explain.setText(explain);
            provinceNum = provincesCities.getNumber();
            bsgNumber = bsg.getNumber();
            coastalNum = seaside.getNumber();
            nationNumber = nation.getNumber();
            localProvince.runAnimate(provinceNum);
            BSGProcess.runAnimate(bsgNumber);
            coastal.runAnimate(coastalNum);
            nationProgress.runAnimate(nationNumber);
            // Every ring gets the same hint text, set after its animation has started.
            localProvince.setmTxtHint1("适合度");
            BSGProcess.setmTxtHint1("适合度");
            coastal.setmTxtHint1("适合度");
            nationProgress.setmTxtHint1("适合度");
        }
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int type) {

    }

    @Override
    public void showErrorInfo(int type, String errMessage) {

    }
}
