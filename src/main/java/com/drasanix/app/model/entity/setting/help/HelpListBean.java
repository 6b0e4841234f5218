/*
 * One help article. It is Serializable and holds its description text and its address.
 */
package com.drasanix.app.model.entity.setting.help;

import java.io.Serializable;

/**
 * 帮助文章
 */
public class HelpListBean implements Serializable {
    private String descriptions;
    /**
     * Address that opens the article.
     */
    private String articleurl;

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getArticleurl() {
        return articleurl;
    }

    public void setArticleurl(String articleurl) {
        this.articleurl = articleurl;
    }
}
