/*
 * Holds one hour's sign-in state, which can be read from a JSON object.
 */
package basic.common.model;

import java.io.Serializable;

import org.json.JSONObject;

public class SignInSXY24 implements Serializable{

    private static final long serialVersionUID = 6625258852499969817L;
    private int current_hour;
    private int hour;
    private int isSign;
    private boolean isSelect = false;

    public SignInSXY24() {
    }

    public SignInSXY24(JSONObject obj) {
        // The object is first passed through FixedSXYJSONObject.fixJSONObject, and optInt then
        // gives 0 for any missing or non-numeric key.
        obj = FixedSXYJSONObject.fixJSONObject(obj);
        this.hour = obj.optInt("hour");
        this.isSign = obj.optInt("isSign");
        this.current_hour = obj.optInt("current_hour");
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getCurrent_hour() {
        return current_hour;
    }

    public void setCurrent_hour(int current_hour) {
        this.current_hour = current_hour;
    }

}
