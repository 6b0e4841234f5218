/*
 * Collects a total score and two subject-and-grade pairs for an arts or science track, in which
 * one subject per track is fixed and shown as plain text. helloEventBus splits a type-401 payload
 * into science and arts course lists and fills both grade spinners. setData rebuilds the subject
 * spinner and the fixed-subject label from whichever list matches mType, and the radio listener
 * calls it again on every switch. onClick validates the score, serialises the two pairs to JSON
 * and sends the request through mPresenter, which only setPresenter assigns. EventBus registration
 * in initData is paired with unregister in onDestroy.
 */
package com.drasanix.app.ui.fragment.willing.jiangsu;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

@ContentView(R.layout.fragment_jiangsu)
public class JiangSuFragment extends BaseFragment implements IHomeContentContract.View {

    @ViewInject(R.id.submit_btn)
    TextView submit_btn;
    @ViewInject(R.id.remain)
    TextView remain;
    @ViewInject(R.id.radio_group)
    RadioGroup radio_group;
    @ViewInject(R.id.no_branch)
    RadioButton no_branch;
    @ViewInject(R.id.sum_score)
    EditText sum_score;
    @ViewInject(R.id.title_name)
    EditText title_name;
    @ViewInject(R.id.decription)
    EditText decription;

    @ViewInject(R.id.spinner_subject_one)
    NiceSpinner spinner_subject_one;
    @ViewInject(R.id.jiangsu_defalt_subject)
    TextView jiangsu_defalt_subject;


    @ViewInject(R.id.spinner_grade_one)
    NiceSpinner spinner_grade_one;
    @ViewInject(R.id.spinner_grade_two)
    NiceSpinner spinner_grade_two;


    private FragmentActivity mContext;

    private CoursesPo mCoursesPo;

    // 2 = arts, 1 = science
    private int mType = 2;
    private String mCoursesstring;

    /**
     * Courses of the latest group with subject type 2; the whole list is swapped on each matching
     * group.
     */
    private List<Courses> wekList = new ArrayList<Courses>();
    /**
     * Courses of the latest group with subject type 1; the whole list is swapped on each matching
     * group.
     */
    private List<Courses> likList = new ArrayList<Courses>();

    // defalt_subject 不能修改科目
    private String defName = "";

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
        // Switching track reruns setData at once, so the subject spinner and fixed label follow
        // the new list. Before any payload arrives both lists are empty, so the spinner gets no
        // items and the label stays empty.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId == R.id.art){
                    mType = 2;
                }else if(checkedId == R.id.science){
                    mType = 1;
                }

                setData();
            }
        });
        no_branch.setOnClickListener(this);
    }

    /**
     * POSTING delivers on the thread that posted the event, so the view updates below are correct
     * only when the message is posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // 401: course info message
        if(message.getMsgType() == 401){
            mCoursesPo = (CoursesPo)message.getData();
            Courses courses = null;

            List<Courses> clist = mCoursesPo.getCourses();

            // Groups of any other subject type are skipped. If two groups share a type, the later
            // one wins, because each match clears the list before refilling it.
            for(int i = 0 ; i < clist.size() ; i++){
                 courses = clist.get(i);

                int classType = courses.getSubjectType();
                // 1 是理科（理科），2 是文科（文科）
                if(classType == 1){
                    likList.clear();
                    likList.addAll(courses.getCourses());

                }else if(classType == 2){
                    wekList.clear();
                    wekList.addAll(courses.getCourses());
                }
            }


            // setData runs before the grade spinners are filled and uses whichever mType is
            // selected when the message lands.
            setData();


            // 在这里设置课程成绩等级
            List<String> gradeSet = new ArrayList<String>();
            List<ScoreLevel> scoreLevel = mCoursesPo.getScoreLevel();

            for (int i = 0 ; i<scoreLevel.size() ; i++){
                gradeSet.add(scoreLevel.get(i).getLevel_name());
            }
            // Both grade spinners get the same level names, in the order of scoreLevel.
            spinner_grade_one.attachDataSource(gradeSet);
            spinner_grade_two.attachDataSource(gradeSet);

        }
    }
    /**
     * Rebuilds the subject spinner from likList when mType is 1 or from wekList when it is 2. The
     * course flagged by is_mast_course is left out of the spinner, and its name goes to the fixed
     * label instead. For example, likList [A flagged, B, C] with mType 1 gives spinner [B, C] and
     * label A. If several courses are flagged the last one wins, and a list with none keeps
     * defName from the previous call.
     */
    public void setData(){
        // 在这里设置课程科目的信息
        boolean is_mast_course = false;
        List<String>  subjectSet = new ArrayList<String>();
        // Any other mType leaves subjectSet empty, which clears the spinner.
        switch (mType){
            case 1:
                for(Courses courses : likList){
                    is_mast_course = courses.is_mast_course();

                    if(is_mast_course){
                        defName = courses.getCourse_name();
                        continue;
                    }
                    subjectSet.add(courses.getCourse_name());
                }
                break;
            case 2:
                for(Courses courses : wekList){
                    is_mast_course = courses.is_mast_course();

                    if(is_mast_course){
                        defName = courses.getCourse_name();
                        continue;
                    }
                    subjectSet.add(courses.getCourse_name());
                }
                break;
        }

        spinner_subject_one.attachDataSource(subjectSet);

        jiangsu_defalt_subject.setText(defName);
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

                // Row one pairs the chosen elective with grade one. Row two pairs the fixed
                // subject label with grade two, so that label should already have been set by
                // setData.
                CoursesAddInfo coursesAddInfo1 = new CoursesAddInfo();
                coursesAddInfo1.setCourseName(spinner_subject_one.getText().toString());
                coursesAddInfo1.setCourseLevel(spinner_grade_one.getText().toString());

                mCoursesAddInfoList.add(coursesAddInfo1);

                CoursesAddInfo coursesAddInfo2 = new CoursesAddInfo();
                coursesAddInfo2.setCourseName(jiangsu_defalt_subject.getText().toString());
                coursesAddInfo2.setCourseLevel(spinner_grade_two.getText().toString());

                mCoursesAddInfoList.add(coursesAddInfo2);


                // fastjson turns the two entries into one JSON array string, in row order, which
                // becomes the courses field.
                String courses = JSON.toJSONString(mCoursesAddInfoList);
                // 传入学科信息
                CoursesAddRequestBean requestBean = new CoursesAddRequestBean();

                requestBean.setProvinceUUID(mProvinceId);
                requestBean.setCourses(courses);
                requestBean.setDescriptions(descript);
                // The score was parsed and validated above.
                requestBean.setScore(scoreValue);
                requestBean.setSubjectType(mType);
                requestBean.setTitle(title);
                requestBean.setUserUUID(UserDataUtil.getUser(mContext).getUuid());

                mPresenter.requestHtppDtata(requestBean , PresenterUtil.ACHIECEMENT_ADD);
                break;
            // no_branch is not a usable choice here: tapping it shows a prompt and then clears its
            // own check mark.
            case R.id.no_branch:
                ToastUtil.TextToast(mContext , getString(R.string.caeate_achievement_title));
                no_branch.setChecked(false);
                break;
        }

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
