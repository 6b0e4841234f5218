/*
 * Carries the statement shown for a test as two text fields plus a boolean flag, all stored and
 * returned through plain accessors with no checks.
 */
package com.drasanix.app.model.entity.test.statement;

import com.common.library.base.BaseBean;

public class TestStatementPro extends BaseBean {
    /**
     * explain : 介绍说明
     * mattersNeedingAttention : 注意事项
     * isTested : true
     */
    private String explain;
    private String mattersNeedingAttention;
    /**
     * Defaults to false until setTested is called; the accessors are named isTested and setTested,
     * so the bean property is called tested.
     */
    private boolean isTested;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getMattersNeedingAttention() {
        return mattersNeedingAttention;
    }

    public void setMattersNeedingAttention(String mattersNeedingAttention) {
        this.mattersNeedingAttention = mattersNeedingAttention;
    }

    public boolean isTested() {
        return isTested;
    }

    public void setTested(boolean tested) {
        isTested = tested;
    }
}
