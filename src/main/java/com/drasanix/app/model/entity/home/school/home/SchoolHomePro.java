/*
 * Result data for a school's home page. It holds the school's id, title and tag, a follow flag,
 * and four int counts: fitNumber, probabilityNumbser, riskNumber and planNumber. It also holds a
 * list of SchoolImageListBean images. Everything is plain field storage through getters and
 * setters. The class is Serializable, so passing it whole needs every image bean to be
 * Serializable too.
 */
package com.drasanix.app.model.entity.home.school.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 *  学校首页返回结果资料
 */
public class SchoolHomePro extends BaseBean implements Serializable {

    private int fitNumber;
    private String schoolId;
    private String schoolTitle;
    private String schoolTag;
    /**
     * isFollow has two accessor pairs, isFollow/setFollow and isIsFollow/setIsFollow, and both
     * read and write this one field. A value set through either pair is seen by both, and bean
     * introspection sees two properties, follow and isFollow.
     */
    private boolean  isFollow;
    private int  probabilityNumbser;
    private int riskNumber;
    private int planNumber;
    /**
     * schoolImageList stays null until it is set, so check it before iterating.
     */
    private List<SchoolImageListBean> schoolImageList;

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getSchoolTag() {
        return schoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        this.schoolTag = schoolTag;
    }

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getProbabilityNumbser() {
        return probabilityNumbser;
    }

    public void setProbabilityNumbser(int probabilityNumbser) {
        this.probabilityNumbser = probabilityNumbser;
    }

    public String getSchoolTitle() {
        return schoolTitle;
    }

    public void setSchoolTitle(String schoolTitle) {
        this.schoolTitle = schoolTitle;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public int getFitNumber() {
        return fitNumber;
    }

    public void setFitNumber(int fitNumber) {
        this.fitNumber = fitNumber;
    }

    public int getRiskNumber() {
        return riskNumber;
    }

    public void setRiskNumber(int riskNumber) {
        this.riskNumber = riskNumber;
    }

    public int getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(int planNumber) {
        this.planNumber = planNumber;
    }

    public List<SchoolImageListBean> getSchoolImageList() {
        return schoolImageList;
    }

    public void setSchoolImageList(List<SchoolImageListBean> schoolImageList) {
        this.schoolImageList = schoolImageList;
    }
}
