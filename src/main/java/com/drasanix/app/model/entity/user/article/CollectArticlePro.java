/*
 * Holds one collected article as the server describes it: identifiers, links, title, body and two
 * counters. It is Serializable, so an instance can be handed to another screen whole. Each field
 * is only stored and returned, with no checks or conversion.
 */
package com.drasanix.app.model.entity.user.article;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class CollectArticlePro extends BaseBean implements Serializable {
    /**
     * Pic :
     * OUrl :
     * WebUrl :
     * Id : 1
     * Title : string
     * Content : <p>string</p>
     * ClickCount : 5
     * ShareCount : 43
     * Notification : string
     */

    private String Pic;
    private String OUrl;
    private String WebUrl;
    /**
     * An int that stays 0 until setId is called.
     */
    private int Id;
    private String Title;
    private String Content;
    /**
     * The click and share counts are kept as strings rather than numbers. Callers that need
     * arithmetic must parse them and handle a null or non-numeric value themselves.
     */
    private String ClickCount;
    private String ShareCount;
    private String Notification;


    public String getPic() {
        return Pic;
    }

    public void setPic(String pic) {
        Pic = pic;
    }

    public String getOUrl() {
        return OUrl;
    }

    public void setOUrl(String OUrl) {
        this.OUrl = OUrl;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getClickCount() {
        return ClickCount;
    }

    public void setClickCount(String clickCount) {
        ClickCount = clickCount;
    }

    public String getShareCount() {
        return ShareCount;
    }

    public void setShareCount(String shareCount) {
        ShareCount = shareCount;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }
}
