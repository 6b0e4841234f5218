/*
 * Wraps a list of CntactInfo for serialization. The list is null until setList is called, so
 * readers must check it.
 */
package com.drasanix.app.model.entity.experts.contact;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class ContactPro extends BaseBean implements Serializable {

    private List<CntactInfo> list;

    public List<CntactInfo> getList() {
        return list;
    }

    public void setList(List<CntactInfo> list) {
        this.list = list;
    }
}
