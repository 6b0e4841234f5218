/*
 * Sign-up form for a lecture. It collects the student's name, school, contact phone, gender,
 * subject category and head count, checks them, and sends an ApplyRequestBean through the
 * presenter. initData builds a ClassPresenterImp with this view; mPresenter is assigned only in
 * setPresenter, so a submit relies on the presenter having been delivered there. The lecture id
 * comes from the CLASS_ID intent extra and the user id from the stored user. A non-null object
 * response shows a success toast and closes the screen.
 */
package com.drasanix.app.ui.activity.classes;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.ClassPresenterImp;
import com.drasanix.app.model.entity.classes.plan.apply.ApplyPro;
import com.drasanix.app.model.entity.classes.plan.apply.ApplyRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 讲堂报名
 */

@ContentView(R.layout.activity_class_apply)
public class ClassApplyActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.ib_back)
    ImageButton ib_back;
    @ViewInject(R.id.tv_pagetitle)
    TextView tv_pagetitle;
    @ViewInject(R.id.name_edv)
    EditText name_edv;
    @ViewInject(R.id.school_edv)
    EditText school_edv;
    @ViewInject(R.id.contact_edv)
    EditText contact_edv;
    @ViewInject(R.id.classify)
    TextView classify;
    @ViewInject(R.id.join_num_edv)
    EditText join_num_edv;
    @ViewInject(R.id.question_edv)
    EditText question_edv;
    @ViewInject(R.id.commit_btn)
    TextView commit_btn;
    @ViewInject(R.id.sex_man)
    RadioButton sex_man;
    @ViewInject(R.id.sex_girl)
    RadioButton sex_girl;
    @ViewInject(R.id.sex_group)
    RadioGroup sex_group;

    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;
    private OptionsPickerView classifyPicker;
    private ArrayList<String> classifyList;
    private String classId;
    private String userId;
    /**
     * -1 means no category has been confirmed yet. The picker stores its index plus one, so the
     * three entries map to 1, 2 and 3 in list order.
     */
    private int subjectTypy = -1;
    /**
     * Starts as the male value and changes only when one of the two gender radio buttons is
     * clicked.
     */
    private String sexType = "男";//默认；

    @Override
    protected void initData() {
        mContext = this;
        new ClassPresenterImp(mContext, this);
        tv_pagetitle.setText("讲堂报名");
        classifyList = new ArrayList<>();
        classifyList.add("理科");
        classifyList.add("文科");
        classifyList.add("不分科");
        classifyPicker = new OptionsPickerView(this);
        classifyPicker.setPicker(classifyList);
        classifyPicker.setTitle("科类");
        classifyPicker.setCyclic(false);
        // Selecting index 0 only positions the wheel. subjectTypy stays -1 until the user confirms
        // a choice, which the category check on submit relies on.
        classifyPicker.setSelectOptions(0);// 设置默认值
        classifyPicker.setTitle("科类");
        classifyPicker.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Choosing the third entry (options1 = 2) stores 3 and copies that entry's text
                // into the classify view, recoloured to mark it as chosen.
                subjectTypy = (options1 + 1);
                classify.setText(classifyList.get(options1));
                classify.setTextColor(getResources().getColor(R.color.grey_txt_bbs_yes));
            }
        });

        // userId stays null when no user is stored.
        UserPro userPro= UserDataUtil.getUser(mContext);
        if(userPro!=null){
            userId=userPro.getUuid();
        }
        Intent intent = getIntent();
        // classId is null when the starting intent carries no CLASS_ID extra.
        classId = intent.getStringExtra(CLASS_ID);
    }

    /**
     * Extra key under which callers pass the lecture id, as ClassPlanDetailActivity does when
     * opening this form.
     */
    public static String CLASS_ID = "classId";

    @Override
    protected void setListener() {
        classify.setOnClickListener(this);
        commit_btn.setOnClickListener(this);
        sex_man.setOnClickListener(this);
        sex_girl.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        // Receives the id of the clicked view among the four registered in setListener. Only
        // commit_btn triggers a request; the others update local state or open the picker.
        switch (id) {
            case R.id.sex_man:
                sexType = "男";
                break;
            case R.id.sex_girl:
                sexType = "女";
                break;
            case R.id.classify:
                classifyPicker.show();
                break;
            case R.id.commit_btn:
                String name = name_edv.getText().toString();
                String schoolName = school_edv.getText().toString();
                String contact = contact_edv.getText().toString();
                String join_num = join_num_edv.getText().toString();
                String question = question_edv.getText().toString();
                // Checks run in the order name, school, contact, category, head count. The first
                // empty or unset field shows its own toast and returns, so each tap shows at most
                // one message and sends nothing.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.TextToast(mContext, "请输入学生姓名");
                    return;
                }
                if (TextUtils.isEmpty(schoolName)) {
                    ToastUtil.TextToast(mContext, "请输入学校名称");
                    return;
                }
                if (TextUtils.isEmpty(contact)) {
                    ToastUtil.TextToast(mContext, "请输入联系电话");
                    return;
                }
                if (subjectTypy == -1) {
                    ToastUtil.TextToast(mContext, "请选择科目类");
                    return;
                }
                if (TextUtils.isEmpty(join_num)) {
                    ToastUtil.TextToast(mContext, "请输入参加人数");
                    return;
                }

                // The text from the question field is optional and is passed as typed, including
                // when empty.
                applyRequest(classId,userId,name,schoolName,contact,sexType,subjectTypy,Integer.valueOf(join_num),question);
                break;
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // The cast assumes the object response this screen receives belongs to the apply request.
        // A null response leaves the form open.
        if (baseBean != null) {
            ApplyPro pro = (ApplyPro) baseBean;
            ToastUtil.TextToast(mContext,"报名成功");
            finish();
        }
    }

    @Override
    public void showProcess(boolean show) {
        // Dismisses the loading dialog opened in applyRequest, whatever value show has.
        DialogUtil.DismissDialogLiading();
    }

    /**
     * Copies each argument into the matching ApplyRequestBean field and opens the loading dialog
     * before handing the bean to the presenter with the CLASSPLAN_APPLY code.
     */
    public void applyRequest(String classID, String userId, String name, String school, String contact, String sex, int sbuject, int people, String question) {
        DialogUtil.ShowDialogLiading(mContext, true);
        ApplyRequestBean applyRequestBean = new ApplyRequestBean();
        applyRequestBean.setLecture_uuid(classID);
        applyRequestBean.setUser_uuid(userId);
        applyRequestBean.setStudent_name(name);
        applyRequestBean.setSchool_name(school);
        applyRequestBean.setContact_info(contact);
        applyRequestBean.setGender(sex);
        applyRequestBean.setSubject_type(sbuject);
        applyRequestBean.setPepole_count(people);
        applyRequestBean.setDescription(question);
        mPresenter.requestHtppDtata(applyRequestBean, PresenterUtil.CLASSPLAN_APPLY);
    }

    @Override
    public void startHtppDtata() {

    }
}
