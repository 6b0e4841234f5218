/*
 * Child entry under a MajorInfo, holding four strings: a title, an id and two uuid fields whose
 * underscore names carry into their accessor names, such as getMajor_class_uuid. Unlike MajorInfo
 * it does not extend BaseBean, and every field is null until set.
 */
package com.drasanix.app.model.entity.home.major.choose;

import java.io.Serializable;

public class SubClassInfo implements Serializable {

    private String majorTitle;
    private String majorId;
    private String major_class_uuid;
    private String major_group_uuid;

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getMajor_class_uuid() {
        return major_class_uuid;
    }

    public void setMajor_class_uuid(String major_class_uuid) {
        this.major_class_uuid = major_class_uuid;
    }

    public String getMajor_group_uuid() {
        return major_group_uuid;
    }

    public void setMajor_group_uuid(String major_group_uuid) {
        this.major_group_uuid = major_group_uuid;
    }
}
