/*
 * Carries the search filters for a course lookup: year, province uuid, subject category, and
 * school and major search text. The xUtils @HttpRequest annotation puts the whole endpoint in host
 * with an empty path, and names JsonParamsBuilder as the builder that turns this bean into the
 * request.
 */
package com.drasanix.app.model.entity.home.course;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Courses/getListBfk" , path = "",builder = JsonParamsBuilder.class)
public class ChooseCourseRequestBean extends BaseRequestBean{
    //检索的年份
    private int year;
    //省份uuid
    private String provinceId;
    //科目类别
    private String classType;
    //学校检索内容
    private String schoolSearch;
    //专业检索内容
    private String majorSearch;

    /**
     * year is an int, so an unset year reads as 0 rather than null.
     */
    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    /**
     * classType is a String here, while the score beans hold the subject category as an int.
     */
    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getSchoolSearch() {
        return schoolSearch;
    }

    public void setSchoolSearch(String schoolSearch) {
        this.schoolSearch = schoolSearch;
    }

    public String getMajorSearch() {
        return majorSearch;
    }

    public void setMajorSearch(String majorSearch) {
        this.majorSearch = majorSearch;
    }
}
