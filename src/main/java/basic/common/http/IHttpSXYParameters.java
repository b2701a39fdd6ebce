/*
 * Request parameters with a cancel tag, serialised as a query string or map.
 */
package basic.common.http;

import java.util.HashMap;

public interface IHttpSXYParameters {

  Object getTag();

  IHttpSXYParameters setTag(Object tag);

  String fromMap();

  HashMap<String, String> toMap();

}
