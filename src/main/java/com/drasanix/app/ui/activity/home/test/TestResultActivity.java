/*
 * Collects an email address on the test result screen, checks its format with a regular
 * expression, and submits it together with the stored user's uuid through the presenter. The
 * presenter is built in initData with this activity as its view, and mPresenter is assigned only
 * in setPresenter, which a submit depends on. Only a non-null object reply is acted on: it shows a
 * toast and closes the screen.
 */
package com.drasanix.app.ui.activity.home.test;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.TestPresenterImp;
import com.drasanix.app.model.entity.test.check.TestCheckRequestBean;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;
import com.drasanix.app.utils.UserDataUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * @Desc 类描述：测评结果，填写邮箱提交
 */
@ContentView(R.layout.activity_test_result)
public class TestResultActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    @ViewInject(R.id.report_txt)
    TextView report_txt;

    @ViewInject(R.id.email_edt)
    EditText email_edt;

    @ViewInject(R.id.submit_btn)
    TextView submit_btn;

    @ViewInject(R.id.check_all)
    TextView check_all;


    private Context mContext;
    /**
     * Stays null when UserDataUtil has no stored user; requestData still sends it as it is.
     */
    private String mUid;

    private IHomeContentContract.Presenter mPresenter;

    @Override
    protected void initData() {
        mContext = TestResultActivity.this;
        tvPagetitle.setText(getString(R.string.report_result));
        // The new presenter is not kept here; mPresenter is set only when setPresenter is called
        // with it.
        new TestPresenterImp(mContext, this);

        UserPro userPro = UserDataUtil.getUser(mContext);
        if (userPro != null) {
            mUid = userPro.getUuid();
        }
    }

    @Override
    protected void setListener() {

        // Only the submit button is registered, so onClick handles only its id.
        submit_btn.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.submit_btn:
                String txt = email_edt.getText().toString();
                boolean isemail = isEmail(txt);
                // Emptiness is checked first so an empty field gets the "enter an address" toast
                // rather than the format toast, although the regex would also reject it.
                if (TextUtils.isEmpty(txt)) {
                    ToastUtil.TextToast(mContext, "请输入邮箱地址");
                } else if (!isemail) {
                    ToastUtil.TextToast(mContext, "请输入正确的邮箱格式");
                } else {
                    requestData(txt);
                }
                break;
        }
    }

    /**
     * 添加验证邮箱输入
     *
     * @param email
     * @return
     */
    public boolean isEmail(String email) {
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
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

    }

    @Override
    public void responseListSuc(DataListBean baseBean, int status) {

    }

    /**
     * The status is not checked, so any non-null object reply counts as a successful submit.
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int status) {
        if (baseBean != null) {
            ToastUtil.TextToast(mContext, "提交成功");
            finish();
        }
    }

    /**
     * Failures show nothing here, and the screen stays open so the user can submit again.
     */
    @Override
    public void showErrorInfo(int errorCode, String errorMsg) {

    }

    /**
     * 创建邮箱任务
     */
    private void requestData(String email) {
        // The reply to this CHARACTOR_TEST_CHECK request comes back through responseObjSuc.
        TestCheckRequestBean requestBean = new TestCheckRequestBean();
        requestBean.setUserUUID(mUid);
        requestBean.setEmail(email);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.CHARACTOR_TEST_CHECK);
    }
}
