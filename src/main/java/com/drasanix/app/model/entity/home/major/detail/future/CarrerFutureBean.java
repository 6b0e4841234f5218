/*
 * Describes one career direction for a major: an occupation name and a free-text description, both
 * plain strings on a BaseBean subclass.
 */
package com.drasanix.app.model.entity.home.major.detail.future;

import com.common.library.base.BaseBean;

/**
 * 专业的就业方向
 */
public class CarrerFutureBean extends BaseBean {

    private String name;// 职业
    private String description;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
