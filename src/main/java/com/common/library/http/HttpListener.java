/*
 * Callbacks through which HttpHelper reports each request's result and lifecycle events.
 */
package com.common.library.http;

import com.common.library.base.BaseBean;

/** 
 * HTTP访问返回结果回调函数
 */
public interface HttpListener {

    void onResult(int statusCode, BaseBean dataBean,String listData,int total);

    void onStart();

    void onFinish();

    void onError();

    void onCancelled();
}
