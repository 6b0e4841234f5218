/*
 * Wraps a HomeInfo list, which is null until set.
 */
package com.drasanix.app.model.entity.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class HomeInfoPo extends BaseBean implements Serializable {

    private List<HomeInfo> List;

    public java.util.List<HomeInfo> getList() {
        return List;
    }

    /**
     * The parameter is a lowercase list, so assigning to the field List needs no this qualifier.
     */
    public void setList(java.util.List<HomeInfo> list) {
        List = list;
    }
}
