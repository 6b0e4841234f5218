/*
 * Signs a user in either with a phone number and MD5-hashed password or with a third-party OAuth
 * identity, and both paths send a LoginRequestBean through the presenter under
 * PresenterUtil.LOGIN. initData creates the presenter and share API, setListener wires the buttons
 * and text watchers, and onClick chooses the path and records it in loginType. For third-party
 * sign-in the OAuth callback stores the returned id in thirdKey before sending the request. If the
 * presenter then reports error type 101, thirdKey and loginType are passed on to RegistActivity. A
 * non-null success result is cached as the logged-in user and the screen closes.
 */
package com.drasanix.app.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.MD5;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.UserPresenterImp;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.model.entity.user.login.LoginRequestBean;
import com.drasanix.app.ui.activity.setting.FixPassWordActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.DialogUtil;
import com.drasanix.app.utils.PresenterUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @ViewInject(R.id.login_btn)
    TextView login_btn;
    @ViewInject(R.id.login_free_regist)
    TextView login_free_regist;
    @ViewInject(R.id.login_password_forget)
    TextView login_password_forget;
    @ViewInject(R.id.login_phone)
    EditText login_phone;
    @ViewInject(R.id.login_password)
    EditText login_password;
    @ViewInject(R.id.login_qq)
    TextView login_qq;
    @ViewInject(R.id.login_weibo)
    TextView login_weibo;
    @ViewInject(R.id.login_weixin)
    TextView login_weixin;
    @ViewInject(R.id.ib_login_back)
    ImageButton ib_login_back;
    private Context mContext;

    /**
     * Assigned only in setPresenter; the UserPresenterImp built in initData is not kept by this
     * class.
     */
    private IHomeContentContract.Presenter mPresenter;

    /**
     * 授权
     */
    private UMShareAPI mShareAPI;
    /**
     * Set by the last button pressed: 1 for phone, 2 for QQ, 3 for Weibo, 4 for WeChat. It is sent
     * in every request, read in onComplete to choose the map key, and forwarded to registration.
     */
    private int loginType=1;

    /**
     * Stays null until an OAuth authorization completes; it is forwarded to RegistActivity when
     * error 101 arrives.
     */
    private String thirdKey;

    @Override
    public void initData() {
        mContext = this;
        new UserPresenterImp(mContext, this);
        // The share API is needed both to start authorization and to receive results in
        // onActivityResult.
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void setListener() {
        // Every control registers this activity as its listener; the ids it handles are the cases
        // in onClick.
        login_btn.setOnClickListener(this);
        login_free_regist.setOnClickListener(this);
        login_password_forget.setOnClickListener(this);
        login_qq.setOnClickListener(this);
        login_weibo.setOnClickListener(this);
        login_weixin.setOnClickListener(this);
        ib_login_back.setOnClickListener(this);
        // Reads both fields rather than s, so an edit to either field re-checks the pair. With a
        // phone of "138" and an empty password the button is unselected; once both have text it is
        // selected.
        login_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(login_phone.getText().toString()) || TextUtils.isEmpty(login_password.getText().toString())) {
                    login_btn.setSelected(false);
                } else {
                    login_btn.setSelected(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the phone watcher, so clearing the password also unselects the login button.
        login_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(login_phone.getText().toString()) || TextUtils.isEmpty(login_password.getText().toString())) {
                    login_btn.setSelected(false);
                } else {
                    login_btn.setSelected(true);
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
            case R.id.login_btn:
                String phone = login_phone.getText().toString();
                String password = login_password.getText().toString();
                // Only the first missing field is reported, and the phone number is checked before
                // the password.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(password)) {
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Resets the type to 1 because an earlier third-party attempt may have
                        // left 2, 3 or 4 here.
                        loginType=1;
                        // Only the MD5 digest goes into the request. If hashing throws, the stack
                        // trace is printed and no request is sent.
                        loginRequest(phone, MD5.encryptMD5(password));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ib_login_back:
                finish();
                break;
            case R.id.login_password_forget:
                Intent intent1 = new Intent(mContext, FixPassWordActivity.class);
                // The target screen receives its title text through this extra.
                intent1.putExtra("REQUEST_CODE_TITLE", "忘记密码");
                startActivity(intent1);
                break;
            case R.id.login_free_regist:
                Intent intent = new Intent(this, RegistActivity.class);
                startActivity(intent);
                // Finishing here means Back from registration does not return to this screen.
                finish();
                break;
            case R.id.login_qq:
                // The type must be set before authorizing, because onComplete decides the map key
                // from it.
                loginType=2;
                authListener(SHARE_MEDIA.QQ);
                break;
            case R.id.login_weixin:
                loginType=4;
                authListener(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.login_weibo:
                loginType=3;
                authListener(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Starts OAuth for the given platform; the outcome arrives in umAuthListener.
     */
    private void authListener(SHARE_MEDIA platform){
        mShareAPI.doOauthVerify(this, platform, umAuthListener);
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
        // A null result is ignored. The cast assumes that only the LOGIN reply reaches this
        // method, and the user is cached under the same key that RegistActivity writes.
        if (baseBean != null) {
            UserPro userPo = (UserPro) baseBean;
            mFileCache.put("LOGIN_USER_DATA",userPo);
            finish();
        }
    }

    @Override
    public void showErrorInfo(int errorType, String msgDev) {
        // 101 is the only error type acted on; any other error leaves the screen unchanged without
        // a message.
        if (errorType == 101) {
            Intent intent = new Intent(mContext, RegistActivity.class);
            intent.putExtra(RegistActivity.THIRD_KEY, thirdKey);
            intent.putExtra(RegistActivity.LOGIN_TYPE, loginType);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showProcess(boolean display) {
        // Dismisses the loading dialog whatever the value of display.
        DialogUtil.DismissDialogLiading();
    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {

    }

    /**
     * Phone-and-password variant: it shows the loading dialog and hides the keyboard before
     * sending.
     */
    private void loginRequest(String phone, String password) {
        DialogUtil.ShowDialogLiading(mContext, true);
        closeKeyWord();
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setLogintype(loginType);
        loginRequestBean.setPhoneNumber(phone);
        loginRequestBean.setPassword(password);
        mPresenter.requestHtppDtata(loginRequestBean, PresenterUtil.LOGIN);
    }

    /**
     * Third-party variant: the request carries only the type and the third key, with no phone or
     * password.
     */
    private void loginRequest(String uuid) {
        DialogUtil.ShowDialogLiading(mContext, true);
        LoginRequestBean loginRequestBean = new LoginRequestBean();
        loginRequestBean.setLogintype(loginType);
        loginRequestBean.setThirdKey(uuid);
        mPresenter.requestHtppDtata(loginRequestBean, PresenterUtil.LOGIN);
    }


    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // With loginType 3 the id is read from "unionid"; with any other type it is read from
            // "uid".
            String UUID="";
            if (loginType==3){
                //微博
                UUID=map.get("unionid");
            }else{
                //qq微信
                UUID=map.get("uid");
            }
            // Kept so that showErrorInfo can hand it to registration if the login returns error
            // 101.
            thirdKey=UUID;
            loginRequest(UUID);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Failure shows a toast only, and no login request is made.
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share API so it can finish authorizations that return through
        // the activity result.
        mShareAPI.onActivityResult(requestCode, resultCode, data);
    }

}
