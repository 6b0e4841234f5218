/*
 * Request bean for the profile-update endpoint, built by JsonParamsBuilder like the other user
 * request beans. It holds the user's uuid beside eight profile fields. It only stores what the
 * setters receive: there are no defaults, checks or derived values.
 */
package com.drasanix.app.model.entity.user.modify;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 修改个人信息
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/user/updateUserInfo", path = "", builder = JsonParamsBuilder.class)
public class UpdateRequestBean extends BaseRequestBean {
    /**
     * Every field is a plain String with no initial value, so any setter the caller skips leaves
     * that field null on the bean.
     */
    private String uuid;
    private String headimgUrl;
    private String name;
    private String gender;
    /**
     * The province is carried twice, as a display name and as a uuid. Nothing here keeps the two
     * consistent, so callers should set them from the same selected province.
     */
    private String provinceName;
    private String provinceUuid;
    private String highschoolName;
    private String email;
    private String contactInfo;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceUuid() {
        return provinceUuid;
    }

    public void setProvinceUuid(String provinceUuid) {
        this.provinceUuid = provinceUuid;
    }

    public String getHighschoolName() {
        return highschoolName;
    }

    public void setHighschoolName(String highschoolName) {
        this.highschoolName = highschoolName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }
}
