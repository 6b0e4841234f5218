/*
 * Result data for a school's introduction. It holds the name, brief introduction, tel, address,
 * postcode, recruitweb, schoolweb and employment as Strings. It also holds three int figures:
 * departmentNumber, recruitStudents and majorCharacteristic. It is a plain BaseBean with paired
 * getters and setters and no logic, and it is Serializable so it can be passed whole.
 */
package com.drasanix.app.model.entity.home.school.breif;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 学校简介返回结果资料
 */
public class SchoolBreifPro extends BaseBean implements Serializable {

    private String briefintroduction;
    private String name;
    private String recruitweb;
    private String tel;
    private String address;
    private String schoolweb;
    /**
     * The three int fields read 0 when they are never set, so a real 0 cannot be told apart from a
     * missing value; the String fields read null instead.
     */
    private int departmentNumber;
    private int recruitStudents;
    /**
     * postcode is a String, so it keeps leading zeros that a numeric type would drop: 010000 stays
     * six digits rather than becoming 10000.
     */
    private String postcode;
    private int majorCharacteristic;
    private String employment;

    public String getRecruitweb() {
        return recruitweb;
    }

    public void setRecruitweb(String recruitweb) {
        this.recruitweb = recruitweb;
    }

    public String getSchoolweb() {
        return schoolweb;
    }

    public void setSchoolweb(String schoolweb) {
        this.schoolweb = schoolweb;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRecruitStudents() {
        return recruitStudents;
    }

    public void setRecruitStudents(int recruitStudents) {
        this.recruitStudents = recruitStudents;
    }

    public String getBriefintroduction() {
        return briefintroduction;
    }

    public void setBriefintroduction(String briefintroduction) {
        this.briefintroduction = briefintroduction;
    }

    public int getDepartmentNumber() {
        return departmentNumber;
    }

    public void setDepartmentNumber(int departmentNumber) {
        this.departmentNumber = departmentNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getEmployment() {
        return employment;
    }

    public void setEmployment(String employment) {
        this.employment = employment;
    }

    public int getMajorCharacteristic() {
        return majorCharacteristic;
    }

    public void setMajorCharacteristic(int majorCharacteristic) {
        this.majorCharacteristic = majorCharacteristic;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }
}
