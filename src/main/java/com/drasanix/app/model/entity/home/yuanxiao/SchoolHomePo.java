/*
 * Wraps one list of SchoolHomeBean items; the list stays null until setList is called.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.common.library.base.BaseBean;

import java.util.List;

public class SchoolHomePo extends BaseBean {

    private List<SchoolHomeBean> list;

    public List<SchoolHomeBean> getList() {
        return list;
    }

    public void setList(List<SchoolHomeBean> list) {
        this.list = list;
    }


}
