/*
 * Describes one school entry in a result list: counts, a tag, a follow flag, a type code, an
 * optional major and a list of WishesInfo. SchoolListPro collects these entries for one page. All
 * fields are plain values with accessors, so ints default to 0, the boolean to false and
 * references to null.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.common.library.base.BaseBean;
import com.drasanix.app.model.entity.home.wishes.WishesInfo;

import java.util.List;

public class SchoolListBean extends BaseBean{

    private String schoolTitle;
    private String schoolId;
    private int fitNumber;
    private int riskNumber;
    private int planNumber;
    private String schoolTag;
    private int probabilityNumbser;
    /**
     * Exposed through two accessor pairs, isFollow/setFollow and isIsFollow/setIsFollow, which
     * read and write this one field, so a write through either setter is seen by both getters.
     */
    private boolean isFollow;
    /**
     * An int here, whereas SchoolListRequestBean holds schoolType as a String, so moving the value
     * between them takes a conversion.
     */
    private int schooltype;
    private String majorName;
    private String majorId;
    /**
     * May stay null, because no constructor or setter here creates the list; code that iterates it
     * needs a null check.
     */
    private List<WishesInfo> mWishesInfoList;



    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public List<WishesInfo> getmWishesInfoList() {
        return mWishesInfoList;
    }

    public void setmWishesInfoList(List<WishesInfo> mWishesInfoList) {
        this.mWishesInfoList = mWishesInfoList;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public int getSchooltype() {
        return schooltype;
    }

    public void setSchooltype(int schooltype) {
        this.schooltype = schooltype;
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

    public String getSchoolTag() {
        return schoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        this.schoolTag = schoolTag;
    }
}
