package com.common.library.utils;

/**
 * 公共常量
 */
public class ConstantsLib {

    /**
     * 图片选择器拍照存放的目录 (相对存储根目录)
     */
    public static final String CACHE_PATH_NO_HOST = "/drasanix/images";

    /**
     * json 缓存目录 (接在 getCacheDir() 后面)
     */
    public static final String APP_CACHE_PATH = "/json/";
}
