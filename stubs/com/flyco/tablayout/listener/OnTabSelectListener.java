// Stand-in for FlycoTabLayout's OnTabSelectListener (the library is not served), with the app's extra callbacks.
package com.flyco.tablayout.listener;

import android.widget.LinearLayout;

public interface OnTabSelectListener {

    /** A tab other than the current one was tapped and is now selected. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);

    /** The current tab was tapped again; tabView is that tab's view (its first child holds title and icon). */
    void onTabReselect(int position, LinearLayout tabView);

    /** Any tap on a tab, before onTabSelect / onTabReselect. */
    void onTabOnChick(int position);
}
