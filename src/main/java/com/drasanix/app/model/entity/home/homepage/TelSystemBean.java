/*
 * Wraps the single customer-service phone number as a serializable string with a getter and
 * setter.
 */
package com.drasanix.app.model.entity.home.homepage;

import java.io.Serializable;

/**
 * 客服电话
 */
public class TelSystemBean implements Serializable {

    private String tel;// 客服电话

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
