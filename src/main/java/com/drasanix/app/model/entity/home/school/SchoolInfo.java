/*
 * Serializable holder for a single int school type, which stays 0 until setSchooltype is called.
 */
package com.drasanix.app.model.entity.home.school;

import java.io.Serializable;

/***
 * 学校信息实体类
 */
public class SchoolInfo implements Serializable{
    private int schooltype;

    public int getSchooltype() {
        return schooltype;
    }

    public void setSchooltype(int schooltype) {
        this.schooltype = schooltype;
    }
}
