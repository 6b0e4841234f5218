/*
 * Reply to ServiceRequestBean. Callers read the getter that matches the serviceType they sent: 1
 * is getOrder, 2 is getVideo and 3 is getAppointment. The other two lists stay null unless set.
 */
package com.drasanix.app.model.entity.mine.service;

import com.common.library.base.BaseBean;

import java.util.List;

/**
 * 按 serviceType 返回其中一个列表
 */
public class ServiceListPro extends BaseBean {
    private List<OrderListInfo> order;
    private List<VideoListInfo> video;
    /**
     * Appointment rows, filled for serviceType 3.
     */
    private List<PointmentListInfo> appointment;

    public List<OrderListInfo> getOrder() {
        return order;
    }

    public void setOrder(List<OrderListInfo> order) {
        this.order = order;
    }

    public List<VideoListInfo> getVideo() {
        return video;
    }

    public void setVideo(List<VideoListInfo> video) {
        this.video = video;
    }

    public List<PointmentListInfo> getAppointment() {
        return appointment;
    }

    public void setAppointment(List<PointmentListInfo> appointment) {
        this.appointment = appointment;
    }
}
