/*
 * Holds a user's followed items as three typed lists: schools, majors and experts. Only the list
 * matching the request's followType is expected to be filled, so the other two getters return null
 * when never set.
 */
package com.drasanix.app.model.entity.mine.attention;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 按 followType 返回其中一个列表
 */
public class AttentionListPro extends BaseBean {
    private List<SchoolListInfo> school;
    private List<MajorListInfo> major;
    private List<ExpertListInfo> expert;

    public List<SchoolListInfo> getSchool() {
        return school;
    }

    public void setSchool(List<SchoolListInfo> school) {
        this.school = school;
    }

    public List<MajorListInfo> getMajor() {
        return major;
    }

    public void setMajor(List<MajorListInfo> major) {
        this.major = major;
    }

    public List<ExpertListInfo> getExpert() {
        return expert;
    }

    public void setExpert(List<ExpertListInfo> expert) {
        this.expert = expert;
    }
}
