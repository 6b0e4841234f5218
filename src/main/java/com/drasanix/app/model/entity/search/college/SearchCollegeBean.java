/*
 * Describes one college in a search result: whether the user follows it, plus its tag, title, id
 * and logo as strings. Unlike the list holders around it, it does not extend BaseBean.
 */
package com.drasanix.app.model.entity.search.college;

import java.io.Serializable;

public class SearchCollegeBean implements Serializable {

    /**
     * False until setIsFollow is called; it is read back through isIsFollow, the accessor pair
     * that follows from this field name.
     */
    private boolean isFollow;

    private String schoolTag;
    private String schoolTitle;
    private String schoolId;
    private String schoolLogo;

    /**
     * Returns the stored flag as is; a bean that was never set reports not followed.
     */
    public boolean isIsFollow() {
        return isFollow;
    }

    public void setIsFollow(boolean isFollow) {
        this.isFollow = isFollow;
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

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }
}
