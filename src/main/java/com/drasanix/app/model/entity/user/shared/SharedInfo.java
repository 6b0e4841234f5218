/*
 * Serializable holder for one shared item: a title, a click count, a share count and a link. It
 * has plain getters and setters and applies no validation.
 */
package com.drasanix.app.model.entity.user.shared;

import java.io.Serializable;

/**
 * Title : string
 * ClickCount : 0
 * ShareCount : 0
 * Url : http://
 */
public class SharedInfo implements Serializable {
    private String Title;
    /**
     * Both counts are ints, so a count that is never set reads as 0 rather than null.
     */
    private int ClickCount;
    private int ShareCount;
    private String Url;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getClickCount() {
        return ClickCount;
    }

    public void setClickCount(int ClickCount) {
        this.ClickCount = ClickCount;
    }

    public int getShareCount() {
        return ShareCount;
    }

    public void setShareCount(int ShareCount) {
        this.ShareCount = ShareCount;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }
}
