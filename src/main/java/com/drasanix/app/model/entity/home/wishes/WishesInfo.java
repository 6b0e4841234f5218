/*
 * Describes one wish entry: a school's id and name, a wish name and id, two counts, two flags, the
 * list of majors chosen under it, and a nested rate object. WishesInfoPo groups these entries in a
 * list. The getters return the stored references, so a caller who edits majorList or recruite_rate
 * edits this entry.
 */
package com.drasanix.app.model.entity.home.wishes;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class WishesInfo extends BaseBean implements Serializable {
    private boolean isShow;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    /**
     * This pair and the isIsObey/setIsObey pair below both read and write the same isObey field,
     * so a value set through either pair is seen through both.
     */
    public boolean isObey() {
        return isObey;
    }

    public void setObey(boolean obey) {
        isObey = obey;
    }

    /**
     * This field is declared after its first accessors, which Java allows. Like isShow, it
     * defaults to false.
     */
    private boolean isObey;

    private String school_uuid;
    /**
     * majorCount is stored apart from majorList, and nothing here keeps it equal to the list size,
     * so the two may disagree.
     */
    private int majorCount;
    private int fitness;
    private String wishName;
    private String school_name;
    private String wishUUID;

    private List<MajorListBean> majorList;

    /**
     * This field is null until set, so reading its rate needs a null check first.
     */
    private RecruiteRateBean recruite_rate;

    public String getSchool_uuid() {
        return school_uuid;
    }

    public void setSchool_uuid(String school_uuid) {
        this.school_uuid = school_uuid;
    }

    public int getMajorCount() {
        return majorCount;
    }

    public void setMajorCount(int majorCount) {
        this.majorCount = majorCount;
    }

    public int getFitness() {
        return fitness;
    }

    public void setFitness(int fitness) {
        this.fitness = fitness;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public boolean isIsObey() {
        return isObey;
    }

    public void setIsObey(boolean isObey) {
        this.isObey = isObey;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getWishUUID() {
        return wishUUID;
    }

    public void setWishUUID(String wishUUID) {
        this.wishUUID = wishUUID;
    }

    public RecruiteRateBean getRecruite_rate() {
        return recruite_rate;
    }

    public void setRecruite_rate(RecruiteRateBean recruite_rate) {
        this.recruite_rate = recruite_rate;
    }

    public List<MajorListBean> getMajorList() {
        return majorList;
    }

    public void setMajorList(List<MajorListBean> majorList) {
        this.majorList = majorList;
    }

    /**
     * Nested static holder for a single int, recruiteRate, which defaults to 0. Because the class
     * is static, it can be created without a WishesInfo instance.
     */
    public static class RecruiteRateBean {
        private int recruiteRate;

        public int getRecruiteRate() {
            return recruiteRate;
        }

        public void setRecruiteRate(int recruiteRate) {
            this.recruiteRate = recruiteRate;
        }
    }

    /**
     * Nested static entry for one major in a wish, holding the major's name, the school-major id
     * and the user-major id, all null until set.
     */
    public static class MajorListBean {

        private String major_name;
        private String school_major_uuid;
        private String user_major_uuid;

        public String getUser_major_uuid() {
            return user_major_uuid;
        }

        public void setUser_major_uuid(String user_major_uuid) {
            this.user_major_uuid = user_major_uuid;
        }

        public String getMajor_name() {
            return major_name;
        }

        public void setMajor_name(String major_name) {
            this.major_name = major_name;
        }

        public String getSchool_major_uuid() {
            return school_major_uuid;
        }

        public void setSchool_major_uuid(String school_major_uuid) {
            this.school_major_uuid = school_major_uuid;
        }
    }
}
