/*
 * Wraps a list of WishesInfo entries. getList returns the stored reference, which is null until
 * setList runs.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WishesInfoPo extends BaseBean implements Serializable {

    private List<WishesInfo> list;

    public List<WishesInfo> getList() {
        return list;
    }

    public void setList(List<WishesInfo> list) {
        this.list = list;
    }
}
