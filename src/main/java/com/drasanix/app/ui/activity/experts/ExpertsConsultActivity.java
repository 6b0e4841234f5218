/*
 * Collects a name, a contact detail and a question for one expert and submits them as a consult
 * request through ExpertPresenterImp. The expert and user uuids come from the launching intent.
 * The three fields are validated when the confirm button is tapped, and the screen closes once the
 * presenter returns a non-null response.
 */
package com.drasanix.app.ui.activity.experts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.ExpertPresenterImp;
import com.drasanix.app.model.entity.experts.consult.ConsultRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @description 专家咨询界面
 */
@ContentView(R.layout.activity_experts_consult)
public class ExpertsConsultActivity extends BaseFragmentActivity implements IHomeContentContract.View {


    //用户名
    @ViewInject(R.id.user_name)
    EditText user_name;

    //联系方式
    @ViewInject(R.id.contact)
    EditText contact;

    //问题
    @ViewInject(R.id.question)
    EditText question;


    @ViewInject(R.id.confim_btn)
    Button confim_btn;

    private Context mContext;

    /**
     * Set only through setPresenter; ConsultRequest needs it to send.
     */
    private IHomeContentContract.Presenter mPresenter;

    private String expert_uuid;
    private String user_uuid;


    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    @Override
    protected void initData() {

        mContext = this;

        tv_pagetitle.setText("咨询");

        new ExpertPresenterImp(mContext, this);

        Intent intent = getIntent();

        // Both uuids are passed through unchanged, and getStringExtra gives null when the caller
        // omits an extra.
        expert_uuid = intent.getStringExtra("expert_uuid");
        user_uuid = intent.getStringExtra("user_uuid");

    }

    @Override
    protected void setListener() {

        confim_btn.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {

            case R.id.confim_btn:

                // Fields are trimmed first, so input made only of spaces counts as empty.
                String user_name_string = user_name.getText().toString().trim();

                String contact_string = contact.getText().toString().trim();

                String question_string = question.getText().toString().trim();

                // Checked in the order name, contact, question; the first empty one shows its
                // toast and stops, so only one message appears per tap.
                if (TextUtils.isEmpty(user_name_string)) {

                    ToastUtil.TextToast(mContext, "请输入姓名");

                    return;
                }

                if (TextUtils.isEmpty(contact_string)) {

                    ToastUtil.TextToast(mContext, "请输入联系方式");

                    return;
                }

                if (TextUtils.isEmpty(question_string)) {

                    ToastUtil.TextToast(mContext, "请输入想咨询的问题");

                    return;
                }

                //请求服务器
                ConsultRequest(expert_uuid, user_uuid, user_name_string, contact_string, question_string);

                break;

        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {

        this.mPresenter = presenter;

    }

    @Override
    public void responseListSuc(DataListBean chatBeanList, int requesCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {

        // Any non-null response is taken as success, and nothing in the bean is read.
        if (baseBean != null) {

            ToastUtil.TextToast(mContext, "提交成功");

            finish();

        }

    }

    @Override
    public void showErrorInfo(int requestCode, String resultCode) {

    }

    @Override
    public void showProcess(boolean b) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    //咨询请求
    private void ConsultRequest(String expertId, String userId, String userName, String contactInfo, String questionString) {

        DialogUtil.ShowDialogLiading(mContext, true);

        ConsultRequestBean consultRequestBean = new ConsultRequestBean();

        consultRequestBean.setExpert_uuid(expertId);
        consultRequestBean.setUser_uuid(userId);
        consultRequestBean.setUser_name(userName);
        consultRequestBean.setContact_info(contactInfo);
        consultRequestBean.setQuestion(questionString);

        // Sent with the EXPERT_CONSULT_US request code; the reply comes back in responseObjSuc.
        mPresenter.requestHtppDtata(consultRequestBean, PresenterUtil.EXPERT_CONSULT_US);

    }


}
