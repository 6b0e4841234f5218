/*
 * Holds one appointment entry as four text fields: content, id, image and title. Each field is
 * read and written through a plain getter and setter with no checks, so any value, including null,
 * is kept exactly as given.
 */
package com.drasanix.app.model.entity.mine.service;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * Extends BaseBean and is Serializable, so whole instances can be passed along as one object.
 */
public class PointmentListInfo extends BaseBean implements Serializable{

    private String appointmentContent;
    private String appointmentId;
    private String appointmentImage;
    private String appointmentTtitle;

    public String getAppointmentContent() {
        return appointmentContent;
    }

    public void setAppointmentContent(String appointmentContent) {
        this.appointmentContent = appointmentContent;
    }

    public String getAppointmentId() {
        return appointmentId;
    }

    public void setAppointmentId(String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public String getAppointmentImage() {
        return appointmentImage;
    }

    public void setAppointmentImage(String appointmentImage) {
        this.appointmentImage = appointmentImage;
    }

    public String getAppointmentTtitle() {
        return appointmentTtitle;
    }

    public void setAppointmentTtitle(String appointmentTtitle) {
        this.appointmentTtitle = appointmentTtitle;
    }
}
