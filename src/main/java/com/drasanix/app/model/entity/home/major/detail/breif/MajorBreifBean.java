/*
 * Holds a single curriculum name string, null until set, and is Serializable with no base class.
 */
package com.drasanix.app.model.entity.home.major.detail.breif;

import java.io.Serializable;

public class MajorBreifBean implements Serializable {

    private String curriculumName;

    public String getCurriculumName() {
        return curriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        this.curriculumName = curriculumName;
    }
}
