/*
 * Interface giving an icon resource id and text color per index, plus a count.
 */
package com.common.library.view.vip;

public interface IconPagerAdapter {
    int getIconResId(int index);
    int getTextColor(int index);

    int getCount();
}
