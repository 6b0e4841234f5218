/*
 * Presents the user's messages under three tabs, system, consultation and comment, each backed by
 * its own MyMessageFragment. initData builds one tab entry per title and, in the same loop, a
 * fragment whose arguments carry INTENT_REQUEST_CODE_MESSAGE_TYPE set to the tab index plus one.
 * It then adds all three fragments to the flyt_main container in one transaction, with only the
 * first shown. An anonymous listener passes tab selections to showPage, which switches visibility
 * without recreating any fragment.
 */
package com.drasanix.app.ui.activity.myuser;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.drasanix.app.R;
import com.drasanix.app.base.BaseFragmentActivity;
import com.drasanix.app.model.entity.classes.TabBean;
import com.drasanix.app.ui.fragment.mine.message.MyMessageFragment;

import java.util.ArrayList;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 我的消息
 */
@ContentView(R.layout.activity_my_message)
public class MyMessageActivity extends BaseFragmentActivity {

    private Context          mComtext;
    @ViewInject(R.id.title_tab)
    CommonTabLayout title_tab;
    private              ArrayList<CustomTabEntity> mTabList;
    private              String[]                   mTitles;
    /**
     * A new transaction is assigned before each use because a committed one cannot be committed
     * again.
     */
    public               FragmentTransaction        transaction;
    private MyMessageFragment mSystemMessageFragment;
    private              MyMessageFragment          mAboutMessageFragment;
    private              MyMessageFragment          mBbsMessageFragment;
    @Override
    protected void initData() {
        mComtext = this;
        mTabList = new ArrayList<CustomTabEntity>();
        tv_pagetitle.setText("我的消息");
        mTitles = new String[]{"系统消息", "咨询", "评论"};
        // The loop index decides both the tab position and which fragment field is set, so mTitles
        // must keep exactly three entries in this order. With fewer entries, a fragment field
        // stays null when the transaction below adds it.
        for (int i = 0; i < mTitles.length; i++) {
            mTabList.add(new TabBean(mTitles[i]));
            Bundle bundle=new Bundle();
            switch (i){
                case 0:
                    mSystemMessageFragment = new MyMessageFragment();
                    // Type values start at 1, one above the tab index: system is 1, consultation
                    // is 2 and comments is 3.
                    bundle.putInt("INTENT_REQUEST_CODE_MESSAGE_TYPE",1);
                    mSystemMessageFragment.setArguments(bundle);
                    //从activity传递到fragment的value值
                    break;
                case 1:
                    mAboutMessageFragment = new MyMessageFragment();
                    bundle.putInt("INTENT_REQUEST_CODE_MESSAGE_TYPE",2);
                    mAboutMessageFragment.setArguments(bundle);
                    break;
                case 2:
                    mBbsMessageFragment = new MyMessageFragment();
                    bundle.putInt("INTENT_REQUEST_CODE_MESSAGE_TYPE",3);
                    mBbsMessageFragment.setArguments(bundle);
                    break;
            }
        }
        title_tab.setTabData(mTabList);
        // Only onTabSelect acts; reselecting or clicking the current tab leaves the visible
        // fragment as it is.
        title_tab.setOnTabSelectListener(new OnTabSelectListener() {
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
        });

        transaction = getSupportFragmentManager().beginTransaction();//每一次用之前都必须有这句
        transaction.add(R.id.flyt_main, mSystemMessageFragment);
        transaction.add(R.id.flyt_main, mAboutMessageFragment);
        transaction.add(R.id.flyt_main, mBbsMessageFragment);
        transaction.show(mSystemMessageFragment);
        transaction.hide(mAboutMessageFragment);
        transaction.hide(mBbsMessageFragment);
        transaction.commit();
    }

    /**
     * 显示指定页签对应的页面
     *
     * @param pos 第几个页签
     */
    private void showPage(int pos) {
        // Hides every fragment and then shows the one for pos. For example, pos 2 leaves only the
        // comment fragment visible, and a pos with no matching case leaves all three hidden.
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mSystemMessageFragment);
        transaction.hide(mAboutMessageFragment);
        transaction.hide(mBbsMessageFragment);
        switch (pos) {
            case 0:
                transaction.show(mSystemMessageFragment);
                break;
            case 1:
                transaction.show(mAboutMessageFragment);
                break;
            case 2:
                transaction.show(mBbsMessageFragment);
                break;
        }
        transaction.commit();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

}
