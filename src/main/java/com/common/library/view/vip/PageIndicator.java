/*
 * Page-change listener interface that binds to a ViewPager, optionally at a starting page, selects
 * items, accepts another listener and refreshes.
 */
package com.common.library.view.vip;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    
    void setViewPager(ViewPager view);
    void setViewPager(ViewPager view, int initialPosition);
    void setCurrentItem(int item);
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    void notifyDataSetChanged();
}
