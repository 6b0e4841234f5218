/*
 * Hosts five tab fragments in one container and switches between them from a radio group by hiding
 * all of them and showing one. Setup runs from the base onCreate: initData schedules a cover
 * layout to be hidden after 3 s, starts JPush, builds the presenter, and creates or reuses the
 * tabs. setListener then wires the tabs and starts one location request. The first non-null fix
 * stops location, caches and broadcasts the location on EventBus, and asks the presenter for
 * address details. responseObjSuc caches those details when they arrive.
 */
package com.drasanix.app;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Process;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.common.library.base.BaseBean;
import com.common.library.base.DataListBean;
import com.common.library.utils.ToastUtil;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.impl.HomePresenterImp;
import com.drasanix.app.model.entity.event.StateType;
import com.drasanix.app.model.entity.home.AddressDetailRequestBean;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.model.entity.map.LocationData;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.fragment.HomeFragment;
import com.drasanix.app.ui.fragment.MyFragment;
import com.drasanix.app.ui.fragment.classes.ClassFragment;
import com.drasanix.app.ui.fragment.consult.BBSFragment;
import com.drasanix.app.ui.fragment.experts.ExpertsFragment;
import com.drasanix.app.ui.iview.IHomeContentContract;
import com.drasanix.app.utils.PresenterUtil;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/****
 * 主要 FragmentActivity
 */
