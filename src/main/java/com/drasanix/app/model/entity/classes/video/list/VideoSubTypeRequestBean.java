/*
 * Request bean for video sub-types, with the full endpoint URL fixed in the annotation's host and
 * an empty path.
 */
package com.drasanix.app.model.entity.classes.video.list;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(
        builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest/expertVideoLecture/subTypesListNew",
        path = ""
)
public class VideoSubTypeRequestBean extends BaseRequestBean {
    /**
     * It is set once at initialization and never reassigned, so every instance holds the same
     * value.
     */
    private String jkgk = "jkgk";
}
