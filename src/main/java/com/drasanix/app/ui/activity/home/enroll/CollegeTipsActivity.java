/*
 * Builds a three-tab screen in which a ViewPager pages between CollegeNewsFragment,
 * WillingTipsFragment and ExperienceFragment, with a SlidingTabLayout as the tab strip. The titles
 * array and fragmentList are parallel, so titles[i] labels fragmentList.get(i), and both go to
 * ConsultAdapter together. It uses the same layout resource as SelfEnrollActivity. Its tab and
 * click callbacks have empty bodies, so switching pages is handled by the tab layout and pager
 * alone.
 */
package com.drasanix.app.ui.activity.home.enroll;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.ui.activity.adapter.ConsultAdapter;
import com.drasanix.app.ui.fragment.enroll.CollegeNewsFragment;
import com.drasanix.app.ui.fragment.enroll.ExperienceFragment;
import com.drasanix.app.ui.fragment.enroll.WillingTipsFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_self_enroll)
public class CollegeTipsActivity extends BaseFragmentActivity implements OnTabSelectListener {

    private Context mContext;
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @ViewInject(R.id.title_tab)
    SlidingTabLayout title_tab;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    private ArrayList<Fragment> fragmentList;
    private String[] titles;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText(getString(R.string.college_tips));

        fragmentList = new ArrayList<>();
        // These three titles must stay in the same order as the fragments added below, or the tabs
        // show the wrong labels.
        titles = new String[]{getString(R.string.college_news), getString(R.string.willing_tips), getString(R.string.experience_talk)};
        CollegeNewsFragment collegeFragment = new CollegeNewsFragment();
        WillingTipsFragment willingFragment1 = new WillingTipsFragment();
        ExperienceFragment experienceFragment2 = new ExperienceFragment();
        fragmentList.add(collegeFragment);
        fragmentList.add(willingFragment1);
        fragmentList.add(experienceFragment2);
        ConsultAdapter mAdapter = new ConsultAdapter(getSupportFragmentManager(), fragmentList, titles);
        // The pager gets its adapter before setViewPager so the tab strip can read its pages and
        // titles.
        viewpager.setAdapter(mAdapter);
        title_tab.setViewPager(viewpager);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * All four tab callbacks are empty and change nothing when called.
     */
    @Override
    public void onTabSelect(int position) {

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
}
