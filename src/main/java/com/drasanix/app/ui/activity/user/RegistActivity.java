/*
 * Registers an account from a phone number, an SMS verification code and a password, and can link
 * it to a third-party identity passed in by LoginActivity. Requesting a code starts a 60-second
 * countdown on the code button and sends a VerifyRequestBean. The token in that reply is kept in
 * mToken and later sent with the registration. register sends the phone number, MD5 password,
 * token, code, login type and third key under PresenterUtil.REGISTER. responseObjSuc tells the two
 * replies apart by request code; on a successful registration it caches the user and closes the
 * screen.
 */
package com.drasanix.app.ui.activity.user;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.MD5;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.UserPresenterImp;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.model.entity.user.regist.RegistRequestBean;
import com.drasanix.app.model.entity.user.verify.VerifyPro;
import com.drasanix.app.model.entity.user.verify.VerifyRequestBean;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;

import org.xutils.view.annotation.ContentView;

/**
 * The view fields are looked up manually in initView, and setListener dereferences them, so it
 * works only after initView has filled them.
 */
@ContentView(R.layout.activity_regiser)
public class RegistActivity extends BaseFragmentActivity implements View.OnClickListener, IHomeContentContract.View {
    /**
     * These extra keys are used by LoginActivity when it forwards a third-party identity after
     * error 101.
     */
    public static String THIRD_KEY="THIRD_KEY";
    public static String LOGIN_TYPE="LOGIN_TYPE";
    private ImageButton back_btn;
    private EditText regist_phone;
    private EditText regist_vertify_code;
    private EditText regist_password;
    private TextView regist_vertify_btn;
    private TextView regist_btn;
    private CheckBox regist_ck;
    private LinearLayout regist_protocol_layout;
    private Context mContext;
    private IHomeContentContract.Presenter mPresenter;

    /**
     * The token from the last verify-code reply. It is null until that reply arrives and is sent
     * as is by register.
     */
    private String mToken;

    /**
     * Null when the screen is opened without extras, as from the login screen's free-register
     * link.
     */
    private String thirdKey;
    /**
     * Defaults to 0 when no LOGIN_TYPE extra was supplied.
     */
    private int logintype;

    @Override
    public void initData() {
        mContext = this;
        thirdKey=getIntent().getStringExtra(THIRD_KEY);
        logintype=getIntent().getIntExtra(LOGIN_TYPE,0);
        // The presenter built here is not stored; mPresenter is set only through setPresenter.
        new UserPresenterImp(mContext, this);
        initView();
    }

