/*
 * Holds server addresses and timing constants, resolving two addresses from JVM system properties
 * once, when the class is first loaded.
 */
package com.mivavan.school.config;

/**
 * 服务器地址与常量
 */
public class ConfigSXY {
    /**
     * 接口服务器，由系统属性 school.api 指定（默认本机 8089 端口）
     */
    public static final String apiDomain = System.getProperty("school.api", "http://127.0.0.1:8089");
    /**
     * BASE_URL always ends in a slash, so callers append relative paths to it directly.
     */
    public static final String BASE_URL = apiDomain + "/";
    /**
     * H5 页面
     */
    public static final String STATICRESOURCE_URL = "https://h5.school.example";
    /**
     * 腾讯 AI（手写识别）服务器，由系统属性 school.ocr 指定（默认同接口服务器）
     */
    public static final String TencentAiBASE_URL = System.getProperty("school.ocr", apiDomain + "/");
    public static final String TENCENTAI_APP_ID = "YOUR_TENCENTAI_APP_ID";
    /**
     * 下拉刷新延时（毫秒）
     */
    public static final int DELAY_SWIPE_FRESH = 1000;
    public static final int ZERO = 0;
}
