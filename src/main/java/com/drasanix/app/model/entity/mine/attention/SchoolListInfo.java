/*
 * Holds one followed school, carried in AttentionListPro's school list: id, title, image and a
 * tag, all plain string fields with getters and setters.
 */
package com.drasanix.app.model.entity.mine.attention;

import java.io.Serializable;

public class SchoolListInfo implements Serializable {
    private String schoolId;
    private String schoolTitle;
    private String schoolImage;
    /**
     * Stored as one string, and nothing in this class splits it into separate tags.
     */
    private String schoolTag;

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

    public String getSchoolImage() {
        return schoolImage;
    }

    public void setSchoolImage(String schoolImage) {
        this.schoolImage = schoolImage;
    }

    public String getSchoolTag() {
        return schoolTag;
    }

    public void setSchoolTag(String schoolTag) {
        this.schoolTag = schoolTag;
    }
}
