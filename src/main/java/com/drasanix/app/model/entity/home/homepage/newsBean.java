/*
 * Carries one home-page text announcement as two serializable strings: its title and its url.
 */
package com.drasanix.app.model.entity.home.homepage;

import java.io.Serializable;

/**
 * 首页文字公告
 */
public class newsBean implements Serializable {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