    @Override
    protected void setListener() {
        regist_vertify_btn.setOnClickListener(this);
        regist_btn.setOnClickListener(this);
        regist_protocol_layout.setOnClickListener(this);
        back_btn.setOnClickListener(this);
        // Each of the three watchers applies the same rule: the register button is selected only
        // when the phone, code and password fields all have text.
        regist_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = regist_phone.getText().toString();
                String vertifyCode = regist_vertify_code.getText().toString();
                String password = regist_password.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vertifyCode) || TextUtils.isEmpty(password)) {
                    regist_btn.setSelected(false);
                } else {
                    regist_btn.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same all-three-fields rule, re-checked when the code changes.
        regist_vertify_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = regist_phone.getText().toString();
                String vertifyCode = regist_vertify_code.getText().toString();
                String password = regist_password.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vertifyCode) || TextUtils.isEmpty(password)) {
                    regist_btn.setSelected(false);
                } else {
                    regist_btn.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same rule again, so clearing the password unselects the button.
        regist_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = regist_phone.getText().toString();
                String vertifyCode = regist_vertify_code.getText().toString();
                String password = regist_password.getText().toString();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(vertifyCode) || TextUtils.isEmpty(password)) {
                    regist_btn.setSelected(false);
                } else {
                    regist_btn.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.regist_vertify_btn:
                String phoneCode = regist_phone.getText().toString();
                if (TextUtils.isEmpty(phoneCode)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // The countdown starts before the request and runs whether or not the code
                    // request succeeds, which locks the button at once.
                    timer.start();
                    getVerifyCode(phoneCode);
                }
                break;
            case R.id.regist_btn:
                String phone = regist_phone.getText().toString();
                String vertify_code = regist_vertify_code.getText().toString();
                String password = regist_password.getText().toString();
                // Fields are checked in order, phone then code then password, and the agreement
                // checkbox last; only the first problem is reported.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(vertify_code)) {
                    Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else if (!regist_ck.isChecked()) {
                    Toast.makeText(this, "请先同意服务协议", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The password is hashed before sending. If hashing throws, nothing is
                        // sent and no loading dialog is shown.
                        register(phone, MD5.encryptMD5(password), vertify_code);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    /**
     * Must run before setListener and before the timer ticks, since both use these fields.
     */
    public void initView() {
        back_btn = (ImageButton) findViewById(R.id.back_btn);
        regist_phone = (EditText) findViewById(R.id.regist_phone);
        regist_vertify_code = (EditText) findViewById(R.id.regist_vertify_code);
        regist_password = (EditText) findViewById(R.id.regist_password);
        regist_vertify_btn = (TextView) findViewById(R.id.regist_vertify_btn);
        regist_btn = (TextView) findViewById(R.id.regist_btn);
        regist_ck = (CheckBox) findViewById(R.id.regist_ck);
        regist_protocol_layout = (LinearLayout) findViewById(R.id.regist_protocol_layout);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int requestCode) {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // One callback serves both requests, so the request code decides the cast: VerifyPro for a
        // code request, UserPro for a registration.
        if (requestCode == PresenterUtil.VERIFY_CODE) {
            VerifyPro dataPo = (VerifyPro) baseBean;
            mToken = dataPo.getToken();
            Toast.makeText(this, "获取验证码成功", Toast.LENGTH_SHORT).show();
        } else if (requestCode == PresenterUtil.REGISTER) {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
            UserPro userPo = (UserPro) baseBean;
            // Uses the same cache key as LoginActivity, so a registration also leaves the user
            // signed in.
            mFileCache.put("LOGIN_USER_DATA",userPo);
            finish();
        }
    }

    /**
     * Errors from either request are not shown to the user here.
     */
    @Override
    public void showErrorInfo(int errorType, String msgDev) {

    }

    @Override
    public void showProcess(boolean display) {
        // Dismisses the loading dialog regardless of display.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Unlike register, this sends without showing a loading dialog.
     */
    public void getVerifyCode(String phone) {
        VerifyRequestBean verifyRequestBean = new VerifyRequestBean();
        verifyRequestBean.setPhoneNumber(phone);
        mPresenter.requestHtppDtata(verifyRequestBean, PresenterUtil.VERIFY_CODE);
    }

    public void register(String phone, String pass, String vcode) {
        DialogUtil.ShowDialogLiading(mContext, true);
        closeKeyWord();
        RegistRequestBean registRequestBean = new RegistRequestBean();
        registRequestBean.setPhoneNumber(phone);
        registRequestBean.setPassword(pass);
        // If no code reply has arrived yet, mToken is still null at this point.
        registRequestBean.setToken(mToken);
        registRequestBean.setVcode(vcode);
        // String concatenation turns the int into text, for example 2 becomes "2" and the default
        // 0 becomes "0".
        registRequestBean.setLogintype(""+logintype);
        // Null when no third-party identity was passed in.
        registRequestBean.setThirdKey(thirdKey);
        mPresenter.requestHtppDtata(registRequestBean, PresenterUtil.REGISTER);
    }

    /**
     * Runs 60000 ms with a tick every 1000 ms. Each tick disables the button and shows whole
     * seconds left, for example 59400 / 1000 = 59, giving "59s". onFinish re-enables the button
     * and restores its label.
     */
    CountDownTimer timer = new CountDownTimer(60 * 1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            regist_vertify_btn.setEnabled(false);
            regist_vertify_btn.setText(millisUntilFinished/1000 + "s");
        }

        @Override
        public void onFinish() {
            regist_vertify_btn.setEnabled(true);
            regist_vertify_btn.setText("重新获取验证码");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views after the activity is destroyed.
        timer.cancel();
        super.onDestroy();
    }


}
