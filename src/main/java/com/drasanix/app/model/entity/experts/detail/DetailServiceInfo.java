/*
 * One service or case offered by an expert: id, name, image path and an int price. ExpertDetailPro
 * uses this same type for both its services list and its cases list, so the two cannot be told
 * apart by type.
 */
package com.drasanix.app.model.entity.experts.detail;

import com.common.library.base.BaseBean;

/**
 * 专家的服务或案例
 */
public class DetailServiceInfo extends BaseBean {

    private String uuid;
    private String name;
    private String headimgFilepath;
    private int price;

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

    public String getHeadimgFilepath() {
        return headimgFilepath;
    }

    public void setHeadimgFilepath(String headimgFilepath) {
        this.headimgFilepath = headimgFilepath;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
