package com.mivavan.school;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivavan.school";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.5";
  public static final String APP_ID = "YOUR_APP_ID";
  public static final String APP_KEY = "YOUR_APP_KEY";
  public static final int appChannelId = 1;
  public static final String SERVER_URL = "https://api.253.com/";
  public static final String customBuildTime = "2021-10-12 00:47:44";
}
