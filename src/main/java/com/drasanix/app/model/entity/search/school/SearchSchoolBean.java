/*
 * One school found by search. It is Serializable and holds the school's id and title, plus the
 * search key used for history entries.
 */
package com.drasanix.app.model.entity.search.school;

import java.io.Serializable;

/**
 * 搜索到的院校, 历史记录只带 search_key
 */
public class SearchSchoolBean implements Serializable {
    private String schoolId;
    private String schoolTitle;
    /**
     * Snake_case, unlike the other two fields. For a history entry, schoolId and schoolTitle stay
     * null.
     */
    private String search_key;

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolTitle() {
        return schoolTitle;
    }

    public void setSchoolTitle(String schoolTitle) {
        this.schoolTitle = schoolTitle;
    }

    public String getSearch_key() {
        return search_key;
    }

    public void setSearch_key(String search_key) {
        this.search_key = search_key;
    }
}
