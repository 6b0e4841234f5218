/*
 * Holds one banner entry as two strings, an image address and a link address, with plain getters
 * and setters and no checks; both stay null until set.
 */
package com.drasanix.app.model.entity.home.homepage;

import java.io.Serializable;

public class BannerBean implements Serializable {


    private String asimageUrl;

    private String url;

    public String getAsimageUrl() {
        return asimageUrl;
    }

    public void setAsimageUrl(String asimageUrl) {
        this.asimageUrl = asimageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
