/*
 * Wraps the list of CollectListInfo entries for one collections request, which the getter returns
 * as stored.
 */
package com.drasanix.app.model.entity.mine.collection;

import com.common.library.base.BaseBean;

import java.util.List;

public class CollectListPro extends BaseBean {
    private List<CollectListInfo> list;

    public List<CollectListInfo> getList() {
        return list;
    }

    public void setList(List<CollectListInfo> list) {
        this.list = list;
    }
}
