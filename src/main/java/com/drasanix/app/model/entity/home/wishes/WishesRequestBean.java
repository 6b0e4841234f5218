/*
 * Request bean carrying one score id, scoreUUID, to the endpoint in the @HttpRequest annotation
 * via JsonParamsBuilder. The field is declared after its accessors and stays null until
 * setScoreUUID runs.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/Wishes/getListByScoreId", path = "", builder = JsonParamsBuilder.class)
public class WishesRequestBean extends BaseRequestBean {
    public String getScoreUUID() {
        return scoreUUID;
    }

    public void setScoreUUID(String scoreUUID) {
        this.scoreUUID = scoreUUID;
    }

    private String scoreUUID;
}
