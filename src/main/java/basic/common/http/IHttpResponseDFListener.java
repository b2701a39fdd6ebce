/*
 * Callbacks that receive a request's tag with its response text or error.
 */
package basic.common.http;

public interface IHttpResponseDFListener {

  void onComplete(Object tag, String response);

  void onError(Object tag, HTTPSXYException e);

}
