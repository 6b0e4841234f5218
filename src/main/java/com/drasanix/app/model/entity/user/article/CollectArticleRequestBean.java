/*
 * Request for a user's articles: UId identifies the user and Url is a second string parameter.
 * Both are held as plain text with no validation.
 */
package com.drasanix.app.model.entity.user.article;

import com.drasanix.app.base.BaseRequestBean;

import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.DefaultParamsBuilder;

@HttpRequest(builder = DefaultParamsBuilder.class,
        host = "http://203.0.113.1:8080/jhgk/rest", path = "api/MyArticles")
public class CollectArticleRequestBean extends BaseRequestBean {
    private String UId;
    private String Url;

    public String getUId() {
        return UId;
    }

    public void setUId(String UId) {
        this.UId = UId;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
