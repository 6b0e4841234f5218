/*
 * Pairs a BaseListInfo with the list of CollectArticleListInfo items for one collected-articles
 * response; both stay null until set.
 */
package com.drasanix.app.model.entity.home.collect;

import com.common.library.base.BaseBean;
import com.drasanix.app.base.BaseListInfo;

import java.io.Serializable;
import java.util.List;

public class CollectArticleListPro extends BaseBean implements Serializable{
    //普通的文章解析结构
    private BaseListInfo ListInfo;
    /**
     * The field is named List, yet List in type positions here still means java.util.List, because
     * Java keeps type and field names apart.
     */
    private List<CollectArticleListInfo> List;

    public BaseListInfo getListInfo() {
        return ListInfo;
    }

    public void setListInfo(BaseListInfo listInfo) {
        ListInfo = listInfo;
    }

    public List<CollectArticleListInfo> getList() {
        return List;
    }

    public void setList(List<CollectArticleListInfo> list) {
        List = list;
    }
}
