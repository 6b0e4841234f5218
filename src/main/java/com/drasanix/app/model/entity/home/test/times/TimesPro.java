/*
 * Serializable bean extending BaseBean that holds one int, testTimes, which reads 0 until its
 * setter runs.
 */
package com.drasanix.app.model.entity.home.test.times;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class TimesPro extends BaseBean implements Serializable {

    private int testTimes;

    public int getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }
}
