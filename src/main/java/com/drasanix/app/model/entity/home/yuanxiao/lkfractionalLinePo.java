/*
 * Groups a title with three lists of lkfractionalLine rows: lkfractionalLine, wkfractionalLine and
 * bfkfractionalLine. All three lists share one element type, so the same row rendering can serve
 * each of them.
 */
package com.drasanix.app.model.entity.home.yuanxiao;

import com.common.library.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class lkfractionalLinePo extends BaseBean implements Serializable {
    private String title;
    /**
     * This field shares its name with its element type. Inside this class, the simple name
     * lkfractionalLine in a type position still means the class, while in an expression it means
     * this field.
     */
    private List<lkfractionalLine> lkfractionalLine;
    private List<lkfractionalLine> wkfractionalLine;
    private List<lkfractionalLine> bfkfractionalLine;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<lkfractionalLine> getLkfractionalLine() {
        return lkfractionalLine;
    }

    public void setLkfractionalLine(List<lkfractionalLine> lkfractionalLine) {
        this.lkfractionalLine = lkfractionalLine;
    }

    public List<lkfractionalLine> getWkfractionalLine() {
        return wkfractionalLine;
    }

    public void setWkfractionalLine(List<lkfractionalLine> wkfractionalLine) {
        this.wkfractionalLine = wkfractionalLine;
    }

    public List<lkfractionalLine> getBfkfractionalLine() {
        return bfkfractionalLine;
    }

    public void setBfkfractionalLine(List<lkfractionalLine> bfkfractionalLine) {
        this.bfkfractionalLine = bfkfractionalLine;
    }
}
