/*
 * Profile of the signed-in user, held as a BaseBean with plain getters and setters. It covers
 * identity, phone and contact details, gender, province, high school, VIP state and a default exam
 * score. Strings stay null until set, while the boolean and int fields default to false and 0, so
 * a profile with no VIP data reads as non-VIP with a score of 0.
 */
package com.drasanix.app.model.entity.user;

import com.common.library.base.BaseBean;

/**
 * 登录用户信息, 缓存在 "LOGIN_USER_DATA"
 */
public class UserPro extends BaseBean {
    /**
     * Server id of the user.
     */
    private String uuid;
    private String phoneNumber;
    private String name;
    /**
     * Address of the head image.
     */
    private String headimgUrl;
    /**
     * Gender held as a free string; no fixed set of values is enforced here.
     */
    private String gender;
    private String provinceName;
    /**
     * Kept next to provinceName. Update both together so that they describe the same province.
     */
    private String provinceUuid;
    private String highschoolName;
    private String contactInfo;
    private String email;
    /**
     * By JavaBeans naming, isIsVip and setIsVip describe a property called isVip, which matches
     * this field name.
     */
    private boolean isVip;
    //VIP 有效期
    private String vipEndTime;
    //默认成绩
    private int defaultScore;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public void setHeadimgUrl(String headimgUrl) {
        this.headimgUrl = headimgUrl;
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

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }

    public int getDefaultScore() {
        return defaultScore;
    }

    public void setDefaultScore(int defaultScore) {
        this.defaultScore = defaultScore;
    }
}
