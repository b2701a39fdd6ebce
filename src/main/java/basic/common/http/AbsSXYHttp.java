/*
 * Defines what a concrete HTTP client must provide: a blocking execute, asynchronous GET and POST,
 * file uploads and cancellation by tag. It also holds static helpers shared by all clients.
 * HttpSXYParameters reads the parameter key names declared here when it builds request data, and
 * HttpSXYUtil forwards its calls to one instance of a subclass. A response body can be passed to
 * sendTokenTimeOutBroad, which turns the token-expired code into an app-wide broadcast.
 * errorCodrToString maps HTTP status codes to user-facing text, and ClientDataValue describes the
 * device in one pipe-separated string.
 */
package basic.common.http;

import android.content.Intent;

import basic.common.config.VersionSXYConfig;
import basic.common.log.LoggerSXYUtil;
import basic.common.util.AndroidSysSXYUtil;
import basic.common.util.FSSXYUtil;
import basic.common.util.StrSXYUtil;
import basic.common.widget.application.LXSXYApplication;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络层封装接口
 *
 */
public abstract class AbsSXYHttp {
  public static String TAG = "http";
  /**
   * 上传客户数据命名规则
   */
  public static String PARAM_ACCOUNTID = "accountId";
  /**
   * Key names for request parameters: HttpSXYParameters.toMap writes the token, version name,
   * version code, release flag and client type under these keys, and fromMap appends the token
   * key.
   */
  public static String PARAM_TOKEN = "token";
  public static String PARAM_APPKEY = "ak";
  public static String PARAM_VERSIONNAME = "vn";
  public static String PARAM_VERSIONCODE = "clientVersion";
  public static String PARAM_RANDOM = "random";
  public static String PARAM_ISRELEASE = "isRelease";
  public static String PARAM_CLIENTTYPE = "clientType";
  /**
   * 默认的token失效的错误码,方便做统一的处理,
   */
  public static long NET_TOKEN_TIMEOUT_ERROR = -2004;

  /**
   * Action of the broadcast sent when a response carries NET_TOKEN_TIMEOUT_ERROR;
   * ERROR_CODE_INTENT below is the action used by sendIntentErrorCodrBroad.
   */
  public static String TOKEN_TIMEOUT_INTENT = "com.lianxi.action.token.timeout";
  public static String ERROR_CODE_INTENT = "com.lianxi.action.error.code";

  public static String HEADER_KEY_CLIENT_DATA = "http-client-data";


  /**
   * Blocking request that returns the response text; HttpSXYUtil.execute forwards here and states
   * that it must not run on the main thread.
   */
  public abstract String execute(String url, IHttpSXYParameters token);

  /**
   * 异步获取方法,请求完成后,需根据返回的数据判断是否请求成功,推荐使用{@link
   * HttpSXYUtil#isHttpReqSucceed(String)}
   *
   * @param url 地址
   * @param token 加密信息
   * @param dataResponseListener 回调
   */
  public abstract void doGet(String url, IHttpSXYParameters token,
      IHttpResponseDFListener dataResponseListener);

  /**
   * 异步发Post请求的方法,请求完成后,需根据返回的数据判断是否请求成功,推荐使用{@link
   * HttpSXYUtil#isHttpReqSucceed(String)} 如果要取消请求,需在请求前的调用{@link
   * AbsSXYHttp#cancel(Object)},否则会内存泄漏
   *
   * @param url 地址
   * @param token 加密信息
   * @param dataResponseListener 回调
   */
  public abstract void doPost(String url, IHttpSXYParameters token,
      IHttpResponseDFListener dataResponseListener);

  /**
   * 使用此接口可以取消请求,比如提前放弃请求
   *
   * @param tag 请求标志
   */
  public abstract void cancel(Object tag);

  /**
   * 异步上传文件
   *
   * @param urlPath 地址
   * @param fileName 文件
   * @param dataResponseListener 回调
   */
  public abstract void uploadAsync(String urlPath, String fileName,
      IHttpResponseDFListener dataResponseListener, Object... tag) throws IOException;
  /**
   * 异步上传文件
   *
   * @param urlPath 地址
   * @param fileName 文件
   * @param dataResponseListener 回调
   */
  public abstract void uploadAsyncKey(String urlPath,String fileKey, String fileName,
      IHttpResponseDFListener dataResponseListener, Object... tag) throws IOException;

  /**
   * File-object variant of uploadAsyncKey; fileKey is the name the server uses to identify the
   * file, and HttpSXYUtil passes its progress listener as an element of tag.
   */
  public abstract void uploadAsyncKey(String urlPath,String fileKey, File file,
      IHttpResponseDFListener dataResponseListener, Object... tag) throws IOException;

  /**
   * 异步上传文件
   *
   * @param urlPath 地址
   * @param file 文件
   * @param dataResponseListener 回调
   */
  public abstract void uploadAsync(String urlPath, File file,
      IHttpResponseDFListener dataResponseListener, Object... tag) throws IOException;

  /**
   * 同步上传文件,该方法不在主线程进行
   *
   * @param urlPath 地址
   * @param fileName 文件
   *
   * @return String 返回的结果
   */
  public abstract String uploadSync(String urlPath, String fileName, Object... fileNameSXYKeyArr)
      throws IOException;

  public abstract String uploadSync(String urlPath, File file, Object... fileName)
      throws IOException;