@ContentView(R.layout.activity_main)
public class MainActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Injected by xUtils in the base onCreate before initData and setListener run, so it is
     * non-null by the time setListener uses it.
     */
    @ViewInject(R.id.rg_main) public RadioGroup rg_main;
    @ViewInject(R.id.rb_zhiyuan) private RadioButton rb_zhiyuan;
    @ViewInject(R.id.rb_zhuanjia) private RadioButton rb_zhuanjia;
    @ViewInject(R.id.rb_jiangtang) private RadioButton rb_jiangtang;
    @ViewInject(R.id.rb_bbs) private RadioButton rb_bbs;
    @ViewInject(R.id.rb_user) private RadioButton rb_user;
    /**
     * Reassigned by each showPage call, and stays null when the tabs were restored by the fragment
     * manager.
     */
    public FragmentTransaction transaction;
    public HomeFragment mHomeFragment;
    public ExpertsFragment mExpertsFragment;
    public ClassFragment mJTFragment;
    public BBSFragment mBbsFragment;
    public MyFragment mMyFragment;
    /**
     * Province name with "省" stripped, e.g. "广东省" becomes "广东". It stays null until a fix arrives
     * with a non-empty province, and startHtppDtata sends it as the request's like-name.
     */
    private String mProvinceName;
    private Context mContext;
    /**
     * Window in milliseconds within which a second back press exits.
     */
    public static final long TWO_SECOND = 2000;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * gives a difference above 2000 and only toasts.
     */
    private long mPreTime;
    /**
     * Visible at first and hidden by launchApp 3000 ms after initData, at the moment
     * lly_top_content is made visible.
     */
    @ViewInject(R.id.lly_wcm_bg) LinearLayout lly_wcm_bg;
    @ViewInject(R.id.lly_top_content) LinearLayout lly_top_content;
    private String mPushCode;

    @Override
    protected void initData() {
        // The no-argument Handler binds to the UI thread that runs initData, so launchApp later
        // runs there and may change view visibility.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                launchApp();
            }
        }, 3000);

        mContext = this;
        JPushInterface.init(getApplicationContext());
        // The presenter is built with this view. mPresenter is assigned only in setPresenter, and
        // startHtppDtata dereferences it.
        new HomePresenterImp(mContext, this);
        FragmentManager fm = getSupportFragmentManager();
        // On recreation the fragment manager has already restored the tabs, so they are reused.
        if (fm.findFragmentByTag("tab_home") != null) {
            mHomeFragment = (HomeFragment) fm.findFragmentByTag("tab_home");
            mExpertsFragment = (ExpertsFragment) fm.findFragmentByTag("tab_experts");
            mJTFragment = (ClassFragment) fm.findFragmentByTag("tab_class");
            mBbsFragment = (BBSFragment) fm.findFragmentByTag("tab_bbs");
            mMyFragment = (MyFragment) fm.findFragmentByTag("tab_my");
            return;
        }
        // First launch: all five tabs are added to the same container under the tags looked up
        // above, so a recreated activity finds them again.
        mHomeFragment = new HomeFragment();
        mExpertsFragment = new ExpertsFragment();
        mJTFragment = new ClassFragment();
        mBbsFragment = new BBSFragment();
        mMyFragment = new MyFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.flyt_main, mHomeFragment, "tab_home");
        transaction.add(R.id.flyt_main, mExpertsFragment, "tab_experts");
        transaction.add(R.id.flyt_main, mJTFragment, "tab_class");
        transaction.add(R.id.flyt_main, mBbsFragment, "tab_bbs");
        transaction.add(R.id.flyt_main, mMyFragment, "tab_my");
        // Only the home tab starts visible; the radio handlers later change which tab is shown.
        transaction.show(mHomeFragment);
        transaction.hide(mExpertsFragment);
        transaction.hide(mJTFragment);
        transaction.hide(mBbsFragment);
        transaction.hide(mMyFragment);
        transaction.commit();
    }

    @Override
    protected void setListener() {
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Radio ids map to showPage indexes 0 to 4; any other id changes nothing.
                switch (checkedId) {
                    case R.id.rb_zhiyuan:
                        showPage(0);
                        break;
                    case R.id.rb_zhuanjia:
                        showPage(1);
                        break;
                    case R.id.rb_jiangtang:
                        showPage(2);
                        break;
                    case R.id.rb_bbs:
                        showPage(3);
                        break;
                    case R.id.rb_user:
                        showPage(4);
                        break;
                }
            }
        });
        // Location starts only after the tab listener is set, as the last setup step.
        requestLocation();
    }

    public void requestLocation(){
        startLocation(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null fix is ignored and the location client keeps running until a non-null one
                // arrives.
                if (bdLocation != null) {
                    LocationData locationData = new LocationData(bdLocation.getLongitude(), bdLocation.getLatitude(),
                            bdLocation.getRadius(),
                            bdLocation.getAddrStr(),
                            bdLocation.getCity(),
                            bdLocation.getProvince());
                    // Stopping and unregistering here means only the first usable fix is
                    // processed.
                    stopLocation();
                    String province = bdLocation.getProvince();
                    if (!TextUtils.isEmpty(province)) {
                        // If the province is empty, mProvinceName keeps its earlier value, which
                        // is null on the first fix, and that value is stored in locationData.
                        mProvinceName = province.replace("省", "");
                    }
                    locationData.setProvince(mProvinceName);
                    // Other screens can read this fix from the file cache under this key.
                    mFileCache.put("BDLOCATION_DATA", locationData);
                    // State code 200 carries the location to EventBus subscribers, posted on the
                    // default bus.
                    StateType baseModel = new StateType(200);
                    baseModel.setData(locationData);
                    EventBus.getDefault().post(baseModel);
                    // The address-detail request is sent only after mProvinceName has been set
                    // from this fix.
                    startHtppDtata();
                }
            }
        });
    }

    /**
     * Hides all five tabs and then shows one in a single transaction, so exactly one is visible. A
     * pos outside 0 to 4 leaves every tab hidden.
     */
    private void showPage(int pos) {
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mHomeFragment);
        transaction.hide(mExpertsFragment);
        transaction.hide(mJTFragment);
        transaction.hide(mBbsFragment);
        transaction.hide(mMyFragment);
        switch (pos) {
            case 0:
                transaction.show(mHomeFragment);
                break;
            case 1:
                transaction.show(mExpertsFragment);
                break;
            case 2:
                transaction.show(mJTFragment);
                break;
            case 3:
                transaction.show(mBbsFragment);
                break;
            case 4:
                transaction.show(mMyFragment);
                break;
        }

        transaction.commit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        String rid = JPushInterface.getRegistrationID(getApplicationContext());
        if (!TextUtils.isEmpty(rid)) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared with HomeAddressActivity.INTENT_CODE and requestCode is not
        // checked. The address goes to the experts tab only when both it and the tab exist.
        if (data != null && resultCode == HomeAddressActivity.INTENT_CODE) {
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("INTENT_CODE_OBJ_NAME");
            if(addressInfo != null && mExpertsFragment != null){
                mExpertsFragment.setAddress(addressInfo);
            }
        }
    }

    /**
     * Reveals the main content and hides the cover layout.
     */
    private void launchApp() {
        lly_top_content.setVisibility(View.VISIBLE);
        lly_wcm_bg.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press exit, traced: a press at 10000 ms toasts and stores 10000. A press at 11500
        // gives a difference of 1500, which is 2000 or less, so the app exits. A press at 12500
        // instead gives 2500, so it toasts again and returns true to consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = new Date().getTime();
            if (currentTime - mPreTime > TWO_SECOND) {
                ToastUtil.TextToast(mContext, "再按一次退出");
                mPreTime = currentTime;
                return true;
            } else {
                finish();
                // finish alone would leave the process alive; killing it ends it right after.
                Process.killProcess(Process.myPid());
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(DataListBean baseBean, int code) {

    }

    /**
     * Any non-null result is cast to AddressInfo whatever the code, so this view expects only the
     * address-detail response here. It is cached under "BD_ADDRESS_DETILE".
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (baseBean != null) {
            AddressInfo dataPo = (AddressInfo) baseBean;
            mFileCache.put("BD_ADDRESS_DETILE", dataPo);
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHtppDtata() {
        // Builds the request from the stripped province name, which may be null, and tags it with
        // PresenterUtil.ADDRESS_DETILE so the reply can be told apart.
        AddressDetailRequestBean addressRequestBean = new AddressDetailRequestBean();
        addressRequestBean.setLikeName(mProvinceName);
        mPresenter.requestHtppDtata(addressRequestBean, PresenterUtil.ADDRESS_DETILE);
    }
}
