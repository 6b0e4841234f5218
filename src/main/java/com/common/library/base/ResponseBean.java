/*
 * Holds the outer response envelope of code, message and data. The payload is typed as BaseBean,
 * so any entity subclass of it can be stored there, and callers cast it to the type they expect.
 */
package com.common.library.base;

import java.io.Serializable;

/**
 * 返回体外壳: {"code":0,"message":"...","data":{...}}
 */
public class ResponseBean implements Serializable {

    private int code;
    private String message;
    private BaseBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public BaseBean getData() {
        return data;
    }

    public void setData(BaseBean data) {
        this.data = data;
    }
}
