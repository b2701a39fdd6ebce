package basic.common.http;

import android.content.Context;

import basic.common.util.JsonSXYUtil;

import io.github.lizhangqu.coreprogress.ProgressUIListener;

import java.io.File;
import java.io.IOException;

/**
 * 网络请求封装,方便调用
 */
public class HttpSXYUtil {
  /**
   * Every call except the image-compress ones goes through this one shared instance, set when the
   * class loads.
   */
  private static AbsSXYHttp ihttp = OkSXYHttpUtil.getInstance();

  /**
   * 异步发送Post请求,带回调,方便UI操作
   *
   * @param urlPath 地址
   * @param parameters 加密信息
   * @param dataResponseListener 回调
   */
  public static void doPost(String urlPath, IHttpSXYParameters parameters,
      IHttpResponseDFListener dataResponseListener) {
    ihttp.doPost(urlPath, parameters, dataResponseListener);
  }

  /**
   * 异步发送Get请求,带回调,方便UI操作
   *
   * @param urlPath 地址
   * @param dataResponseListener 回调
   */
  public static void doGet(String urlPath, IHttpResponseDFListener dataResponseListener) {
    // Uses a new, empty parameter object, so this request has no tag and cannot be cancelled by
    // tag.
    ihttp.doGet(urlPath, new HttpSXYParameters(), dataResponseListener);
  }

  /**
   * 异步发送GET请求,带回调,方便UI操作,推荐使用 如果要取消请求,需在请求前的调用{@link HttpSXYUtil#cancel(Object)},否则会内存泄漏
   *
   * @param urlPath 地址
   * @param dataResponseListener 返回
   */
  public static void doGet(String urlPath, HttpSXYParameters parameters,
      IHttpResponseDFListener dataResponseListener) {
    ihttp.doGet(urlPath, parameters, dataResponseListener);
  }

  /**
   * 此方法可以取消某个http请求,比如提前取消某个请求;如果该请求已无需存在,需要做手动释放
   */
  public static void cancel(Object tag) {
    ihttp.cancel(tag);
  }

  /**
   * 推荐使用此方法,在页面被销毁的时候,自动取消请求
   *
   * @param context 需要取消请求的页面
   */
  public static void cancel(Context context) {
    if (context != null) {
      // Cancels by the class name string. It only matches requests tagged with that same name, and
      // it hits every instance of that class. A null context does nothing.
      ihttp.cancel(context.getClass().getName());
    }
  }

  /**
   * 上传文件,同步阻塞方式
   *
   * @param urlPath 地址
   * @param fileName 文件路径
   */
  public static String uploadFileSynchronized(String urlPath, File fileName,
      ProgressUIListener progressListener) throws IOException {
    // The progress listener is passed in the varargs slot.
    return ihttp.uploadSync(urlPath, fileName, progressListener);
  }

  /**
   * 上传文件,同步阻塞方式
   *
   * @param urlPath 地址
   * @param fileName 文件路径
   */
  public static String uploadFileSynchronized(String urlPath, String fileName,
      ProgressUIListener progressListener) throws IOException {
    return ihttp.uploadSync(urlPath, fileName, progressListener);
  }

  /**
   * 异步上传文件
   *
   * @param urlPath 地址
   * @param file 要上传的文件
   * @param dataResponseListener 回调
   */
  public static void uploadFileAsynchronous(String urlPath, File file,
      IHttpResponseDFListener dataResponseListener, ProgressUIListener progressListener)
      throws IOException {
    ihttp.uploadAsync(urlPath, file, dataResponseListener, progressListener);
  }

  /**
   * 异步上传文件
   *
   * @param urlPath 地址
   * @param file 要上传的文件
   * @param dataResponseListener 回调
   */
  public static void uploadFileAsynchronous(String urlPath, String file,
      IHttpResponseDFListener dataResponseListener, ProgressUIListener progressListener)
      throws IOException {
    ihttp.uploadAsync(urlPath, file, dataResponseListener, progressListener);
  }

  /**
   * 异步上传文件
   *
   * @param urlPath 地址
   * @param fileKey:服务器对文件识别key
   * @param file:要上传的文件
   * @param dataResponseListener 回调
   */
  public static void uploadFileAsynchronousKey(String urlPath, String fileKey, String file,
      IHttpResponseDFListener dataResponseListener, ProgressUIListener progressListener)
      throws IOException {
    ihttp.uploadAsyncKey(urlPath, fileKey, file, dataResponseListener, progressListener);
  }

  public static void uploadImageWithCompressAsynchronous(String urlPath, String file,
      IHttpResponseDFListener dataResponseListener, ProgressUIListener progressListener)
      throws IOException {
    // Calls OkSXYHttpUtil directly, because the compress uploads are not declared on AbsSXYHttp.
    OkSXYHttpUtil.getInstance()
        .uploadImageWithCompressAsync(urlPath, file, dataResponseListener, progressListener);
  }

  public static String uploadImageWithCompressSynchronized(String urlPath, String file,
      ProgressUIListener progressListener) throws IOException {
    return OkSXYHttpUtil.getInstance().uploadImageWithCompressSync(urlPath, file, progressListener);
  }

  /**
   * 同步请求 ** 方法不可在主线程调用 **
   *
   * @see #doGet(String, IHttpResponseDFListener)
   */
  public static String execute(String urlPath, IHttpSXYParameters token) {
    return ihttp.execute(urlPath, token);
  }

  /**
   * 判断一个http请求是否响应成功
   *
   * @param response string数据结构是否是" {"ok":true,'":"xxx"} "形式
   */
  public static boolean isHttpReqSucceed(String response) {
    boolean ok;
    try {
      // Any exception while reading "ok" gives false. Only a true "ok" counts as success.
      ok = JsonSXYUtil.opt(response, "ok", Boolean.class).booleanValue();
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
    if (!ok) {
      return false;
    }
    return true;
  }
}
