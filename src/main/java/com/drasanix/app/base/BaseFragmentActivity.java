/*
 * Base activity for screens that switch fragments. onCreate loads the file cache, share dialog,
 * user and stored province, and injects views with xUtils. It can tint the status bar, then init
 * finds the back button and title and calls the subclass's initData and then setListener, in that
 * order. Location helpers keep one listener registered on the application's shared location
 * client. Clicks are routed to the abstract onClick(int), and helpers open login, sharing and
 * call-confirmation dialogs.
 */
package com.drasanix.app.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.refactor.lib.colordialog.ColorDialog;

import com.baidu.location.BDLocationListener;
import com.common.library.utils.FileCache;
import com.common.library.utils.PublicHelper;
import com.common.library.utils.SystemBarTintManager;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.R;
import com.drasanix.app.application.MainAppApplication;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.home.achievement.AchievementBean;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.model.entity.user.UserPro;
import com.drasanix.app.ui.activity.user.LoginActivity;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PhoneDialog;
import com.drasanix.app.utils.ShareDialog;
import com.drasanix.app.utils.UserDataUtil;

import org.xutils.x;

/**
 * FragmentActivity    -- 主要用在多 fragment switch 下面
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
    protected Context context;
    protected FileCache mFileCache;
    protected ImageButton ib_back;
    protected ImageButton ib_right; //右边按钮
    protected TextView tv_pagetitle; // 标题
    public UserPro mUserPro; //用户信息
    /**
     * Loaded only in onResume, so it is null during initData and setListener on first creation.
     */
    public AchievementBean mAchievementBean;
    public ShareDialog mShareDialog; //分享
    /**
     * Saved instance state from onCreate, null on a fresh start.
     */
    protected Bundle mBundle;
    protected String toastStr;
    /**
     * False unless a subclass sets it in a constructor or field initializer. A value set after
     * super.onCreate is too late, because onCreate checks it before init.
     */
    protected boolean isTint;
    public String mProvinceId;
    public String mPName;
    public IHomeContentContract.Presenter mPresenter;
    /**
     * Called from init after injection, so injected views are available; setListener runs right
     * after it.
     */
    protected abstract void initData();

    protected abstract void setListener();

    protected abstract void onClick(final int id);

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            mBundle = savedInstanceState;
            context = this;
            mFileCache = FileCache.get(context);
            mShareDialog = new ShareDialog(context);
            mUserPro = UserDataUtil.getUser(context);
            AddressInfo addressInfo = UserDataUtil.getAddressInfo(context);
            if (addressInfo != null) {
                mProvinceId = addressInfo.getUuid();
                mPName = addressInfo.getName();
            }
            // Injection happens before init, so views and the layout from the content annotation
            // exist when initData runs.
            x.view().inject(this);
            // 设置沉浸式状态栏
            if (isTint) {
                // The translucent flag is applied only on API 19 and up, but the tint manager is
                // created and colored white on every API level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setTranslucentStatus(true);
                }
                SystemBarTintManager tintManager = new SystemBarTintManager(this);
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(getResources().getColor(R.color.white));
            }
            init();
        }

        @Override
        protected void onResume () {
            super.onResume();
            mUserPro = UserDataUtil.getUser(context);
            mAchievementBean = UserDataUtil.getAchievementBean(context);
        }

        private void init () {
            // Looked up after injection. Either view is null when the layout lacks its id.
            ib_back = (ImageButton) findViewById(R.id.ib_back);
            tv_pagetitle = (TextView) findViewById(R.id.tv_pagetitle);
            if (ib_back != null) {
                ib_back.setOnClickListener(this);
            }
            initData();
            setListener();
        }

        /**
         * 关闭键盘
         */
        public void closeKeyWord () {
            View view = getWindow().peekDecorView();
            if (view != null) {
                InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /**
         * 打开键盘
         */
        public void showKeyWord () {
            try {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClick (View v){
            // The back button finishes the activity, and its id is still passed on to the
            // subclass's onClick.
            switch (v.getId()) {
                case R.id.ib_back:
                    finish();
                    break;
            }
            onClick(v.getId());
        }

        @TargetApi(19)
        private void setTranslucentStatus ( boolean on){
            Window win = getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }


        /**
         * Only the last listener passed to startLocation is kept. If startLocation is called
         * twice, the earlier listener is unregistered before the new one is registered.
         */
        private BDLocationListener mLocationListener;

        /***
         * 初始化 定位监听器
         */
        private void initLocation (BDLocationListener listener){
            // Assumes the application object is MainAppApplication, whose single location client
            // is shared by every activity.
            MainAppApplication application = (MainAppApplication) getApplication();
            application.getLocationClient().registerLocationListener(listener);
        }


        public void startLocation (BDLocationListener listener){
            MainAppApplication application = (MainAppApplication) getApplication();
            if (mLocationListener != null) {
                application.getLocationClient().unRegisterLocationListener(mLocationListener);
            }
            mLocationListener = listener;
            initLocation(listener);
            // start is called on every startLocation, even when the client is already running.
            application.getLocationClient().start();
        }

        public void stopLocation () {
            MainAppApplication application = (MainAppApplication) getApplication();
            // Stops only when a listener was registered. mLocationListener is not cleared, so a
            // later startLocation unregisters it again before adding the new one.
            if (application.getLocationClient() != null && mLocationListener != null) {
                application.getLocationClient().stop();
                application.getLocationClient().unRegisterLocationListener(mLocationListener);
            }
        }

        public int RefreshLocation () {
            MainAppApplication application = (MainAppApplication) getApplication();
            // Returns the client's own result code for the one-off request.
            return application.getLocationClient().requestLocation();
        }

        /**
         * 跳到登录页面
         */
        public void login (Context context){
            startActivity(new Intent(context, LoginActivity.class));
        }

        /**
         * 分享
         *
         * @param shareInfo
         */
        public void shareView (ShareInfo shareInfo){
            // Shares with the launcher icon as the image and toasts when the dialog reports a
            // result.
            mShareDialog.show(shareInfo, getResources().getDrawable(R.mipmap.ic_launcher), new ShareDialog.ShareListener() {
                @Override
                public void onResult() {
                    ToastUtil.TextToast(context, "分享成功");
                }
            });
        }


        private int position (int index){
            return 1 << (7 - (index % 8));
        }

        /**
         * As in the fragment version, the positive button labeled setting_cancel only dismisses,
         * and the negative one labeled setting_ok dismisses and dials.
         */
        public void showDialog (final Context mContext, final String phonemumber){
            final ColorDialog dialog = new ColorDialog(mContext);
            dialog.setTitle("提示");
            dialog.setAnimationEnable(true);
            dialog.setContentText("确定要拨打" + phonemumber);
            dialog.setPositiveListener(getString(R.string.setting_cancel), new ColorDialog.OnPositiveListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                }
            }).setNegativeListener(getString(R.string.setting_ok), new ColorDialog.OnNegativeListener() {
                @Override
                public void onClick(ColorDialog dialog) {
                    dialog.dismiss();
                    PublicHelper.callTel(phonemumber, mContext);
                }
            }).show();
        }

        /**
         * Unlike the fragment version, there is no fallback number, so an empty phonemumber is
         * shown and dialed as is.
         */
        public void showPhoneDialog (final Context mContext, final String phonemumber){
            final PhoneDialog dialog = new PhoneDialog(mContext);
            dialog.setAnimationEnable(true);
            dialog.setContentText("是否确认拨号：" + phonemumber);
            dialog.setPositiveListener(getString(R.string.positive_txt), new PhoneDialog.OnPositiveListener() {
                @Override
                public void onClick(PhoneDialog dialog) {
                    dialog.dismiss();
                    PublicHelper.callTel(phonemumber, mContext);
                }
            }).setNegativeListener(getString(R.string.negotive_txt), new PhoneDialog.OnNegativeListener() {
                @Override
                public void onClick(PhoneDialog dialog) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
