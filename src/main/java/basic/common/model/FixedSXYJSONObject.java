/*
 * JSONObject copy in which optString and has treat keys mapped to JSON null like missing keys.
 * optString then returns "" or the caller's default instead of "null", and has returns false.
 * fixJSONObject builds the copy by reparsing json.toString(), and returns the original object if
 * reparsing throws.
 */
package basic.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 值为null的字段按缺省值处理的JSONObject
 * 
 */
public class FixedSXYJSONObject extends JSONObject {
	
	public static JSONObject fixJSONObject(JSONObject json){
		JSONObject fixedJSONObject = null;
		try {
			// json must be non-null; only a JSONException falls back to returning the original.
			fixedJSONObject  = new FixedSXYJSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			fixedJSONObject = json;
		}
		return fixedJSONObject ;
	}
	
    private FixedSXYJSONObject(JSONObject json) throws JSONException {
        super(json.toString());
    }

    @Override
    public String optString(String name) {
        if (isNull(name)) {
            return "";
        }
        return super.optString(name);
    }

    @Override
    public String optString(String name, String defaultValue) {
        if (isNull(name)) {
            return defaultValue;
        }
        return super.optString(name, defaultValue);
    }

    @Override
    public boolean has(String name) {
        if (isNull(name)) {
            return false;
        }
        return super.has(name);
    }

}
