/*
 * Contact built either empty or from a JSONObject; opt reads give 0 or an empty string for absent
 * keys, and initSortIndexByName runs after all fields are set.
 */
package basic.common.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 服务端返回的联系人
 */
public class CloudSXYContact extends BaseContact implements Serializable {

    public CloudSXYContact() {
    }

    public CloudSXYContact(JSONObject json) {
        setId(json.optLong("id"));
        setName(json.optString("name"));
        setNickname(json.optString("nickname"));
        setLogo(json.optString("logo"));
        setGender(json.optInt("gender"));
        setMobile(json.optString("mobile"));
        initSortIndexByName();
    }
}
