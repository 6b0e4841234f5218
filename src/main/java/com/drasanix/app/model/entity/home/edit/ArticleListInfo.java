/*
 * Holds one article entry as plain state with getters and setters and no logic. Each field keeps
 * its capitalized name. No serialVersionUID is declared, so Java serialization derives one from
 * the class shape, and changing its fields or non-private methods breaks reading of previously
 * serialized instances.
 */
package com.drasanix.app.model.entity.home.edit;

import java.io.Serializable;

public class ArticleListInfo implements Serializable {

    private String Pic;
    private String Title;
    /**
     * The int fields read as 0 until set, so an unset count cannot be told apart from a real zero.
     */
    private int Id;
    private int ClickCount;
    private int ShareCount;
    private String Content;
    private String Notification;
    /**
     * Typed as Object, so it carries whatever value is assigned, and callers must check and cast
     * it themselves.
     */
    private Object SuCai;
    private String WebUrl;

    public String getOurl() {
        return Ourl;
    }

    public void setOurl(String ourl) {
        Ourl = ourl;
    }

    /**
     * Declared after its own accessors; field order has no effect on how the getter and setter
     * behave.
     */
    private String Ourl;

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String Notification) {
        this.Notification = Notification;
    }

    public Object getSuCai() {
        return SuCai;
    }

    public void setSuCai(Object SuCai) {
        this.SuCai = SuCai;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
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
}
