/*
 * Shows a "my follows" screen where a three-tab strip switches between school, major and expert
 * fragments stacked in one frame. initData creates the tab entries from the title array, adds all
 * three fragments to the frame in a single transaction and shows only the school one. Each tab
 * selection then calls showPage, which hides all three and shows the fragment for the selected
 * position. The click and reselect callbacks are empty, so tab selection is the only interaction
 * handled here.
 */
package com.drasanix.app.ui.activity.mine.attention;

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
import com.drasanix.app.ui.fragment.mine.attention.ExpertFragment;
import com.drasanix.app.ui.fragment.mine.attention.MajorFragment;
import com.drasanix.app.ui.fragment.mine.attention.SchoolFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Function:我的关注
 */
@ContentView(R.layout.activity_my_attention)
public class MyAttentionActivity extends BaseFragmentActivity implements OnTabSelectListener {

    @ViewInject(R.id.title_tab)
    CommonTabLayout title_tab;
    @ViewInject(R.id.frame)
    FrameLayout frame;
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    private FragmentActivity mContext;
    private ArrayList<CustomTabEntity> tabList;
    private String[] titles;
    private SchoolFragment schoolFragment;//院校
    private MajorFragment majorFragment;//专业
    private ExpertFragment expertFragment;//专家
    private FragmentTransaction transaction;
    private FragmentManager supportFragmentManager;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText("我的关注");
        tabList = new ArrayList<>();
        // Array order sets the tab positions: 0 schools, 1 majors, 2 experts. The cases in
        // showPage depend on this order.
        titles = new String[]{"院校", "专业", "专家"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(this);
        schoolFragment = new SchoolFragment();//院校
        majorFragment = new MajorFragment();//专业
        expertFragment = new ExpertFragment();//专家
        supportFragmentManager = getSupportFragmentManager();
        // A single transaction adds all three fragments and sets the initial visibility, so the
        // first frame drawn shows only the school fragment.
        transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.frame, schoolFragment);
        transaction.add(R.id.frame, majorFragment);
        transaction.add(R.id.frame, expertFragment);
        transaction.show(schoolFragment);
        transaction.hide(majorFragment);
        transaction.hide(expertFragment);
        transaction.commit();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
        // No view ids are handled, so clicks routed here have no effect.
        switch (id) {
        }
    }

    @Override
    public void onTabSelect(int position) {
        showPage(position);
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

    private void showPage(int pos) {
        // A new transaction is needed per switch because the earlier one has already been
        // committed.
        transaction = supportFragmentManager.beginTransaction();
        // All three are hidden before one is shown, so exactly one stays visible for positions 0
        // to 2. Any other position leaves none visible.
        transaction.hide(schoolFragment);
        transaction.hide(majorFragment);
        transaction.hide(expertFragment);
        switch (pos) {
            case 0:
                transaction.show(schoolFragment);
                break;
            case 1:
                transaction.show(majorFragment);
                break;
            case 2:
                transaction.show(expertFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }
}
