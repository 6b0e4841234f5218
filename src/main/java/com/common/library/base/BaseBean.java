/*
 * Serializable base bean, used for response data and POST bodies, carrying only an HttpCacheType
 * string that subclasses inherit.
 */
package com.common.library.base;

import java.io.Serializable;

/**
 * 返回体基类
 */
public class BaseBean implements Serializable {
	String HttpCacheType;

	public String getHttpCacheType() {
		return HttpCacheType;
	}

	public void setHttpCacheType(String httpCacheType) {
		HttpCacheType = httpCacheType;
	}

	@Override
	public String toString() {
		return "BaseBean [HttpCacheType=" + HttpCacheType + ", toString()=" + super.toString() + "]";
	}
}
