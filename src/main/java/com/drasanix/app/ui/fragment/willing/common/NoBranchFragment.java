/*
 * Collects a total score plus three subject-and-grade pairs for the no-division track and submits
 * them as an achievement-add request with subject type 3. Spinner choices arrive by EventBus: a
 * type-401 message fills the three subject spinners from the first course group and the three
 * grade spinners from its score levels. onClick validates the score, serialises the three spinner
 * pairs to a JSON array and hands the request to mPresenter, which only setPresenter assigns. The
 * bus registration made in initData is released in onDestroy, and a non-null reply finishes the
 * host activity with result 200.
 */
package com.drasanix.app.ui.fragment.willing.common;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.AchievementPresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.coursesInfo.Courses;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddInfo;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesAddRequestBean;
import com.drasanix.app.model.entity.home.coursesInfo.CoursesPo;
import com.drasanix.app.model.entity.home.coursesInfo.ScoreLevel;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;
import com.drasanix.app.view.spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 非文理分科
 */
@ContentView(R.layout.fragment_no_branch)
public class NoBranchFragment extends BaseFragment implements AdapterView.OnItemSelectedListener , IHomeContentContract.View{

    @ViewInject(R.id.submit_btn)
    TextView submit_btn;
    @ViewInject(R.id.remain)
    TextView remain;
    @ViewInject(R.id.sum_score)
    EditText sum_score;
    @ViewInject(R.id.title_name)
    EditText title_name;
    @ViewInject(R.id.decription)
    EditText decription;

    @ViewInject(R.id.spinner_subject_one)
    NiceSpinner spinner_subject_one;
    @ViewInject(R.id.spinner_subject_two)
    NiceSpinner spinner_subject_two;
    @ViewInject(R.id.spinner_subject_three)
    NiceSpinner spinner_subject_three;


    @ViewInject(R.id.spinner_grade_one)
    NiceSpinner spinner_grade_one;
    @ViewInject(R.id.spinner_grade_two)
    NiceSpinner spinner_grade_two;
    @ViewInject(R.id.spinner_grade_three)
    NiceSpinner spinner_grade_three;

    private FragmentActivity mContext;

    /**
     * The latest course payload from the bus; only helloEventBus reads it.
     */
    private CoursesPo mCoursesPo;
    /**
     * Inner course list of the first group in the latest payload. It is replaced only when that
     * payload has at least one group.
     */
    private List<Courses> nolist = new ArrayList<Courses>();
    // 3 = no arts/science division
    private int mType = 3;
    // 所有学科的对象数组
    private List<CoursesAddInfo> mCoursesAddInfoList = new ArrayList<CoursesAddInfo>();

    @Override
    protected void initData() {
        mContext = getActivity();
        //订阅消息
        EventBus.getDefault().register(this);
        // The presenter object is not kept in a field here; mPresenter is filled only through
        // setPresenter.
        new AchievementPresenterImp(mContext, this);


        submit_btn.setOnClickListener(this);

        spinner_subject_one.setOnItemSelectedListener(this);
        spinner_subject_two.setOnItemSelectedListener(this);
        spinner_subject_three.setOnItemSelectedListener(this);

        spinner_grade_one.setOnItemSelectedListener(this);
        spinner_grade_two.setOnItemSelectedListener(this);
        spinner_grade_three.setOnItemSelectedListener(this);
    }

