/*
 * Paging state for the video list; it implements Serializable directly rather than through
 * BaseBean, and the flag defaults to false.
 */
package com.drasanix.app.model.entity.classes.video.list;

import java.io.Serializable;

/**
 * 视频列表的分页信息
 */
public class VideoPageInfo implements Serializable {

    private boolean isEnd;// 为 true 时没有下一页

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }
}
