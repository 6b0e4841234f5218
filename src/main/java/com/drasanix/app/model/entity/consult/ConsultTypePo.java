/*
 * Holds the list of ConsultTypeBean entries with no paging metadata. The list is null until
 * setList is called.
 */
package com.drasanix.app.model.entity.consult;

import com.common.library.base.BaseBean;

import java.util.List;

public class ConsultTypePo extends BaseBean{

    private List<ConsultTypeBean> list;

    public List<ConsultTypeBean> getList() {
        return list;
    }

    public void setList(List<ConsultTypeBean> list) {
        this.list = list;
    }

}
