package com.drasanix.app.base;

import org.xutils.http.RequestParams;

/**
 * Subclass of xUtils RequestParams, so every request goes through one app-level type.
 */
public class BaseRequestBean extends RequestParams {

    /**
     * 服务器地址设置: 系统属性 backend.url (如 http://127.0.0.1:8080) 给出时, 每个请求都发往它,
     * 接口路径不变. (不用字段保存属性名: xUtils 会把请求类的每个字段都当参数发出)
     */
    @Override
    public String getUri() {
        String uri = super.getUri();
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty() || uri == null) {
            return uri;
        }
        // 去掉 scheme://host:port, 换成设置的地址
        int pathStart = uri.indexOf('/', uri.indexOf("://") + 3);
        return backend + (pathStart < 0 ? "" : uri.substring(pathStart));
    }
}