    /**
     * POSTING delivers on the thread that posted the event, so the spinner updates below are
     * correct only when the message is posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // 401: course info message
        if(message.getMsgType() == 401){
            // The cast relies on every type-401 payload being a CoursesPo; all other message types
            // are ignored.
            mCoursesPo = (CoursesPo)message.getData();

            List<Courses> clist = mCoursesPo.getCourses();

            // Only group 0 is read, so with groups [G0, G1] the spinners list G0's courses and G1
            // is dropped. An empty group list leaves nolist as the previous message left it, and
            // the spinners are refilled with those older names.
            if(clist.size() > 0){
                nolist.clear();
                nolist.addAll(clist.get(0).getCourses());
            }
            // 在这里设置课程科目的信息
            List<String>  subjectSet = new ArrayList<String>();
            for(Courses courses : nolist){
                subjectSet.add(courses.getCourse_name());
            }
            // All three subject spinners get the same list of names, in the order of nolist.
            spinner_subject_one.attachDataSource(subjectSet);
            spinner_subject_two.attachDataSource(subjectSet);
            spinner_subject_three.attachDataSource(subjectSet);
            // 在这里设置课程成绩等级
            List<String> gradeSet = new ArrayList<String>();
            List<ScoreLevel> scoreLevel = mCoursesPo.getScoreLevel();

            // Grade names keep the order of scoreLevel, so position i in every grade spinner
            // matches scoreLevel entry i.
            for (int i = 0 ; i<scoreLevel.size() ; i++){
                gradeSet.add(scoreLevel.get(i).getLevel_name());
            }
            spinner_grade_one.attachDataSource(gradeSet);
            spinner_grade_two.attachDataSource(gradeSet);
            spinner_grade_three.attachDataSource(gradeSet);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.submit_btn:
                // 确定
                String score = sum_score.getText().toString();
                String title = title_name.getText().toString();
                String descript = decription.getText().toString();

                if(TextUtils.isEmpty(score)){
                    ToastUtil.TextToast(mContext , "请输入总分数");
                    return;
                }
                int scoreValue;
                try {
                    scoreValue = Integer.parseInt(score);
                } catch (NumberFormatException e) {
                    ToastUtil.TextToast(mContext , "请输入正确的总分数");
                    return;
                }

                // 初始化
                mCoursesAddInfoList.clear();

                // Each entry pairs the text currently shown in a subject spinner with the grade
                // spinner of the same row: subject one with grade one, and so on.
                CoursesAddInfo coursesAddInfo1 = new CoursesAddInfo();
                coursesAddInfo1.setCourseName(spinner_subject_one.getText().toString());
                coursesAddInfo1.setCourseLevel(spinner_grade_one.getText().toString());

                mCoursesAddInfoList.add(coursesAddInfo1);

                CoursesAddInfo coursesAddInfo2 = new CoursesAddInfo();
                coursesAddInfo2.setCourseName(spinner_subject_two.getText().toString());
                coursesAddInfo2.setCourseLevel(spinner_grade_two.getText().toString());

                mCoursesAddInfoList.add(coursesAddInfo2);

                CoursesAddInfo coursesAddInfo3 = new CoursesAddInfo();
                coursesAddInfo3.setCourseName(spinner_subject_three.getText().toString());
                coursesAddInfo3.setCourseLevel(spinner_grade_three.getText().toString());

                mCoursesAddInfoList.add(coursesAddInfo3);

                // fastjson turns the three entries into one JSON array string, in row order, which
                // becomes the courses field.
                String courses = JSON.toJSONString(mCoursesAddInfoList);
                // 传入学科信息
                CoursesAddRequestBean requestBean = new CoursesAddRequestBean();

                // mProvinceId and mPresenter are not declared in this class; both are read as they
                // stand at the moment of the tap.
                requestBean.setProvinceUUID(mProvinceId);
                requestBean.setCourses(courses);
                requestBean.setDescriptions(descript);
                // Parsed above; non-digits or values past 2147483647 are rejected there with a
                // toast.
                requestBean.setScore(scoreValue);
                requestBean.setSubjectType(mType);
                requestBean.setTitle(title);
                requestBean.setUserUUID(UserDataUtil.getUser(mContext).getUuid());

                mPresenter.requestHtppDtata(requestBean , PresenterUtil.ACHIECEMENT_ADD);
            break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()){
            case R.id.spinner_subject_one:
                break;
            case R.id.spinner_subject_two:
                break;
            case R.id.spinner_subject_three:
                break;
            case R.id.spinner_grade_one:
                break;
            case R.id.spinner_grade_two:
                break;
            case R.id.spinner_grade_three:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startHtppDtata() {
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // A null bean is ignored and code is never checked. Otherwise the activity finishes and
        // hands result code 200 to its caller.
        if(baseBean != null){
            ToastUtil.TextToast(mContext , "创建成绩成功!");

            getActivity().setResult(200);
            getActivity().finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void showProcess(boolean show) {

    }
}
