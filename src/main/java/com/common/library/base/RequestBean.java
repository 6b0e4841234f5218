package com.common.library.base;

import java.io.Serializable;

/**
 * 请求参数基类: HttpHelper 把它转成 JSON, 再把字段填进 URL 的 {key} 或查询参数
 */
public class RequestBean implements Serializable {

}
