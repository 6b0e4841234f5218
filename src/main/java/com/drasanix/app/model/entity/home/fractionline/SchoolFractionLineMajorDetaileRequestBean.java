/*
 * Describes the request for per-major score detail by year, class type, batch, major and province.
 * Its annotation ties it to a single endpoint.
 */
package com.drasanix.app.model.entity.home.fractionline;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * Like the other request beans, this puts the full endpoint in host, leaves path empty and
 * delegates parameters to JsonParamsBuilder.
 */
@HttpRequest(builder = JsonParamsBuilder.class, path = "", host = "http://203.0.113.1:8080/jhgk/rest/ScoreLine/getListMajorInfo")
public class SchoolFractionLineMajorDetaileRequestBean extends BaseRequestBean {
    /**
     * A primitive int, so an unset year is sent as 0 and never as absent.
     */
    private int year;
    /**
     * This bean holds classType as a String, while the province request bean holds it as an int,
     * so values cannot be passed between them without conversion.
     */
    private String classType;  //    班级类型uuid
    private String recruitStudents; //    招生批次uuid

    private String majorId;   //    专业id

    private String provinceId;  //省份id

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getRecruitStudents() {
        return recruitStudents;
    }

    public void setRecruitStudents(String recruitStudents) {
        this.recruitStudents = recruitStudents;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
