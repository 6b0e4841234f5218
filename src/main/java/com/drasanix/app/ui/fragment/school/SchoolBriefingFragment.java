/*
 * Shows a school's introduction: it asks the presenter for the school's summary, writes the
 * returned counts and texts into the views, and keeps the two website links and the phone number
 * for later clicks. initData reads the school id and the user's uuid, wires the clicks and sends
 * the request. The answer arrives in responseObjSuc, which fills the views and the link fields.
 * The click handlers in onClick read only those fields, so they depend on that answer having
 * arrived.
 */
package com.drasanix.app.ui.fragment.school;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.impl.SchoolDetailPresenterImp;
import com.drasanix.app.model.entity.home.school.breif.SChoolBreifRequestBean;
import com.drasanix.app.model.entity.home.school.breif.SchoolBreifPro;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.web.SysetmWebActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 学校介绍
 */
@ContentView(R.layout.fragment_school_briefing)
public class SchoolBriefingFragment extends BaseFragment implements IHomeContentContract.View {

    /**
     * Host activity, set in initData; used as the context for the presenter, the web intents and
     * the call dialog.
     */
    private FragmentActivity mContext;

    private IHomeContentContract.Presenter mPresenter;
    @ViewInject(R.id.accept_student_num)
    TextView accept_student_num;
    @ViewInject(R.id.department_num)
    TextView department_num;
    @ViewInject(R.id.feature)
    TextView feature;
    @ViewInject(R.id.employe_rate)
    TextView employe_rate;
    @ViewInject(R.id.school_breif)
    TextView school_breif;
    @ViewInject(R.id.school_official_website)
    CardView school_official_website;
    @ViewInject(R.id.rescuit_student_official_website)
    CardView rescuit_student_official_website;
    @ViewInject(R.id.school_email)
    TextView school_email;
    @ViewInject(R.id.address)
    TextView address;
    @ViewInject(R.id.dial)
    ImageView dial;
    /**
     * Filled from the fragment arguments under "schoolID" and
     * "INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID"; both stay null when no arguments were given.
     */
    private String mSchoolId;
    private String mBatchId;
    /**
     * Set only by responseObjSuc. Until a response arrives they stay null, and onClick then passes
     * null on as the url or number.
     */
    private String schoolweb;
    private String recruitweb;
    private String uuid;
    private String  tel;
    @Override
    protected void initData() {
        mContext =getActivity();
        // The presenter is built with this view; mPresenter itself is filled only through
        // setPresenter, and startRequestDtata at the end of this method needs it to be non-null by
        // then.
        new SchoolDetailPresenterImp(mContext,this);
        if (getArguments() !=null){
            mSchoolId=getArguments().getString("schoolID");
            mBatchId=getArguments().getString("INTENT_REQUEST_CODE_ACHIEVEMNT_BATCHID");
        }
        // With no stored user, uuid stays null and the request is sent without a user id.
        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro !=null){
            uuid=userPro.getUuid();
        }
        // The listeners must be set before any click can arrive in onClick(int), which picks the
        // action from the view id.
        school_official_website.setOnClickListener(this);
        rescuit_student_official_website.setOnClickListener(this);
        dial.setOnClickListener(this);
        startRequestDtata();
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.school_official_website:
                // Both website cards open the same web activity; only the "url" extra differs,
                // taken from the field filled by the last response.
                Intent schoolIntent = new Intent(mContext, SysetmWebActivity.class);
                schoolIntent.putExtra("url",schoolweb);
                startActivity(schoolIntent);
                break;
            case R.id.rescuit_student_official_website:
                Intent RecuitIntent = new Intent(mContext, SysetmWebActivity.class);
                RecuitIntent.putExtra("url",recruitweb);
                startActivity(RecuitIntent);
                break;
            case R.id.dial:
                // Hands the number stored by responseObjSuc to showDialog.
                showDialog(mContext,tel);
                break;
        }
    }

    @Override
    public void startData() {
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter =presenter;
    }

    @Override
    public void showProcess(boolean bShow) {

    }

    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

    @Override
    public void startHtppDtata() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int responseCode) {
        if (baseBean !=null){
            // The cast assumes the SCHOOL_BREIF request always answers with a SchoolBreifPro; any
            // other BaseBean would throw ClassCastException here.
            SchoolBreifPro dataPro = (SchoolBreifPro)baseBean;
            int recruitStudents = dataPro.getRecruitStudents();
            int departmentNumber = dataPro.getDepartmentNumber();
            int majorCharacteristic = dataPro.getMajorCharacteristic();
            String  employment= dataPro.getEmployment();
            schoolweb = dataPro.getSchoolweb();
            recruitweb = dataPro.getRecruitweb();
            String briefintroduction = dataPro.getBriefintroduction();
            String  tddres=dataPro.getAddress();
            String  postcode=dataPro.getPostcode();
            tel=dataPro.getTel();
            // The three counts are ints, so "" + value turns them into text; for example a
            // recruitStudents of 3000 shows as "3000".
            accept_student_num.setText(recruitStudents+"");
            department_num.setText(departmentNumber+"");
            feature.setText(majorCharacteristic+"");
            employe_rate.setText(employment);
            school_breif.setText(briefintroduction);
            // Address and postcode are shown after fixed Chinese labels; school_email shows the
            // postcode, not an email.
            address.setText("院校地址："+tddres);
            school_email.setText("学校邮编："+postcode);


        }
    }

    @Override
    public void responseListSuc(DataListBean dataListBean, int responseCode) {

    }

    public void startRequestDtata() {
        // Sends the school id and user uuid; the batch id read in initData is not part of this
        // request.
        SChoolBreifRequestBean requestBean = new SChoolBreifRequestBean();
        requestBean.setSchooId(mSchoolId);
        requestBean.setUserUUID(uuid);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SCHOOL_BREIF);
    }
}
