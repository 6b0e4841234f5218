/*
 * Holds one tab's title, its selected and unselected icon resource ids and an icon-visibility
 * flag, and exposes them to FlycoTabLayout through CustomTabEntity.
 */
package com.drasanix.app.model.entity.classes;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabBean implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private boolean isShow;

    public TabBean(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /**
     * A title-only tab leaves both icon ids at 0, and isShow stays false until setShow is called.
     */
    public TabBean(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * This reads the same isShow flag as isShow() and setShow, so calling setShow(true) makes the
     * layout see the icon as shown.
     */
    @Override
    public boolean isTabIcoShow() {
        return isShow;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
