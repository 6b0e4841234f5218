/*
 * Adapts a tab title and two icon ids to FlycoTabLayout's CustomTabEntity interface, so a tab
 * layout can read each tab through the interface getters.
 */
package com.drasanix.app.model.entity.classes.video;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabBeana implements CustomTabEntity {
    public String title;
    public int selectedIcon;
    public int unSelectedIcon;

    public TabBeana(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * The title-only constructor leaves both icon ids at the int default 0, which the icon getters
     * then return.
     */
    public TabBeana(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public boolean isTabIcoShow() {
        return false;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}
