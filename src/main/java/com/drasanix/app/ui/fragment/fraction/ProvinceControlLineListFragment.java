/*
 * Shows a province's control score lines for one subject category as a list whose header holds up
 * to three years. A radio group picks the category, and the parent passes a province id through
 * setData. Either one calls startHtppDtata, which sends the province and category to the
 * presenter. The reply reaches responseObjSuc, and setHttpData turns each batch into a row and
 * fills the header years before refreshing the adapter. initData itself sends no request.
 */
package com.drasanix.app.ui.fragment.fraction;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.SchoolHomePresenterImp;
import com.drasanix.app.model.entity.home.fractionline.AdmissionNumberListBean;
import com.drasanix.app.model.entity.home.fractionline.SchoolBatchInfo;
import com.drasanix.app.model.entity.home.fractionline.SchoolBatchInfoPo;
import com.drasanix.app.model.entity.home.fractionline.SchoolFractionLineProvinceRequestBean;
import com.drasanix.app.model.entity.home.fractionline.SchoolProvinceBatchInfo;
import com.drasanix.app.ui.activity.adapter.home.select.ProvinceCourseResultAdapter;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/* 省控线 */
@ContentView(R.layout.fragment_province_control_line_list)
public class ProvinceControlLineListFragment extends BaseFragment implements IHomeContentContract.View {

    private ProvinceCourseResultAdapter courseResultAdapter;
    private FragmentActivity mContext;

    @ViewInject(R.id.rg_main)
    RadioGroup rg_main;

    @ViewInject(R.id.tv_title_type)
    TextView tv_title_type;

    @ViewInject(R.id.lv_course)
    ListView lv_course;

    /**
     * Year labels in the list header, filled by setHttpData from the first three years it
     * collects.
     */
    TextView tv_yaer_one;
    TextView tv_yaer_two;
    TextView tv_yaer_three;
    /**
     * Rows shown by the adapter; setHttpData replaces their contents in place.
     */
    private ArrayList<SchoolProvinceBatchInfo> mList;
    /**
     * Category sent as classType. It stays 0 until a radio button is checked, so a setData call
     * before that sends 0.
     */
    private int mClassTypeId;

    @Override
    protected void initData() {
        mContext = getActivity();
        new SchoolHomePresenterImp(mContext, this);
        mList = new ArrayList<>();
        View headView = mContext.getLayoutInflater().inflate(R.layout.head_province_select_course_result, null);
        tv_yaer_one = (TextView) headView.findViewById(R.id.tv_yaer_one);
        tv_yaer_two = (TextView) headView.findViewById(R.id.tv_yaer_two);
        tv_yaer_three = (TextView) headView.findViewById(R.id.tv_yaer_three);
        // The header is added before setAdapter, as ListView on older Android versions requires.
        lv_course.addHeaderView(headView);
        courseResultAdapter = new ProvinceCourseResultAdapter(mContext, mList);
        lv_course.setAdapter(courseResultAdapter);
        // Each choice sets the category and the header title, then reloads with the current
        // province.
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    //1理科类，2文科类，3不分科类
                    case R.id.rb_like:
                        mClassTypeId = 1;
                        tv_title_type.setText("理科");
                        startHtppDtata();
                        break;
                    case R.id.rb_wenke:
                        mClassTypeId = 2;
                        tv_title_type.setText("文科");
                        startHtppDtata();
                        break;
                    case R.id.rb_no_ke:
                        mClassTypeId = 3;
                        tv_title_type.setText("不分科");
                        startHtppDtata();
                        break;
                }
            }
        });
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog whatever the flag.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int requestType) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestType) {
        // A null reply is ignored; otherwise the body is read as SchoolBatchInfoPo whatever the
        // request type.
        if (baseBean != null) {
            SchoolBatchInfoPo infoPo = (SchoolBatchInfoPo) baseBean;
            setHttpData(infoPo);
        }
    }

    @Override
    public void showErrorInfo(int oper, String msg) {
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // 1理科类，2文科类，3不分科类
        SchoolFractionLineProvinceRequestBean requestBean = new SchoolFractionLineProvinceRequestBean();
        // Uses the province from the last setData call.
        requestBean.setProvinceId(mProvinceId);
        requestBean.setClassType(mClassTypeId);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.FRACTIONLINE_P_LINE);
    }

    /** 换了省份: 按它重新请求 */
    public void setData(String provinceId) {
        mProvinceId = provinceId;
        startHtppDtata();
    }

    public void setHttpData(SchoolBatchInfoPo consultBean) {
        // Builds one row per batch. yearList is created once, outside the loop, so it gathers the
        // years of every batch in order. The same list is passed to setYear for each row.
        List<SchoolProvinceBatchInfo> lists = new ArrayList<SchoolProvinceBatchInfo>();
        List<SchoolBatchInfo> list = consultBean.getList();
        List<Integer> yearList = new ArrayList<>();
        // A null batch list leaves the rows and the header untouched.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SchoolBatchInfo schoolBatchInfo = list.get(i);
                SchoolProvinceBatchInfo schoolProvinceBatchInfo = new SchoolProvinceBatchInfo();
                List<AdmissionNumberListBean> admissionNumberList = schoolBatchInfo.getAdmissionNumberList();
                // A batch with no admission list still gets a row, but with a null list and no
                // years added.
                if (admissionNumberList != null) {
                    for (AdmissionNumberListBean admissionNumberListBean : admissionNumberList) {
                        int year = admissionNumberListBean.getYear();
                        yearList.add(year);
                    }
                }
                schoolProvinceBatchInfo.setMlist(admissionNumberList);
                schoolProvinceBatchInfo.setYear(yearList);
                schoolProvinceBatchInfo.setRecruitStudentsBatch(schoolBatchInfo.getRecruitStudentsBatch());
                lists.add(schoolProvinceBatchInfo);
            }
            // Only indices 0 to 2 reach the header. For example, two batches that each have years
            // y1, y2 and y3 give six entries, and the header shows y1, y2 and y3 from the first
            // batch. With fewer than three years, the remaining labels keep their old text.
            for (int a = 0; a < yearList.size(); a++) {
                Integer integer = yearList.get(a);
                switch (a) {
                    case 0:
                        tv_yaer_one.setText(integer + "");
                        break;
                    case 1:
                        tv_yaer_two.setText(integer + "");
                        break;
                    case 2:
                        tv_yaer_three.setText(integer + "");
                        break;
                }
            }

            // Replaces the rows in place and redraws them.
            mList.clear();
            mList.addAll(lists);
            courseResultAdapter.notifyDataSetChanged();
        }
    }
}
