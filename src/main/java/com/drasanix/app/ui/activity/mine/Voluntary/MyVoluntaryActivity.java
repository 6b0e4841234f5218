/*
 * Shows a two-tab screen where a tab strip switches between a volunteer-list fragment and an
 * admission-probability report fragment that share one frame, plus a right-hand title button that
 * opens an address picker. initData builds the tab entries, adds both fragments to the frame once
 * and shows the first. After that, onTabSelect goes through showPage, which hides both fragments
 * and shows the one for the chosen position. The picker's answer comes back in onActivityResult,
 * which puts the chosen address name into the right-hand button.
 */
package com.drasanix.app.ui.activity.mine.Voluntary;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.classes.TabBean;
import com.drasanix.app.model.entity.home.AddressInfo;
import com.drasanix.app.ui.activity.home.HomeAddressActivity;
import com.drasanix.app.ui.fragment.mine.voluntary.AcceptRateFragment;
import com.drasanix.app.ui.fragment.mine.voluntary.VoluntaryFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Function:我的志愿表
 */
@ContentView(R.layout.activity_my_voluntary)
public class MyVoluntaryActivity extends BaseFragmentActivity implements OnTabSelectListener {

    @ViewInject(R.id.title_tab)
    CommonTabLayout title_tab;
    @ViewInject(R.id.frame)
    FrameLayout frame;
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @ViewInject(R.id.tv_right)
    TextView tv_right;

    private FragmentActivity mContext;
    private ArrayList<CustomTabEntity> tabList;
    private String[] titles;
    private VoluntaryFragment voluntaryFragment;
    private AcceptRateFragment acceptRateFragment;
    /**
     * Reassigned on every page switch, because a FragmentTransaction can be committed only once
     * and so each switch needs a fresh one.
     */
    private FragmentTransaction transaction;
    private FragmentManager supportFragmentManager;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText("我的志愿表");
        tabList = new ArrayList<>();
        // The order of these titles fixes the tab positions: 0 is the volunteer list and 1 is the
        // probability report, and the case numbers in showPage must match.
        titles = new String[]{"志愿表", "录取概率报告"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(this);
        acceptRateFragment = new AcceptRateFragment();//录取概率
        voluntaryFragment = new VoluntaryFragment();//志愿表
        supportFragmentManager = getSupportFragmentManager();
        transaction = supportFragmentManager.beginTransaction();
        // Both fragments are added to the same container up front, so switching tabs only toggles
        // their visibility and each keeps its state instead of being recreated.
        transaction.add(R.id.frame, voluntaryFragment);
        transaction.add(R.id.frame, acceptRateFragment);
        transaction.show(voluntaryFragment);
        transaction.hide(acceptRateFragment);
        transaction.commit();
    }

    @Override
    protected void setListener() {
        // Only the right-hand title view is wired here, so onClick only ever receives its id.
        tv_right.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.tv_right:
                Intent intent = new Intent(mContext, HomeAddressActivity.class);
                // The extra passes address type 1 to the picker. Request code 500 is never checked
                // in onActivityResult, which filters on the result code instead.
                intent.putExtra("INTENT_CODE_ADDRESS_TYPE", 1);
                startActivityForResult(intent, 500);
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        showPage(position);
    }

    /**
     * Reselecting the tab that is already shown does nothing.
     */
    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabReselect(int position, LinearLayout imageView) {

    }

    @Override
    public void onTabOnChick(int position) {

    }

    private void showPage(int pos) {
        transaction = supportFragmentManager.beginTransaction();
        // Both are hidden first so that at most one is visible afterwards. A position other than 0
        // or 1 leaves both hidden.
        transaction.hide(acceptRateFragment);
        transaction.hide(voluntaryFragment);
        switch (pos) {
            case 0:
                transaction.show(voluntaryFragment);
                break;
            case 1:
                transaction.show(acceptRateFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //点击选择地址回调
        if (data != null) {
            // The picker reports a choice through a result code equal to
            // HomeAddressActivity.INTENT_CODE. Any other code, or null data such as when the user
            // backs out, leaves the button text unchanged.
            if (resultCode == HomeAddressActivity.INTENT_CODE) {
                AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("INTENT_CODE_OBJ_NAME");
                // A missing extra is skipped, so the button keeps its previous text.
                if (addressInfo != null) {
                    tv_right.setText(addressInfo.getName());
                    mProvinceId = addressInfo.getUuid();
                }
            }
        }
    }
}
