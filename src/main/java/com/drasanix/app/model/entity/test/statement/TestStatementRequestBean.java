/*
 * Request with no parameters of its own; the whole endpoint sits in host while path is empty, so
 * nothing is appended to it.
 */
package com.drasanix.app.model.entity.test.statement;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/Character/info", path = "")
public class TestStatementRequestBean extends BaseRequestBean {


}
