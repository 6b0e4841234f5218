/*
 * Carries one boolean interest flag on top of BaseBean; it reads false until setIsInterest stores
 * true.
 */
package com.drasanix.app.model.entity.home.major;

import com.common.library.base.BaseBean;

public class MajorFollowPro extends BaseBean {


    private boolean isInterest;

    /**
     * The getter keeps the field name after the is prefix, giving isIsInterest.
     */
    public boolean isIsInterest() {
        return isInterest;
    }

    public void setIsInterest(boolean isInterest) {
        this.isInterest = isInterest;
    }
}
