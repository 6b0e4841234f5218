/*
 * Builds a two-tab pager screen showing CallBreifChapterFragment and RecentNewsFragment, labelled
 * by a parallel titles array. It uses the same layout as CollegeTipsActivity, with a share button
 * added in the title bar. initData turns the right-hand slot into an image button with the share
 * icon and hides the text variant. setListener registers the activity as that button's click
 * listener, and onClick builds a ShareInfo from fixed literal values and hands it to shareView.
 * The tab callbacks are empty.
 */
package com.drasanix.app.ui.activity.home.enroll;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.share.ShareInfo;
import com.drasanix.app.ui.activity.adapter.ConsultAdapter;
import com.drasanix.app.ui.fragment.self.CallBreifChapterFragment;
import com.drasanix.app.ui.fragment.self.RecentNewsFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_self_enroll)
public class SelfEnrollActivity extends BaseFragmentActivity implements OnTabSelectListener {

    private Context mContext;
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;
    @ViewInject(R.id.title_tab)
    SlidingTabLayout title_tab;
    @ViewInject(R.id.viewpager)
    ViewPager viewpager;
    @ViewInject(R.id.ib_right)
    ImageButton ib_right;
    @ViewInject(R.id.tv_right)
    TextView tv_right;
    private ArrayList<Fragment> fragmentList;
    private String[] titles;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText(getString(R.string.self_enroll));
        fragmentList = new ArrayList<>();
        // Titles follow the order in which fragments are added below: index 0 labels
        // CallBreifChapterFragment and index 1 labels RecentNewsFragment.
        titles = new String[]{getString(R.string.enroll_rules), getString(R.string.rcent_news)};
        CallBreifChapterFragment breifChapterFragment = new CallBreifChapterFragment();
        RecentNewsFragment newsFragment = new RecentNewsFragment();
        fragmentList.add(breifChapterFragment);
        fragmentList.add(newsFragment);
        ConsultAdapter mAdapter = new ConsultAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(mAdapter);
        title_tab.setViewPager(viewpager);
        // Only the icon button is left visible in the right-hand slot; tv_right is hidden.
        ib_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        ib_right.setImageResource(R.mipmap.icon_share);

    }

    @Override
    protected void setListener() {
        // Without this registration, onClick never sees the R.id.ib_right case and the share
        // button does nothing.
        ib_right.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.ib_right:
                // Every press shares the same fixed content, title, link and image, regardless of
                // which tab is showing.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setContent("内容");
                shareInfo.setTitle("标题");
                shareInfo.setUrl("https://www.baidu.com/");
                shareInfo.setImage("http://img1.mm131.com/pic/2723/1.jpg");
                shareView(shareInfo);
                break;
            default:
                break;
        }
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
