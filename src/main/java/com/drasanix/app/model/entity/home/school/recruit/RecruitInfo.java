/*
 * Holds one major's enrollment row as a plain serializable bean. Each private field has a getter
 * and setter that read or write it directly, with no validation and no derived values. RecruitPro
 * groups these rows into its three lists.
 */
package com.drasanix.app.model.entity.home.school.recruit;

import java.io.Serializable;

/**
 * 专业招生情况
 */
public class RecruitInfo implements Serializable {

    /**
     * Until a setter runs, the String fields stay null and the int fields stay 0, so a caller
     * cannot tell an absent count from a real zero.
     */
    private String batch_uuid;
    private String majorName;
    private int lengthSchooling;
    private int planNumber;

    private String majorId;
    /**
     * The accessors for this field are isOpen() and setOpen(), so accessor-based mapping sees a
     * property named open, while field-based mapping sees isOpen.
     */
    private boolean isOpen;
    private int subjet_type;//科目类型

    private String majorNumber;//专业代号

    private String xuankaomajor;//选考科目

    /**
     * Tuition is kept as a String and stored exactly as given, with no parsing, so any arithmetic
     * on it must parse it first.
     */
    private String tuition;//学费

    public String getTuition() {
        return tuition;
    }

    public void setTuition(String tuition) {
        this.tuition = tuition;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public String getMajorNumber() {
        return majorNumber;
    }

    public void setMajorNumber(String majorNumber) {
        this.majorNumber = majorNumber;
    }

    public String getXuankaomajor() {
        return xuankaomajor;
    }

    public void setXuankaomajor(String xuankaomajor) {
        this.xuankaomajor = xuankaomajor;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }

    public int getSubjet_type() {
        return subjet_type;
    }

    public void setSubjet_type(int subjet_type) {
        this.subjet_type = subjet_type;
    }


    public String getBatch_uuid() {
        return batch_uuid;
    }

    public void setBatch_uuid(String batch_uuid) {
        this.batch_uuid = batch_uuid;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public int getLengthSchooling() {
        return lengthSchooling;
    }

    public void setLengthSchooling(int lengthSchooling) {
        this.lengthSchooling = lengthSchooling;
    }

    public int getPlanNumber() {
        return planNumber;
    }

    public void setPlanNumber(int planNumber) {
        this.planNumber = planNumber;
    }

}
