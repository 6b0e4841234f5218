/*
 * One major found by search. It is Serializable and holds the id, title and a selection flag.
 */
package com.drasanix.app.model.entity.search.major;

import java.io.Serializable;

/**
 * 搜索到的专业, show 为 true 时热门标签选中
 */
public class SearchMajorBean implements Serializable {
    private String majorId;
    private String majorTitle;
    /**
     * Primitive boolean that defaults to false, so a new entry starts unselected until
     * setShow(true) is called.
     */
    private boolean show;

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
