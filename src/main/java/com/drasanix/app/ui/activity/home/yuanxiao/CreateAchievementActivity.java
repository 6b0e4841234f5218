/*
 * Creates a score by showing one of three entry fragments, chosen from the course rules of the
 * current province. initData adds all three fragments to one container with the common one
 * visible, then requests course info for mProvinceId. When the reply arrives, the flags of the
 * first Courses entry choose the page type. showPage posts the CoursesPo on EventBus and then
 * switches which fragment is visible.
 */
package com.drasanix.app.ui.activity.home.yuanxiao;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.AchievementPresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.coursesInfo.Courses;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesPo;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesRequestBean;
import com.drasanix.app.ui.fragment.willing.common.CommonBranchFragment;
import com.drasanix.app.ui.fragment.willing.common.NoBranchFragment;
import com.drasanix.app.ui.fragment.willing.jiangsu.JiangSuFragment;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 类描述：创建成绩
 */
@ContentView(R.layout.activity_create_achievement)
public class CreateAchievementActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    public static final String INTENT_CODE_CREATACHIEVMENT = "INTENT_CODE_CREATACHIEVMENT";

    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    @ViewInject(R.id.art)
    RadioButton art;

    @ViewInject(R.id.science)
    RadioButton science;

    @ViewInject(R.id.no_branch)
    RadioButton no_branch;

    @ViewInject(R.id.frame)
    FrameLayout frame;

    @ViewInject(R.id.radio_group)
    RadioGroup radio_group;

    @ViewInject(R.id.descript)
    TextView descript;

    private Context mContext;
    private CommonBranchFragment commonBranchFragment;
    private JiangSuFragment jiangSuFragment;
    private NoBranchFragment noBranchFragment;

    private FragmentManager supportFragmentManager;
    /**
     * Reassigned for every change, because a transaction can be committed only once.
     */
    private FragmentTransaction transaction;

    private Courses mCourses;
    private CoursesPo mCoursesPo;
    // 要显示的页面：1 普通分科 2 江苏 3 不分科
    private int mCreateAchievementType;

    @Override
    protected void initData() {
        mContext = CreateAchievementActivity.this;
        new AchievementPresenterImp(mContext, this);

        tvPagetitle.setText("创建成绩");

        commonBranchFragment = new CommonBranchFragment();
        jiangSuFragment = new JiangSuFragment();
        noBranchFragment = new NoBranchFragment();

        supportFragmentManager = getSupportFragmentManager();
        // All three fragments are added once; later switches only hide and show them, so each
        // instance keeps its own state.
        transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.frame, commonBranchFragment);
        transaction.add(R.id.frame, jiangSuFragment);
        transaction.add(R.id.frame, noBranchFragment);
        transaction.show(commonBranchFragment);
        transaction.hide(jiangSuFragment);
        transaction.hide(noBranchFragment);
        transaction.commit();

        // 拿取到以后设置填写选课
        startHtppDtata();
    }

    @Override
    protected void setListener() {

    }

    /**
     * No clicks are handled; setListener registers no listeners, so the radio buttons do nothing
     * in this class.
     */
    @Override
    protected void onClick(int id) {
    }

    private void showPage(int pos) {
        // The course data is posted with state code 401 each time before the page switches, so
        // subscribed fragments receive the data.
        StateType<CoursesPo> baseModel = new StateType<>(401);
        baseModel.setData(mCoursesPo);
        EventBus.getDefault().post(baseModel);

        transaction = supportFragmentManager.beginTransaction();
        transaction.hide(commonBranchFragment);
        transaction.hide(jiangSuFragment);
        transaction.hide(noBranchFragment);
        // A pos other than 1, 2 or 3 leaves all three fragments hidden.
        switch (pos) {
            case 1:
                transaction.show(commonBranchFragment);
                break;
            case 2:
                transaction.show(jiangSuFragment);
                break;
            case 3:
                transaction.show(noBranchFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        CoursesRequestBean requestBean = new CoursesRequestBean();
        // mProvinceId is not set in this class; the reply is handled in responseObjSuc under
        // ACHIECEMENT_INFO.
        requestBean.setProvinceUUID(mProvinceId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.ACHIECEMENT_INFO);
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int status) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int status) {
        if (baseBean != null) {
            if (status == PresenterUtil.ACHIECEMENT_INFO) {
                CoursesPo infoPo = (CoursesPo) baseBean;
                // Kept so that showPage can post it to the fragments.
                mCoursesPo = infoPo;
                List<Courses> list = infoPo.getCourses();

                // Only the first Courses entry is used; with an empty list nothing is posted and
                // the common fragment stays visible.
                if (list.size() > 0) {
                    mCourses = list.get(0);
                    setCoursesType();
                }
            }
        }
    }

    /**
     * 设置 选课类型
     */
    private void setCoursesType() {
        // The three checks below cover every pair of flags exactly once: no select gives 1, select
        // with must gives 2, select without must gives 3. For example select true and must false
        // gives 3, which shows the description and the no-branch fragment.
        boolean hasSelectCourse = mCourses.isHasSelectCourse();
        boolean hasMastCourse = mCourses.isHasMastCourse();

        // 1.未选/赛科 2.已选/必选 3.已选 /赛科
        if (!hasSelectCourse) {
            mCreateAchievementType = 1;
            descript.setVisibility(View.GONE);
        }

        if (hasSelectCourse && hasMastCourse) {
            mCreateAchievementType = 2;
            descript.setVisibility(View.GONE);
        }

        if (hasSelectCourse && !hasMastCourse) {
            mCreateAchievementType = 3;
            descript.setVisibility(View.VISIBLE);
        }

        showPage(mCreateAchievementType);
    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }
}
