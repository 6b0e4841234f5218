/*
 * Shows the course-selection results for the criteria passed in its intent. initData builds the
 * presenter and attaches a header and an adapter to the list. It then reads the five extras and
 * sends one request tagged PresenterUtil.HOME_CHOOSE_COURSE. The reply arrives in responseObjSuc,
 * which replaces the list contents and refreshes the adapter. The error and progress callbacks are
 * empty, so this screen shows neither.
 */
package com.drasanix.app.ui.activity.home.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.ChooseCoursePresenterImp;
import com.drasanix.app.model.entity.home.course.ChooseCourseRequestBean;
import com.drasanix.app.model.entity.home.course.CourseBean;
import com.drasanix.app.model.entity.home.course.CoursePro;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.ui.activity.adapter.home.select.CourseResultAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_select_course_result)
public class SelectCourseResultActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.back_btn)
    ImageButton back_btn;
    @ViewInject(R.id.location)
    TextView location;
    @ViewInject(R.id.share)
    ImageView share;
    @ViewInject(R.id.title)
    TextView title;

    @ViewInject(R.id.lv_course)
    ListView lv_course;


    /**
     * These are the intent extra keys that SelectCourseActivity writes. Both sides must use the
     * same constants for the values to arrive.
     */
    public static final String YEAR = "year";

    public static final String PROVINCE = "provienceId";

    public static final String SUBJECT = "subjectId";

    public static final String SCHOOL = "schoolKey";

    public static final String MAJOR = "majorKey";


    /**
     * This is the backing list given to CourseResultAdapter; responseObjSuc refills it in place.
     */
    private ArrayList<CourseBean> mList;
    private CourseResultAdapter courseResultAdapter;
    private Context mContext;

    @Override
    protected void initData() {
        mContext = this;
        mList = new ArrayList<>();
        // The presenter object is not kept here. mPresenter is assigned only in setPresenter, and
        // startRequestDtata dereferences it, so this construction has to come before the request.
        new ChooseCoursePresenterImp(mContext, this);

        courseResultAdapter = new CourseResultAdapter(mContext, mList);

        View headView = getLayoutInflater().inflate(R.layout.head_select_course_result, null);

        // The header is added before setAdapter, an order that older ListView versions require. It
        // occupies list position 0, ahead of the course rows.
        lv_course.addHeaderView(headView);
        lv_course.setAdapter(courseResultAdapter);


        Intent intent = getIntent();
        // A missing year extra reads as 0, and missing string extras read as null; all of them are
        // passed to the request unchanged.
        int year = intent.getIntExtra(YEAR, 0);
        String provienceId = intent.getStringExtra(PROVINCE);
        String subjectId = intent.getStringExtra(SUBJECT);
        String schoolKey = intent.getStringExtra(SCHOOL);
        String majorKey = intent.getStringExtra(MAJOR);

        startRequestDtata(year, provienceId, subjectId, schoolKey, majorKey);

    }

    @Override
    protected void setListener() {

        back_btn.setOnClickListener(this);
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
            case R.id.back_btn:

                finish();
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int requestFlag) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestFlag) {
        if (baseBean != null) {
            // Every object result is cast to CoursePro without checking requestFlag, because this
            // screen sends only the HOME_CHOOSE_COURSE request.
            CoursePro dataPo = (CoursePro) baseBean;
            List<CourseBean> courseList = dataPo.getList();
            // The list is cleared and refilled rather than reassigned, because the adapter was
            // built with this same list object and notifyDataSetChanged redraws from it.
            mList.clear();
            mList.addAll(courseList);
            courseResultAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorInfo(int requestFlag, String msg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    private void startRequestDtata(int year, String provienceId, String subjectId, String schoolKey, String majorKey) {


        ChooseCourseRequestBean requestBean = new ChooseCourseRequestBean();
        requestBean.setYear(year);
        requestBean.setProvinceId(provienceId);
        // The subject label chosen on the search screen is sent as the class type.
        requestBean.setClassType(subjectId);
        requestBean.setSchoolSearch(schoolKey);
        requestBean.setMajorSearch(majorKey);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.HOME_CHOOSE_COURSE);

    }
}
