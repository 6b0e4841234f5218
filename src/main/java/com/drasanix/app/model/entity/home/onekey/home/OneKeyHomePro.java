/*
 * Response object for the one-key fill home page. It holds an explain text plus four
 * OneKeyHomeBean sections: provincesCities, seaside, nation and bsg. Each section is set and read
 * on its own through plain accessors, with no logic between them.
 */
package com.drasanix.app.model.entity.home.onekey.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 一键填报首页对象
 */
public class OneKeyHomePro extends BaseBean implements Serializable {

    private String explain;
    /**
     * Serializing this object needs each non-null section to be Serializable itself, or writing it
     * throws NotSerializableException; a section left null is written as null.
     */
    private OneKeyHomeBean provincesCities;
    private OneKeyHomeBean seaside;
    private OneKeyHomeBean nation;
    private OneKeyHomeBean bsg;

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public OneKeyHomeBean getProvincesCities() {
        return provincesCities;
    }

    public void setProvincesCities(OneKeyHomeBean provincesCities) {
        this.provincesCities = provincesCities;
    }

    public OneKeyHomeBean getSeaside() {
        return seaside;
    }

    public void setSeaside(OneKeyHomeBean seaside) {
        this.seaside = seaside;
    }

    public OneKeyHomeBean getNation() {
        return nation;
    }

    public void setNation(OneKeyHomeBean nation) {
        this.nation = nation;
    }

    public OneKeyHomeBean getBsg() {
        return bsg;
    }

    public void setBsg(OneKeyHomeBean bsg) {
        this.bsg = bsg;
    }
}
