/*
 * Serializable bean for one school major, holding an id, a name and a boolean isShow flag.
 * SchoolMajorInfoPo holds these beans in a list.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class SchoolMajorInfo extends BaseBean implements Serializable {
    /**
     * The accessors are isShow() and setShow(), so accessor-based mapping sees a property named
     * show. The flag defaults to false.
     */
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getSchoolMajorUuid() {
        return schoolMajorUuid;
    }

    public void setSchoolMajorUuid(String schoolMajorUuid) {
        this.schoolMajorUuid = schoolMajorUuid;
    }

    private String schoolMajorUuid;
    private String majorName;

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }
}
