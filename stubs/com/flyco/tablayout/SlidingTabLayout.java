// Stand-in for FlycoTabLayout's SlidingTabLayout (the library is not served): scrollable tabs bound to a
// support ViewPager, titled by the adapter's getPageTitle.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends BaseTabLayout {

    private ViewPager mViewPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The pager's adapter must be set first: one tab per page, titled by getPageTitle. */
    public void setViewPager(ViewPager vp) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        PagerAdapter adapter = vp.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setTabTitles(titles);
        vp.addOnPageChangeListener(mPageListener);
        setCurrentTab(count == 0 ? 0 : vp.getCurrentItem());
    }

    @Override
    void selectByClick(int position) {
        super.selectByClick(position);
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }
}
