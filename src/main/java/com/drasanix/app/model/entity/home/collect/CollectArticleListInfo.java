/*
 * Describes one article in a collected-articles list: text content, picture, title, numeric id,
 * click and share counts, two URL strings and two flag values. It is a plain Serializable holder
 * whose field names start with capitals, and unlike the list wrapper that holds it, it does not
 * extend BaseBean.
 */
package com.drasanix.app.model.entity.home.collect;

import java.io.Serializable;

public class CollectArticleListInfo implements Serializable{

    private String Content;
    private String Pic;
    private String Title;
    /**
     * Id and both counts are ints, so a missing value reads as 0 rather than null.
     */
    private int Id;
    private int ClickCount;
    private int ShareCount;
    private String Ourl;
    private String WebUrl;
    /**
     * IsCollect and IsEdit are Strings rather than booleans, so callers compare their text, and an
     * unset value is null, not false.
     */
    private String IsCollect;
    private String IsEdit;

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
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

    public String getOurl() {
        return Ourl;
    }

    public void setOurl(String Ourl) {
        this.Ourl = Ourl;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String WebUrl) {
        this.WebUrl = WebUrl;
    }

    public String getIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(String IsCollect) {
        this.IsCollect = IsCollect;
    }

    public String getIsEdit() {
        return IsEdit;
    }

    public void setIsEdit(String IsEdit) {
        this.IsEdit = IsEdit;
    }
}
