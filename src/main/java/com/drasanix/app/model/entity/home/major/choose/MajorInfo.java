/*
 * One major entry with a title, an id and a list of SubClassInfo children, plus a local boolean
 * flag; as Serializable, its children must be serializable too, which SubClassInfo is.
 */
package com.drasanix.app.model.entity.home.major.choose;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class MajorInfo extends BaseBean implements Serializable {

    private String majorTitle;
    private String majorId;
    private List<SubClassInfo> subclass;

    /**
     * Defaults to false; its accessors are named isShow and setShow rather than after the field
     * with a get prefix.
     */
    private boolean isShow;

    /**
     * Returns the stored list itself, or null if none was set, so changes the caller makes to it
     * show up in this object.
     */
    public List<SubClassInfo> getSubclass() {
        return subclass;
    }

    public void setSubclass(List<SubClassInfo> subclass) {
        this.subclass = subclass;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getMajorTitle() {
        return majorTitle;
    }

    public void setMajorTitle(String majorTitle) {
        this.majorTitle = majorTitle;
    }

    public String getMajorId() {
        return majorId;
    }

    public void setMajorId(String majorId) {
        this.majorId = majorId;
    }
}
