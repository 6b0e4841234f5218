/*
 * Request conditions for fetching the volunteer table. The only condition is scoreUUID. The
 * HttpRequest annotation binds the bean to its endpoint with an empty path and names
 * JsonParamsBuilder as the parameter builder.
 */
package com.drasanix.app.model.entity.home.onekey.willingchart;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 志愿表请求条件
 */
@HttpRequest(
        builder = JsonParamsBuilder.class,
        host = "http://203.0.113.10:8080/jhgk/rest/Wishes/getListWishes",
        path = ""
)
public class WillingChartRequestBean extends BaseRequestBean {
    private String scoreUUID;

    public String getScoreUUID() {
        return scoreUUID;
    }

    public void setScoreUUID(String scoreUUID) {
        this.scoreUUID = scoreUUID;
    }
}
