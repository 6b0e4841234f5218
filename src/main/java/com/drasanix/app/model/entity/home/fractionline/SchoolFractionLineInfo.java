/*
 * One school in the score-line list, with id, title, logo URL and tags, serializable without
 * BaseBean.
 */
package com.drasanix.app.model.entity.home.fractionline;

import java.io.Serializable;

/**
 * 分数线学校列表的一项
 */
public class SchoolFractionLineInfo implements Serializable {

    private String schoolId;
    private String schoolTitle;
    private String schoolLogo;
    /**
     * Kept as raw text, so it must be parsed as a JSON array before use; for example ["A","B"]
     * gives two tags, and a null or malformed value would fail that parse.
     */
    private String schoolTag;// 标签, JSON 字符串数组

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

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getSchoolTag() {
        return schoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        this.schoolTag = schoolTag;
    }
}
