/*
 * Carries one suitability score for one-click filling as an int percentage, which reads 0 until
 * setNumber is called.
 */
package com.drasanix.app.model.entity.home.onekey.home;

import com.common.library.base.BaseBean;

import java.io.Serializable;

/**
 * 一键填报的一项适合度
 */
public class OneKeyHomeBean extends BaseBean implements Serializable {

    private int number;// 适合度, 百分数

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
