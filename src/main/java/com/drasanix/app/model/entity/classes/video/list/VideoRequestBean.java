/*
 * Request for one page of lecture videos; the class annotation binds it to its endpoint with
 * JsonParamsBuilder as the params builder, and the fields carry the page size, page number, type
 * and sub-type.
 */
package com.drasanix.app.model.entity.classes.video.list;

import com.drasanix.app.base.BaseRequestBean;
import com.drasanix.app.base.JsonParamsBuilder;

import org.xutils.http.annotation.HttpRequest;

/**
 * 讲堂视频列表, 分页
 */
@HttpRequest(host = "http://203.0.113.1:8080/jhgk/rest/expertVideoLecture/listNew", path = "", builder = JsonParamsBuilder.class)
public class VideoRequestBean extends BaseRequestBean {

    private int pageSize;
    /**
     * Being 1-based, page n covers items (n-1)*pageSize+1 to n*pageSize, so page 2 of size 10 is
     * items 11 to 20; the int default of 0 falls outside this numbering.
     */
    private int startIndex;// 页码, 从1开始
    private int type;// 1 志愿 2 自主 3 经验
    private int sub_type;// 子类型

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSub_type() {
        return sub_type;
    }

    public void setSub_type(int sub_type) {
        this.sub_type = sub_type;
    }
}
