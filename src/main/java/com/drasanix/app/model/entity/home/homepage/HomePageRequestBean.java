/*
 * Describes a request whose endpoint and parameter builder come from the xUtils @HttpRequest
 * annotation, here the library's own DefaultParamsBuilder.
 */
package com.drasanix.app.model.entity.home.homepage;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(host = "http://203.0.113.10:8080/jhgk/rest/index/config", path = "" , builder = DefaultParamsBuilder.class)
public class HomePageRequestBean extends BaseRequestBean {

    /**
     * Fixed when the object is built and has no accessor, so only reflection can read or change
     * it.
     */
    private String cod = "jkgk";


}
