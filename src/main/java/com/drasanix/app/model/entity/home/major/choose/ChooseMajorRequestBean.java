/*
 * Request description for a major list, bound to its endpoint and to JsonParamsBuilder through the
 * xUtils @HttpRequest annotation.
 */
package com.drasanix.app.model.entity.home.major.choose;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/Major/getList", path = "" , builder = JsonParamsBuilder.class)
public class ChooseMajorRequestBean extends BaseRequestBean {

    /**
     * An int, so it reads 0 rather than missing when never set; callers cannot tell an unset level
     * from level 0.
     */
    private int levelType;
    /**
     * Null until set.
     */
    private String subclassId;

    public int getLevelType() {
        return levelType;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public String getSubclassId() {
        return subclassId;
    }

    public void setSubclassId(String subclassId) {
        this.subclassId = subclassId;
    }
}
