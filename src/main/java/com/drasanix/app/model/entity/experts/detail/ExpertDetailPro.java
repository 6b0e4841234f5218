/*
 * Expert detail as returned to the client: name, portrait URL, follow flag, description and three
 * lists. The lists are stored and returned as they are, with no null-to-empty conversion here, so
 * a reader still has to handle null if a list is missing from the data.
 */
package com.drasanix.app.model.entity.experts.detail;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 专家详情. 三个列表为空时也要给出空列表
 */
public class ExpertDetailPro extends BaseBean {

    private String name;
    private String headImgUrl;
    private boolean is_interest;// 当前用户是否已关注
    private String description;
    private List<DetailDescriptionInfo> descriptionFiles;// 简介文件
    /**
     * Which of the two DetailServiceInfo lists an item came from is known only by the getter that
     * returned it.
     */
    private List<DetailServiceInfo> services;// 服务
    private List<DetailServiceInfo> cases;// 案例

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

    /**
     * Under JavaBeans naming isIs_interest() gives the property is_interest, the field's name and
     * the same name used in VideoExpertInfo.
     */
    public boolean isIs_interest() {
        return is_interest;
    }

    public void setIs_interest(boolean is_interest) {
        this.is_interest = is_interest;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<DetailDescriptionInfo> getDescriptionFiles() {
        return descriptionFiles;
    }

    public void setDescriptionFiles(List<DetailDescriptionInfo> descriptionFiles) {
        this.descriptionFiles = descriptionFiles;
    }

    public List<DetailServiceInfo> getServices() {
        return services;
    }

    public void setServices(List<DetailServiceInfo> services) {
        this.services = services;
    }

    public List<DetailServiceInfo> getCases() {
        return cases;
    }

    public void setCases(List<DetailServiceInfo> cases) {
        this.cases = cases;
    }
}
