package com.drasanix.app.http;

import com.common.library.base.BaseBean;

/**
 * Http 回调
 */
public abstract class HttpCallBack {

    /**
     * 开始执行
     */
    public void onStart() {
    }

    /**
     * 执行成功
     * @param jsonObject
     */
    public abstract void onSuccess(String jsonObject, BaseBean baseBean);

    /**
     * 服务器错误
     *
     * @param errorCode
     * @param errorMsg
     */
    public abstract void onErrorCode(int errorCode, String errorMsg);



    /**
     * 请求失败
     */
    public void onFailure() {
    }

    /**
     * 取消
     */
    public void onCancelled() {
    }

    /**
     * 验证出错
     */
    public void onVerificationFailure() {
    }

    /**
     * 执行完毕(不管成功还是失败，都会执行)
     */
    public abstract void onFinished();


    /**
     * 网络异常
     */
    public void onNetWorkError() {

    }

    /**
     * 带进度的进度条
     *
     * @param total
     * @param current
     * @param isUploading
     */
    public void onLoading(long total, long current, boolean isUploading){

    }
}
