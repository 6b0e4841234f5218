/*
 * Carries a list of SearchSchoolBean entries; the list is stored and returned by reference and is
 * null until setList runs.
 */
package com.drasanix.app.model.entity.search.school;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchSchoolPro extends BaseBean implements Serializable {


    private List<SearchSchoolBean> list;

    public List<SearchSchoolBean> getList() {
        return list;
    }

    public void setList(List<SearchSchoolBean> list) {
        this.list = list;
    }
}
