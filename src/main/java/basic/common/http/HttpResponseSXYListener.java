package basic.common.http;

/**
 * http响应接口抽象类
 *
 */
public abstract class HttpResponseSXYListener implements IHttpResponseDFListener {

}
