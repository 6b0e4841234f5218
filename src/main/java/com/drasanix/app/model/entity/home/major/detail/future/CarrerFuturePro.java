/*
 * Wraps a list of CarrerFutureBean entries; the list is null until setList runs, and getList hands
 * back that same list object.
 */
package com.drasanix.app.model.entity.home.major.detail.future;

import com.common.library.base.BaseBean;

import java.util.List;

public class CarrerFuturePro extends BaseBean {

    private List<CarrerFutureBean> list;

    public List<CarrerFutureBean> getList() {
        return list;
    }

    public void setList(List<CarrerFutureBean> list) {
        this.list = list;
    }
}
