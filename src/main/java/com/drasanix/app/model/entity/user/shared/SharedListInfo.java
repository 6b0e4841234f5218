/*
 * Serializable paging summary for a shared-item list: the page index, the page size and the total
 * count. Values are stored exactly as given, with no range checks.
 */
package com.drasanix.app.model.entity.user.shared;

import java.io.Serializable;

/**
 * PageIndex : 1
 * PageSize : 10
 * TotalCount : 1
 */
public class SharedListInfo implements Serializable {
    /**
     * All three are ints defaulting to 0. Nothing here derives a page count from TotalCount and
     * PageSize.
     */
    private int PageIndex;
    private int PageSize;
    private int TotalCount;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }
}
