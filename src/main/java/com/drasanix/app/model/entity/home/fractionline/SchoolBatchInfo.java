/*
 * Groups one batch, named by a uuid and a label, with its list of per-year AdmissionNumberListBean
 * rows. Only field storage is shown.
 */
package com.drasanix.app.model.entity.home.fractionline;

import java.io.Serializable;
import java.util.List;

public class SchoolBatchInfo implements Serializable {

    private String batch_uuid;
    private String recruitStudentsBatch;
    /**
     * Stays null until set, and the getter hands back this same list, so changes made through it
     * are visible to every holder of this object.
     */
    private List<AdmissionNumberListBean> admissionNumberList;

    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public String getRecruitStudentsBatch() {
        return recruitStudentsBatch;
    }

    public void setRecruitStudentsBatch(String recruitStudentsBatch) {
        this.recruitStudentsBatch = recruitStudentsBatch;
    }

    public List<AdmissionNumberListBean> getAdmissionNumberList() {
        return admissionNumberList;
    }

    public void setAdmissionNumberList(List<AdmissionNumberListBean> admissionNumberList) {
        this.admissionNumberList = admissionNumberList;
    }
}
