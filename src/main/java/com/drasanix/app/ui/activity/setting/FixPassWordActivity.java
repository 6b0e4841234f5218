/*
 * Sets a new password after the user proves they own a phone number. The "get code" button checks
 * the number, starts a 60-second lockout and requests a verification code; the response's token is
 * saved in mToken. The confirm button checks the inputs, MD5-hashes the password and sends phone,
 * code, hash and token through the presenter. A success response shows a toast and closes the
 * screen. The presenter built in initData is not stored; mPresenter is set only when setPresenter
 * is called.
 */
package com.drasanix.app.ui.activity.setting;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.MD5;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.SettingPresenterImp;
import com.drasanix.app.model.entity.setting.modify.ModifyRequestBean;
import com.drasanix.app.model.entity.user.verify.VerifyPro;
import com.drasanix.app.model.entity.user.verify.VerifyRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_fix_password)
public class FixPassWordActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    public IHomeContentContract.Presenter mPresenter;
    public static final String REQUEST_CODE_TITLE = "REQUEST_CODE_TITLE";
    /**
     * MD5 of the trimmed password; if encryptMD5 throws, it keeps its earlier value.
     */
    private String md5Password;
    private Context mContext;
    /**
     * Token from the verification-code response; it is null if confirm is pressed before that
     * response arrives, and then null is sent.
     */
    private String mToken;
    private String mTel;
    @ViewInject(R.id.phone_number)
    EditText phone_number;    //手机号码
    @ViewInject(R.id.vertify_code)
    EditText vertify_code;
    @ViewInject(R.id.password)
    EditText password;  //密码
    @ViewInject(R.id.btn_vertify_code)
    TextView btn_vertify_code; //获取验证码
    @ViewInject(R.id.btn_modify_confirm)
    Button btn_modify_confirm; //确定按钮

    @Override
    protected void initData() {

        mContext = this;
        String title = getIntent().getStringExtra(REQUEST_CODE_TITLE);
        tv_pagetitle.setText(title);
        new SettingPresenterImp(mContext, this);

    }

    @Override
    protected void setListener() {
        btn_vertify_code.setOnClickListener(this);
        btn_modify_confirm.setOnClickListener(this);

    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.btn_vertify_code:    //获取验证码
                String num = phone_number.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                    break;
                } else {
                    // A number must be 11 characters and start with "1": "12345678901" passes,
                    // while a 10-character number or one starting with "2" is rejected.
                    if (num.length() == 11 && num.startsWith("1")) {
                        // The countdown starts before the request is sent, so the button stays
                        // locked for 60 s even if the request fails.
                        timer.start();
                        getVerifyCode(num);
                        break;
                    } else {
                        ToastUtil.TextToast(mContext, "手机号无效，请重新输入");
                        break;
                    }
                }
            case R.id.btn_modify_confirm:   //确定重置密码
                String phone = phone_number.getText().toString().trim();
                String code = vertify_code.getText().toString().trim();
                String pass = password.getText().toString().trim();
                try {
                    // The hash is computed before validation; an empty password is still hashed
                    // but is rejected below before sending.
                    md5Password = MD5.encryptMD5(pass);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                    break;
                } else {
                    if (phone.length() == 11 && phone.startsWith("1")) {

                        if (TextUtils.isEmpty(code)) {
                            ToastUtil.TextToast(mContext, "请输入验证码");
                            break;
                        } else if (TextUtils.isEmpty(pass)) {
                            ToastUtil.TextToast(mContext, "请输入新密码");
                            break;

                        } else {
                            fogotpws(phone, code, md5Password);
                        }
                        break;
                    } else {
                        ToastUtil.TextToast(mContext, "手机号无效，请重新输入");
                        break;
                    }
                }

        }
    }

    /**
     * Runs for 60 s and ticks every second; a tick with 59000 ms left shows "59s", and onFinish
     * turns the button back on.
     */
    CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btn_vertify_code.setEnabled(false);
            btn_vertify_code.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            btn_vertify_code.setEnabled(true);
            btn_vertify_code.setText("重新获取验证码");

        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from touching the views after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    public void getVerifyCode(String phone) {
        VerifyRequestBean verifyRequestBean = new VerifyRequestBean();
        verifyRequestBean.setPhoneNumber(phone);
        mPresenter.requestHtppDtata(verifyRequestBean, PresenterUtil.VERIFY_CODE);
    }

    private void fogotpws(String phone, String code, String pws) {
        // The loading dialog opened here is closed in showProcess.
        DialogUtil.ShowDialogLiading(mContext, false);
        ModifyRequestBean requestBean=new ModifyRequestBean();
        requestBean.setToken(mToken);
        requestBean.setVcode(code);
        requestBean.setPassword(pws);
        requestBean.setPhoneNumber(phone);
        mPresenter.requestHtppDtata(requestBean, PresenterUtil.SETTING_MODIFY_PASSWORD);

    }
    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {

        mPresenter=presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {

        // The request code decides how the response is handled; null responses and other codes are
        // ignored.
        if (baseBean!=null){
            if (code==PresenterUtil.VERIFY_CODE){
                VerifyPro dataPo=(VerifyPro) baseBean;
                mToken = dataPo.getToken();
            }else if(code==PresenterUtil.SETTING_MODIFY_PASSWORD){
                ToastUtil.TextToast(mContext,"修改成功");
                finish();
            }
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the loading dialog whatever the value of show.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }
}
