/*
 * A province as an id and a name; HomeAddressPro wraps a list of these as its only field.
 */
package com.drasanix.app.model.entity.home;

import com.common.library.base.BaseBean;

/**
 * 省份. 放进 Intent 和文件缓存, BaseBean 已可序列化
 */
public class AddressInfo extends BaseBean {

    private String uuid;// 省份id
    private String name;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
