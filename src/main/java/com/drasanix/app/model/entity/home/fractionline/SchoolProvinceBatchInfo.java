/*
 * Describes one recruitment batch for a province: its uuid and label, a list of years and a list
 * of AdmissionNumberListBean rows.
 */
package com.drasanix.app.model.entity.home.fractionline;

import java.io.Serializable;
import java.util.List;

public class SchoolProvinceBatchInfo implements Serializable {

    private String batch_uuid;
    private String recruitStudentsBatch;
    /**
     * Elements are boxed Integers, so unboxing a null entry throws a NullPointerException. The
     * list is also null if never set.
     */
    private List<Integer> year;
    /**
     * Nothing here ties the order of these rows to the year list; each row carries its own year
     * field.
     */
    private List<AdmissionNumberListBean> mlist;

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

    public List<Integer> getYear() {
        return year;
    }

    public void setYear(List<Integer> year) {
        this.year = year;
    }

    public List<AdmissionNumberListBean> getMlist() {
        return mlist;
    }

    public void setMlist(List<AdmissionNumberListBean> mlist) {
        this.mlist = mlist;
    }
}
