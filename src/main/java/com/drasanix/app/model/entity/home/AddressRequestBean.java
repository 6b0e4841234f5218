/*
 * Declares no fields, so the request carries only what BaseRequestBean supplies, sent to the
 * endpoint in the @HttpRequest host.
 */
package com.drasanix.app.model.entity.home;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

@HttpRequest(builder = JsonParamsBuilder.class, host = "http://203.0.113.10:8080/jhgk/rest/province/getAllList",path = "")
public class AddressRequestBean extends BaseRequestBean{



}
