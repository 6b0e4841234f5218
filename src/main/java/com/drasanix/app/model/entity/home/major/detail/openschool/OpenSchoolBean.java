/*
 * One school row with a follow flag, an int ranking, and tag, title, id and image strings, all
 * with plain accessors. It is Serializable and has no base class, unlike the OpenSchoolPro that
 * lists it.
 */
package com.drasanix.app.model.entity.home.major.detail.openschool;

import java.io.Serializable;

public class OpenSchoolBean implements Serializable {


    /**
     * Defaults to false; the accessors are isIsFollow and setIsFollow, keeping the field name
     * after the is prefix.
     */
    private boolean isFollow;
    /**
     * An int, so an absent ranking reads as 0, which callers cannot tell apart from a real 0.
     */
    private int professionalRanking;
    /**
     * This and the strings below are null until set.
     */
    private String schoolTag;
    private String schoolTitle;
    private String schoolId;
    private String schoolImage;

    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
    }

    public int getProfessionalRanking() {
        return professionalRanking;
    }

    public void setProfessionalRanking(int professionalRanking) {
        this.professionalRanking = professionalRanking;
    }

    public String getSchoolTag() {
        return schoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        this.schoolTag = schoolTag;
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

    public String getSchoolImage() {
        return schoolImage;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }
}
