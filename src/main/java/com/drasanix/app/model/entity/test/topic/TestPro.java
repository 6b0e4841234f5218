/*
 * Wraps a list of test items; the list stays null until setList is called.
 */
package com.drasanix.app.model.entity.test.topic;

import com.common.library.base.BaseBean;

import java.util.List;

public class TestPro extends BaseBean {
    private List<TestListBean> list;

    public List<TestListBean> getList() {
        return list;
    }

    public void setList(List<TestListBean> list) {
        this.list = list;
    }
}
