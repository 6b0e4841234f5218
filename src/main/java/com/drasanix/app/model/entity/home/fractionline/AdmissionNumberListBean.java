/*
 * Carries one year's admission figures as plain ints. Unset fields read as 0, which callers cannot
 * tell apart from a reported zero.
 */
package com.drasanix.app.model.entity.home.fractionline;

import java.io.Serializable;

public class AdmissionNumberListBean implements Serializable {

    private int admission;
    /**
     * Stored beside admission with the same int type and the same 0 default.
     */
    private int admissioncw;
    private int year;

    public int getAdmissioncw() {
        return admissioncw;
    }

    public void setAdmissioncw(int admissioncw) {
        this.admissioncw = admissioncw;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getAdmission() {
        return admission;
    }

    public void setAdmission(int admission) {
        this.admission = admission;
    }
}
