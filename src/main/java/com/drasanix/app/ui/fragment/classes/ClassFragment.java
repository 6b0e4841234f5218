/*
 * Hosts two child pages, the class plan list and the class video page, in one frame and switches
 * between them with a segment tab bar. initData creates both children and adds them in one
 * transaction. Tab selections then reach showPage, which only hides and shows them. The contact
 * icon is the one click handled, and it opens ExpertsContactActivity.
 */
package com.drasanix.app.ui.fragment.classes;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragment;
import com.drasanix.app.ui.activity.experts.ExpertsContactActivity;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 功    能： 讲堂
 */
@ContentView(R.layout.fragment_class)
public class ClassFragment extends BaseFragment implements OnTabSelectListener {

    /**
     * Reassigned in showPage because a committed FragmentTransaction cannot be committed again, so
     * each switch begins a new one.
     */
    FragmentTransaction transaction;
    @ViewInject(R.id.fragment_sort)
    SegmentTabLayout fragment_sort;
    @ViewInject(R.id.contact)
    ImageView contact;

    /**
     * The child fragment manager is set in initData, so showPage only works after initData has
     * run.
     */
    FragmentManager supportFragmentManager;

    private ClassPlanFragment classPlanFragment;
    private ClassVideoFragment classVideoFragment;

    private String[] titles;
    private ArrayList<Fragment> fragmentList;

    private FragmentActivity mContext;

    @Override
    public void initData() {
        mContext = getActivity();

        fragmentList = new ArrayList<>();

        contact.setOnClickListener(this);

        // The title order fixes the tab positions that showPage maps: 0 is the plan page and 1 is
        // the video page.
        titles = new String[]{"讲堂安排", "讲堂视频"};
        fragment_sort.setTabData(titles);
        fragment_sort.setOnTabSelectListener(this);

        classPlanFragment = new ClassPlanFragment();
        classVideoFragment = new ClassVideoFragment();

        supportFragmentManager = getChildFragmentManager();
        transaction = supportFragmentManager.beginTransaction();
        // Both children are added up front so that switching tabs only toggles visibility, and
        // each child keeps its loaded data instead of being rebuilt.
        transaction.add(R.id.frame, classPlanFragment);
        transaction.add(R.id.frame, classVideoFragment);

        // Plan is shown first to match the segment bar's initial tab at position 0.
        transaction.show(classPlanFragment);
        transaction.hide(classVideoFragment);
        transaction.commit();
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            // This is the only id handled; clicks on any other view fall through and do nothing.
            case R.id.contact:
                Intent contactIntent = new Intent(mContext, ExpertsContactActivity.class);
                contactIntent.putExtra("ExpertId", "");
                startActivity(contactIntent);
                break;
        }
    }

    @Override
    public void onTabSelect(int position) {
        showPage(position);
    }

    /**
     * Tapping the tab that is already selected does nothing, because the page is already visible.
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

    /**
     * Hides both children and then shows the chosen one. A position other than 0 or 1 leaves both
     * hidden, for example position 2 shows an empty frame.
     */
    private void showPage(int pos) {
        transaction = supportFragmentManager.beginTransaction();
        transaction.hide(classPlanFragment);
        transaction.hide(classVideoFragment);
        switch (pos) {
            case 0:
                transaction.show(classPlanFragment);
                break;
            case 1:
                transaction.show(classVideoFragment);
                break;
        }
        transaction.commit();
    }
}
