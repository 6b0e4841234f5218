/*
 * Carries two lists of SearchMajorBean, historyList and hitList, for the hot-major and
 * search-history reply. Each list is stored and returned by reference and stays null until its
 * setter runs.
 */
package com.drasanix.app.model.entity.search.major;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class SearchMajorHotPro extends BaseBean implements Serializable {

    private List<SearchMajorBean> historyList;
    private List<SearchMajorBean> hitList;

    public List<SearchMajorBean> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<SearchMajorBean> historyList) {
        this.historyList = historyList;
    }

    public List<SearchMajorBean> getHitList() {
        return hitList;
    }

    public void setHitList(List<SearchMajorBean> hitList) {
        this.hitList = hitList;
    }
}
