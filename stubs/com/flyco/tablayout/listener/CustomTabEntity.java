// Stand-in for FlycoTabLayout's CustomTabEntity (the library is not served): one tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** Whether the tab shows its icon next to the title. */
    boolean isTabIcoShow();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
