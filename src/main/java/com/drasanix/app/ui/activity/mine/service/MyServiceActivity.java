/*
 * Hosts a three-tab screen where the order, video and appointment fragments share one container
 * and one of them is visible at a time. initData builds the tab entries and creates the three
 * fragments. It adds all of them to the frame in a single transaction, with only the first shown.
 * The activity is its own tab listener, so a selection goes through onTabSelect to showPage, which
 * changes which fragment is visible. Fragments are added once and only shown or hidden afterwards,
 * so a hidden one is kept rather than recreated.
 */
package com.drasanix.app.ui.activity.mine.service;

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
import com.drasanix.app.ui.fragment.mine.service.OrderFragment;
import com.drasanix.app.ui.fragment.mine.service.PointmentFragment;
import com.drasanix.app.ui.fragment.mine.service.VideoFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
*我的服务
* */
@ContentView(R.layout.activity_my_service)
public class MyServiceActivity extends BaseFragmentActivity implements OnTabSelectListener {

    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    private FragmentActivity mContext;
    private String[] titles;
    private FragmentManager supportFragmentManager;
    /**
     * Reassigned to a new transaction before each use, because a FragmentTransaction that has been
     * committed cannot be committed again.
     */
    private FragmentTransaction transaction;
    private OrderFragment orderFragment;
    private VideoFragment videoFragment;

    @ViewInject(R.id.frame)
    FrameLayout frame;

    @ViewInject(R.id.title_tab)
    CommonTabLayout title_tab;

    private ArrayList<CustomTabEntity> tabList;
    private PointmentFragment pointmentFragment;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText("我的服务");

        tabList = new ArrayList<CustomTabEntity>();
        // The position of each title is the tab index that showPage maps to a fragment: 0 is
        // orders, 1 is video and 2 is appointments.
        titles = new String[]{"订单", "视频", "预约"};
        for (int i=0;i<titles.length;i++){
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(this);
        orderFragment = new OrderFragment();
        videoFragment = new VideoFragment();
        pointmentFragment = new PointmentFragment();
        supportFragmentManager = mContext.getSupportFragmentManager();
        transaction = supportFragmentManager.beginTransaction();
        // All three fragments go into the same container, and show and hide, not replace, decide
        // which one is on screen.
        transaction.add(R.id.frame,orderFragment);
        transaction.add(R.id.frame,videoFragment);
        transaction.add(R.id.frame,pointmentFragment);
        transaction.show(orderFragment);
        transaction.hide(videoFragment);
        transaction.hide(pointmentFragment);
        transaction.commit();
    }



    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onTabSelect(int position) {
        showPage(position);//显示页码
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onTabReselect(int position, LinearLayout imageView) {

    }

    @Override
    public void onTabOnChick(int position) {

    }

    /**
     * Hides all three fragments first and then shows only the one for pos, so at most one remains
     * visible. For example, pos 1 leaves only the video fragment shown. A pos outside 0 to 2 falls
     * to default and leaves all three hidden.
     */
    private void showPage(int pos) {
        transaction = supportFragmentManager.beginTransaction();
        transaction.hide(orderFragment);
        transaction.hide(videoFragment);
        transaction.hide(pointmentFragment);
        switch (pos) {
            case 0:
                transaction.show(orderFragment);
                break;
            case 1:
                transaction.show(videoFragment);
                break;
            case 2:
                transaction.show(pointmentFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }
}
