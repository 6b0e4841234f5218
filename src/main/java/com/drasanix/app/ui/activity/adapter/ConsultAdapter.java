/*
 * Pager adapter that serves fragments from a list held by reference. The page count comes from the
 * fragment list. Titles come from a parallel array that the tab bar reads by page index.
 */
package com.drasanix.app.ui.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的碎片适配器: 第 i 页是 fragmentList 的第 i 个碎片, 标题是 titles[i] (标签栏读取)
 */
public class ConsultAdapter extends FragmentPagerAdapter {

    /**
     * Both references are stored as passed, not copied. Changing the list later needs
     * notifyDataSetChanged on this adapter to take effect.
     */
    private List<Fragment> mFragmentList;
    private String[] mTitles;

    public ConsultAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragmentList. getCount uses only the list,
        // so a shorter array throws ArrayIndexOutOfBoundsException here.
        return mTitles[position];
    }
}
