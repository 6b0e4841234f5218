/*
 * Request carrying one phone number to the code endpoint. The number is stored as a long, so it
 * holds digits only, up to 19 of them.
 */
package com.drasanix.app.model.entity.user;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest", path = "api/Code")
public class ErweiCodeRequestBean extends BaseRequestBean {
    long phone;

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }
}
