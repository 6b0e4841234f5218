package com.drasanix.app.base;

import java.io.Serializable;

/**
 * 分页信息: 列表接口随每页返回, isEnd 为 true 时没有下一页
 */
public class BaseListInfo implements Serializable {

    private boolean isEnd;

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
