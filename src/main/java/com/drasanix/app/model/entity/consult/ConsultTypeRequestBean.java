/*
 * Request bean with no fields of its own. Only the annotation, which fixes the endpoint URL in
 * host, sets it apart from its parent.
 */
package com.drasanix.app.model.entity.consult;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(
        builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/Seekadvice/getSeekType",
        path = ""
)
public class ConsultTypeRequestBean extends BaseRequestBean {

}
