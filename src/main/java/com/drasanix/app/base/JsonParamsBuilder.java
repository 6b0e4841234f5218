/*
 * xUtils ParamsBuilder for the annotated request classes. The full URL comes from the annotation,
 * and the request fields are sent as a JSON body. No SSL factory or signing is added.
 */
package com.drasanix.app.base;

import org.xutils.http.RequestParams;
import org.xutils.http.annotation.HttpRequest;
import org.xutils.http.app.ParamsBuilder;

import javax.net.ssl.SSLSocketFactory;

/**
 * 请求参数构建: 整个接口地址写在 host 里, 请求类的字段以 JSON 请求体发出
 */
public class JsonParamsBuilder implements ParamsBuilder {

    @Override
    public String buildUri(RequestParams params, HttpRequest httpRequest) throws Throwable {
        // The request classes put the whole URL in host and leave path empty, so joining the two
        // gives that URL unchanged.
        return httpRequest.host() + httpRequest.path();
    }

    @Override
    public String buildCacheKey(RequestParams params, String[] cacheKeys) {
        // The cache key is the built URI.
        return params.getUri();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() throws Throwable {
        return null;
    }

    @Override
    public void buildParams(RequestParams params) throws Throwable {
        // xUtils 已把请求类的字段加为参数, 这里让它们组成 JSON 请求体
        params.setAsJsonContent(true);
    }

    @Override
    public void buildSign(RequestParams params, String[] signs) throws Throwable {
    }
}
