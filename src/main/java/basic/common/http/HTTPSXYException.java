/*
 * Checked exception for HTTP failures; it can carry a status code alongside the usual message and
 * cause.
 */
package basic.common.http;

/**
 * http异常
 *
 */
public class HTTPSXYException extends Exception {
  private static final long serialVersionUID = 0L;// NOPMD ok
  /**
   * -1 means no status was given; only the constructors that take statusCode, or setStatusCode,
   * change it.
   */
  private int statusCode = -1;

  public HTTPSXYException() {
    super();
  }

  public HTTPSXYException(String msg) {
    super(msg);
  }

  public HTTPSXYException(int statusCode) {
    super();
    this.statusCode = statusCode;
  }

  public HTTPSXYException(Exception cause) {
    super(cause);
  }

  public HTTPSXYException(String msg, int statusCode) {
    super(msg);
    this.statusCode = statusCode;
  }

  public HTTPSXYException(String msg, Exception cause) {
    super(msg, cause);
  }

  public HTTPSXYException(String msg, Throwable cause) {
    super(msg, cause);
  }

  public HTTPSXYException(Throwable cause) {
    super(cause);
  }

  public HTTPSXYException(String msg, Exception cause, int statusCode) {
    super(msg, cause);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }
}
