/*
 * One row of the expert list: id, name, portrait URL, description and a follow flag. It repeats
 * fields of ExpertDetailPro, but its flag is named isInterest where the detail and video expert
 * types use is_interest.
 */
package com.drasanix.app.model.entity.experts.list;

import com.common.library.base.BaseBean;

/**
 * 专家列表的一项
 */
public class ExpertsInfo extends BaseBean {

    private String uuid;
    private String name;
    private String headImgUrl;
    private String description;
    private boolean isInterest;// 当前用户是否已关注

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

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Under JavaBeans rules isIsInterest() maps to the property isInterest, the field's own name.
     */
    public boolean isIsInterest() {
        return isInterest;
    }

    public void setIsInterest(boolean isInterest) {
        this.isInterest = isInterest;
    }
}
