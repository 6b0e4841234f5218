/*
 * Wraps the province list under the key list; the getter returns the stored list itself, which is
 * null when unset.
 */
package com.drasanix.app.model.entity.home;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 全部省份
 */
public class HomeAddressPro extends BaseBean {

    private List<AddressInfo> list;

    public List<AddressInfo> getList() {
        return list;
    }

    public void setList(List<AddressInfo> list) {
        this.list = list;
    }
}
