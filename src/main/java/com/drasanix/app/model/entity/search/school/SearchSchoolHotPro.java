/*
 * Carries two lists of SearchSchoolBean, historyList and hotList, for the hot-school and
 * search-history reply. Both lists are stored and returned by reference and stay null until their
 * setters run.
 */
package com.drasanix.app.model.entity.search.school;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchSchoolHotPro extends BaseBean implements Serializable {

    private List<SearchSchoolBean> historyList;
    private List<SearchSchoolBean> hotList;

    public List<SearchSchoolBean> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<SearchSchoolBean> historyList) {
        this.historyList = historyList;
    }

    public List<SearchSchoolBean> getHotList() {
        return hotList;
    }

    public void setHotList(List<SearchSchoolBean> hotList) {
        this.hotList = hotList;
    }
}