  /**
   * Accepts either a JSON object with a "code" field or a bare number, so "{\"code\":-2004}" and "
   * -2004 " both reach the long overload and broadcast; arrays, non-numeric text and malformed
   * JSON are ignored, and any other exception is caught here so callers never see it.
   */
  public static final void sendTokenTimeOutBroad(String response) {
    try {
      if (StrSXYUtil.isNotEmpty(response)) {
        // 有可能是复杂类型也可能是简单类型
        response = response.trim();
        if (response.startsWith("{")) {
          try {
            JSONObject object = new JSONObject(response);
            if (object.has("code")) {
              // optLong yields 0 when "code" is not numeric, so such a value cannot match the
              // token-timeout code.
              long errorCode = object.optLong("code");
              sendTokenTimeOutBroad(errorCode);
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else if (response.startsWith("[")) {
          // 数组不处理
        } else {
          try {
            long errorCode = Long.parseLong(response);
            sendTokenTimeOutBroad(errorCode);
          } catch (NumberFormatException e) {
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only a code equal to NET_TOKEN_TIMEOUT_ERROR (initially -2004) sends TOKEN_TIMEOUT_INTENT; any
   * other code is dropped silently.
   */
  private static final void sendTokenTimeOutBroad(long errorCode) {
    if (errorCode == NET_TOKEN_TIMEOUT_ERROR) {
      FSSXYUtil.sendLXBroadCast(LXSXYApplication.getInstance(), new Intent(TOKEN_TIMEOUT_INTENT));
    }
  }


  // 发送错误的服务器原因
  public static final void sendIntentErrorCodrBroad(int code, Request request, String response) {
    // The status code is the only extra, stored as the int "code"; receivers of ERROR_CODE_INTENT
    // read it from there.
    Intent intent = new Intent(ERROR_CODE_INTENT);
    intent.putExtra("code", code);
    FSSXYUtil.sendLXBroadCast(LXSXYApplication.getInstance(), intent);
  }


  /**
   * Builds one line of 15 pipe-separated fields with no trailing separator, e.g. version name, the
   * literal android, SDK version, model, brand, two fixed "0" slots, subscriber id, line-1 number,
   * resolution, the device id twice, a fixed app label, channel and a final "1".
   */
  public static final String ClientDataValue() {
    StringBuffer sb = new StringBuffer();
    sb.append(VersionSXYConfig.getVersionName()).append("|android|").append(
        AndroidSysSXYUtil.getSdkVersion(LXSXYApplication.getInstance())).append("|");
    sb.append(AndroidSysSXYUtil.getMobileModel(LXSXYApplication.getInstance())).append("|");
    sb.append(AndroidSysSXYUtil.getMobileBrand(LXSXYApplication.getInstance())).append("|");
    // The fields are positional, so adding, removing or reordering an append shifts every later
    // field for whoever parses the string.
    sb.append("0").append("|");// wifi
    sb.append("0").append("|");// qq
    sb.append(AndroidSysSXYUtil.getSubscriberId(LXSXYApplication.getInstance())).append("|");// IMSI
    sb.append(AndroidSysSXYUtil.getLine1Number(LXSXYApplication.getInstance())).append("|");// phone
    sb.append(AndroidSysSXYUtil.getResolution(LXSXYApplication.getInstance())).append(
        "|");// resolution
    sb.append(AndroidSysSXYUtil.getDiviceId(LXSXYApplication.getInstance())).append("|");// deviceToken
    sb.append(AndroidSysSXYUtil.getDiviceId(LXSXYApplication.getInstance())).append("|");// deviceid
    sb.append("kaixin_main_app").append("|");
    sb.append(VersionSXYConfig.getAppChannelFeiDou()).append("|");
    sb.append("1");
    String dataValue = sb.toString();
    LoggerSXYUtil.d(TAG, "dataValue=" + dataValue);
    return dataValue;
  }

  public static final String ClientDataValueToUTF8() {
    String result = "";
    try {
      // Percent-encodes the UTF-8 bytes (a space becomes '+'), so the header value is plain ASCII.
      // The result stays "" only if UTF-8 is rejected.
      result = URLEncoder.encode(ClientDataValue(), "UTF-8");
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    return result;
  }

  public static final String errorCodrToString(int code) {
    // The default message is kept only for 401 and 403, and each other listed status gets its own
    // text; any unlisted code, for example 200 or 418, falls to the last branch and returns "".
    String result = "介个~您没权限啊！";
    if (code == HttpURLConnection.HTTP_BAD_REQUEST) {
      result = "擦嘞！出错了！";
    } else if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
      // 使用默认提示
    } else if (code == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
      result = "亲，需要付费哦！";
    } else if (code == HttpURLConnection.HTTP_FORBIDDEN) {
      // 使用默认提示
    } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
      result = "擦嘞！，页面不见了！";
    } else if (code == HttpURLConnection.HTTP_PROXY_AUTH) {
      result = "亲，需要使用代理认证哦！";
    } else if (code == HttpURLConnection.HTTP_UNSUPPORTED_TYPE) {
      result = "暂不支持的您的文件格式！";
    } else if (code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
      result = "哎呀~服务器出错了！";
    } else if (code == HttpURLConnection.HTTP_NOT_IMPLEMENTED) {
      result = "暂不支持您使用的工具！";
    } else if (code == HttpURLConnection.HTTP_BAD_GATEWAY) {
      result = "哎呀，服务器走神了！";
    } else if (code == HttpURLConnection.HTTP_UNAVAILABLE) {
      result = "服务器繁忙，请稍后再试！";
    } else {
      result = "";
    }
    return result;
  }

}
