/*
 * Wraps a list of AchievementBean score records in one field, which stays null until setList is
 * called.
 */
package com.drasanix.app.model.entity.home.achievement;

import com.common.library.base.BaseBean;

import java.util.List;

public class AchievementPo extends BaseBean{
    private List<AchievementBean> list;

    public List<AchievementBean> getList() {
        return list;
    }

    public void setList(List<AchievementBean> list) {
        this.list = list;
    }
}
