/*
 * Wraps the message list in a BaseBean response; getList returns null until setList has been
 * called.
 */
package com.drasanix.app.model.entity.mine.message;

import com.common.library.base.BaseBean;

import java.util.List;

public class MyMessagePro extends BaseBean {
    private List<MyMessageBean> list;

    public List<MyMessageBean> getList() {
        return list;
    }

    public void setList(List<MyMessageBean> list) {
        this.list = list;
    }
}
