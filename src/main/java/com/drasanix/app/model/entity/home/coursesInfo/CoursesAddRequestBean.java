/*
 * Request bean for adding one user score: user uuid, title, the joined course-and-score text,
 * total score, province uuid, subject category and chosen courses. As in the other course beans,
 * the xUtils annotation keeps the full endpoint in host with an empty path and names
 * JsonParamsBuilder to build the request.
 */
package com.drasanix.app.model.entity.home.coursesInfo;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Score/addUserScore" , path = "",builder = JsonParamsBuilder.class)
public class CoursesAddRequestBean extends BaseRequestBean{
    /**
     * 用户的id
     */
    private String userUUID;
    /**
     * 个人成绩的标题
     */
    private String title;
    /**
     * 用户的成绩信息，包括课程名字和成绩，以逗号隔开。
     */
    private String descriptions;
    /**
     * 总分
     */
    private int score;
    /**
     * 成绩所处的省份uuid
     */
    private String provinceUUID;
    /**
     * 该成绩所对应的科目类别
     */
    private int subjectType;
    /**
     * 所选择的课程
     */
    private String courses;

    public String getCourses() {
        return courses;
    }

    public void setCourses(String courses) {
        this.courses = courses;
    }

    public String getProvinceUUID() {
        return provinceUUID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    /**
     * The total is set apart from descriptions and never checked against it, so the caller keeps
     * the two consistent.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * This setter sits apart from its getter, but the pair still reads and writes the same field.
     */
    public void setProvinceUUID(String provinceUUID) {
        this.provinceUUID = provinceUUID;
    }
}
