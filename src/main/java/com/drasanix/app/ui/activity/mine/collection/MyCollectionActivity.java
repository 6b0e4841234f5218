/*
 * Shows a "my collection" screen with three tabs (articles, videos, consultations) that switch
 * among three fragments sharing one frame. initData builds the tab entries, wires this activity as
 * the tab listener, adds all three fragments and leaves only the article fragment showing. Tab
 * selection goes through showPage, which hides every fragment and then shows the one for the
 * selected index. Reselect and click callbacks do nothing.
 */
package com.drasanix.app.ui.activity.mine.collection;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.classes.TabBean;
import com.drasanix.app.ui.fragment.mine.collection.ArticleFragment;
import com.drasanix.app.ui.fragment.mine.collection.ConsultFragment;
import com.drasanix.app.ui.fragment.mine.collection.VideoFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Function:我的收藏
 */
@ContentView(R.layout.activity_my_collecton)
public class MyCollectionActivity extends BaseFragmentActivity implements OnTabSelectListener {

    @ViewInject(R.id.ib_back)
    ImageButton ibBack;
    @ViewInject(R.id.title_tab)
    CommonTabLayout title_tab;
    @ViewInject(R.id.frame)
    FrameLayout frame;
    @ViewInject(R.id.tv_pagetitle)
    TextView tvPagetitle;

    private FragmentActivity mContext;
    private ArrayList<CustomTabEntity> tabList;
    private String[] titles;
    private ArticleFragment articleFragment;
    private VideoFragment videoFragment;
    private ConsultFragment consultFragment;
    private FragmentTransaction transaction;
    private FragmentManager supportFragmentManager;

    @Override
    protected void initData() {
        mContext = this;
        tvPagetitle.setText("我的收藏");
        tabList = new ArrayList<>();
        // Title order decides the tab indices: 0 articles, 1 videos, 2 consultations. showPage
        // maps the same indices to the fragments.
        titles = new String[]{"文章", "视频", "咨询"};
        for (int i = 0; i < titles.length; i++) {
            tabList.add(new TabBean(titles[i]));
        }
        title_tab.setTabData(tabList);
        title_tab.setOnTabSelectListener(this);
        articleFragment = new ArticleFragment();
        videoFragment = new VideoFragment();
        consultFragment = new ConsultFragment();
        // mContext is this activity, so this is the same fragment manager that
        // getSupportFragmentManager would return directly.
        supportFragmentManager = mContext.getSupportFragmentManager();
        transaction = supportFragmentManager.beginTransaction();
        // Adding all three once and then toggling hide and show keeps each fragment alive across
        // tab switches, instead of replacing and rebuilding them.
        transaction.add(R.id.frame, articleFragment);
        transaction.add(R.id.frame, videoFragment);
        transaction.add(R.id.frame, consultFragment);
        transaction.show(articleFragment);
        transaction.hide(videoFragment);
        transaction.hide(consultFragment);
        // The initial state is article visible and the other two hidden, which matches the tab
        // strip starting on index 0.
        transaction.commit();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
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
        // A committed transaction cannot be reused, so each switch starts a new one from the
        // stored manager.
        transaction = supportFragmentManager.beginTransaction();
        // Hiding all three first means exactly one is visible for indices 0 to 2, while an
        // unexpected index leaves the frame empty.
        transaction.hide(articleFragment);
        transaction.hide(videoFragment);
        transaction.hide(consultFragment);
        switch (pos) {
            case 0:
                transaction.show(articleFragment);
                break;
            case 1:
                transaction.show(videoFragment);
                break;
            case 2:
                transaction.show(consultFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }
}
