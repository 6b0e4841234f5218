/*
 * Adapter for HttpListener that leaves onResult abstract and makes onStart, onCancelled and
 * onError no-ops; onFinish is left for subclasses to implement.
 */
package com.common.library.http;

import com.common.library.base.BaseBean;

/**
 * HTTP访问返回结果回调函数
 */
public abstract class HttpDefaultListener implements HttpListener {
	@Override
	abstract public void onResult(int statusCode, BaseBean dataBean, String listData, int total);

	@Override
	public void onStart() {

	}

	@Override
	public void onCancelled() {

	}

	@Override
	public void onError() {

	}
}
