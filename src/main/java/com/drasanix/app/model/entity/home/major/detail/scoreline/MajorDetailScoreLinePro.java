/*
 * Wraps a list of MajorDetailScoreLineBean records; the list is null until setList runs, and
 * getList returns that same list object, so callers should check for null.
 */
package com.drasanix.app.model.entity.home.major.detail.scoreline;

import com.common.library.base.BaseBean;

import java.util.List;

public class MajorDetailScoreLinePro extends BaseBean {

    private List<MajorDetailScoreLineBean> list;

    public List<MajorDetailScoreLineBean> getList() {
        return list;
    }

    public void setList(List<MajorDetailScoreLineBean> list) {
        this.list = list;
    }
}
