/*
 * Wraps a list of OpenSchoolBean rows; getList returns null until setList runs and otherwise
 * returns the stored list itself.
 */
package com.drasanix.app.model.entity.home.major.detail.openschool;

import com.common.library.base.BaseBean;

import java.util.List;

public class OpenSchoolPro extends BaseBean {

    private List<OpenSchoolBean> list;

    public List<OpenSchoolBean> getList() {
        return list;
    }

    public void setList(List<OpenSchoolBean> list) {
        this.list = list;
    }
}
