/*
 * Collects request parameters as string pairs in a HashMap and serialises them in two ways.
 * fromMap builds a URL-encoded query string that always ends with the application token. toMap
 * adds the token, version fields, release flag and client type to the same map and returns it.
 * Values enter through put or the chainable append, of which add is a deprecated alias, and an
 * optional tag identifies the request for cancellation.
 */
package basic.common.http;

import android.text.TextUtils;
import android.util.Log;

import basic.common.config.VersionSXYConfig;
import basic.common.widget.application.LXSXYApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * 把map封装成字符串
 *
 */

public class HttpSXYParameters implements IHttpSXYParameters {

  protected HashMap<String, String> map;
  protected Object tag;//用来取消网络请求

  public static HttpSXYParameters build() {
    return new HttpSXYParameters();
  }

  public HttpSXYParameters() {
    map = new HashMap<>();
  }

  @Override
  public Object getTag() {
    return tag;
  }


  @Override
  public HttpSXYParameters setTag(Object tag) {
    this.tag = tag;
    return this;
  }

  @Override
  public String fromMap() {
    StringBuilder sb = new StringBuilder();
    // HashMap order is unspecified, so the order of the pairs varies; e.g. {q:"a b"} gives
    // "q=a+b&token=" followed by the token, and an empty map yields only the token pair.
    for (String key : map.keySet()) {
      try {
        sb.append(key);
        sb.append("=");
        sb.append(URLEncoder.encode(map.get(key), "utf-8"));
        sb.append("&");
      } catch (UnsupportedEncodingException e) {
        Log.e("encodeUrl", "encode to GBK is error!!!");
        e.printStackTrace();
        // If encoding fails, the raw value is appended unencoded so that the pair is not lost.
        sb.append(key);
        sb.append("=");
        sb.append(map.get(key));
        sb.append("&");
      }
    }
    sb.append(AbsSXYHttp.PARAM_TOKEN);
    sb.append("=");
    sb.append(LXSXYApplication.getInstance().getToken());
    return sb.toString();
  }

  public void clear() {
    map.clear();
  }

  @Override
  public HashMap<String, String> toMap() {
    // default version
    map.put(AbsSXYHttp.PARAM_TOKEN, LXSXYApplication.getInstance().getToken());//把token也添加进去
    if (!map.containsKey(AbsSXYHttp.PARAM_ACCOUNTID)) {
    }
    map.put(AbsSXYHttp.PARAM_VERSIONNAME, VersionSXYConfig.getVersionName());//versionName
    map.put(AbsSXYHttp.PARAM_VERSIONCODE,
        String.valueOf(VersionSXYConfig.getVersionCode()));//versionCode
    map.put(AbsSXYHttp.PARAM_ISRELEASE,
        String.valueOf(VersionSXYConfig.isRelease()));//是否是正式版本
    map.put(AbsSXYHttp.PARAM_CLIENTTYPE, String.valueOf(1));//客户端类型
    return map;

  }

  /**
   * 因为用名字，区分不好，用append  方便app查看哪些是增加请求参数的
   */
  public HttpSXYParameters append(String name, String value) {
    put(name, value);
    return this;
  }

  public HttpSXYParameters append(String name, int value) {
    put(name, value);
    return this;
  }

  public HttpSXYParameters append(String name, long value) {
    put(name, value);
    return this;
  }

  public HttpSXYParameters append(String name, double value) {
    put(name, value);
    return this;
  }

  public void put(String name, String value) {
    // Empty names and null values are dropped silently; the numeric overloads below do not check
    // the name.
    if (!TextUtils.isEmpty(name)) {
      if (value != null) {
        map.put(name, value);
      }
    }
  }

  //替代 map.put();
  public void put(String name, int value) {
    map.put(name, String.valueOf(value));
  }

  //替代 map.put();
  public void put(String name, long value) {
    map.put(name, String.valueOf(value));
  }

  //替代 map.put();
  public void put(String name, double value) {
    // String.valueOf gives the Java form of a double, e.g. 1.5 becomes "1.5" and 1e10 becomes
    // "1.0E10".
    map.put(name, String.valueOf(value));
  }


  @Deprecated
  public void add(String name, String value) {
    append(name, value);
  }

  //替代 map.put();
  @Deprecated
  public void add(String name, int value) {
    append(name, value);
  }

  //替代 map.put();
  @Deprecated
  public void add(String name, long value) {
    append(name, value);
  }

  //替代 map.put();
  @Deprecated
  public void add(String name, double value) {
    append(name, value);
  }
  //替代 map.remove();
  public void remove(String name) {
    map.remove(name);
  }
}
