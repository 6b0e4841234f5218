/*
 * Single-field result holder for an int code, read and written through getCode and setCode.
 */
package com.drasanix.app.model.entity.code;

import com.common.library.base.BaseBean;

import java.io.Serializable;

public class GetCodePo extends BaseBean implements Serializable{
   int Code;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }
}
