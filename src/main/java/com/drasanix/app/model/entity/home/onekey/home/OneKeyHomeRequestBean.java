/*
 * Request conditions for the one-key fill home page: provinceId, achievement, classType and
 * userUUID. The HttpRequest annotation binds the class to its endpoint and names JsonParamsBuilder
 * as the parameter builder.
 */
package com.drasanix.app.model.entity.home.onekey.home;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 一键填报首页请求对象bean
 */
@HttpRequest(
        builder = JsonParamsBuilder.class,
        host = "http://203.0.113.10:8080/jhgk/rest/Yijiantianbao/mainPage",
        path = ""
)
public class OneKeyHomeRequestBean extends BaseRequestBean {
    private String provinceId;
    /**
     * achievement and classType are ints, so a bean built without calling their setters holds 0
     * for both, while the String provinceId and userUUID stay null.
     */
    private int achievement;
    private int classType;
    private String userUUID;

    public int getAchievement() {
        return achievement;
    }

    public void setAchievement(int achievement) {
        this.achievement = achievement;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public int getClassType() {
        return classType;
    }
    public void setClassType(int classType) {
        this.classType = classType;
    }
    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
