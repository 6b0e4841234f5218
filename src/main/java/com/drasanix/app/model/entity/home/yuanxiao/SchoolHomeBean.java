/*
 * Names one batch in school-first or free filling: a String batchId of the same type as
 * FreeDomListRequestBean's batchId, plus a batchTitle for display.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.common.library.base.BaseBean;

/**
 * 院校优先/自由填报的一个批次
 */
public class SchoolHomeBean extends BaseBean {

    private String batchId;
    private String batchTitle;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getBatchTitle() {
        return batchTitle;
    }

    public void setBatchTitle(String batchTitle) {
        this.batchTitle = batchTitle;
    }
}
