/*
 * Holds a version code, a version name and an install package address, exposed only through
 * getters.
 */
package com.mivavan.school.model.mine;

/**
 * 版本更新信息：最新版本号、版本名和安装包地址
 */
public class VersionInfoSXYBean {
    private int versionCode;
    private String versionName;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
