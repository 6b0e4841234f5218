/*
 * Response holder for a video list page. It bundles the paging metadata, the available SubTypeInfo
 * sub-types and the current page's VideoListInfo rows. Each is a plain field read and written
 * through its getter and setter.
 */
package com.drasanix.app.model.entity.classes.video.list;

import com.common.library.base.BaseBean;

import java.util.List;

public class VideoPro extends BaseBean{

    private VideoPageInfo pageInfo;

    private List<SubTypeInfo> subTypes;

    private List<VideoListInfo> list;

    public VideoPageInfo getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(VideoPageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public List<SubTypeInfo> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(List<SubTypeInfo> subTypes) {
        this.subTypes = subTypes;
    }

    public List<VideoListInfo> getList() {
        return list;
    }

    public void setList(List<VideoListInfo> list) {
        this.list = list;
    }
}
