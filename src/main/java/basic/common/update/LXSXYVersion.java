/*
 * Holds a version description built from a JSON object. The constructor reads each key with opt
 * methods, so a missing key leaves 0 for numbers and an empty string for text instead of throwing.
 * Two fields are not read from JSON at all and get fixed values.
 */
package basic.common.update;

import java.io.Serializable;

import org.json.JSONObject;

public class LXSXYVersion implements Serializable {
    private static final long serialVersionUID = -45517907245620220L;
    private int latestVersionId;
    private String updateLog;
    private String latestVersionName;
    private String latestVersionSize;
    private String latestVersionTime;
    private String api_version;
    private String updateUrl;
    /*
     * 是否完全更新
     */
    private int isCompleteUpdate;
    private long minSpaceRequiredToInstall;
    private int force;
    private int status;
    private int mustUpdate;
    private String patchFileSize;
    private String isExpiry;

    /**
     * Key names differ from field names: "version_code" fills latestVersionId, "summary" fills
     * updateLog, "a_time" fills latestVersionTime and "app_force" fills force.
     */
    public LXSXYVersion(JSONObject object) {
        latestVersionId = object.optInt("version_code");
        updateLog = object.optString("summary");
        latestVersionName = object.optString("version_name");
        latestVersionSize = object.optString("size");
        latestVersionTime = object.optString("a_time");
        api_version = object.optString("api_version");
        force = object.optInt("app_force");
        updateUrl = object.optString("update_url");
        patchFileSize = object.optString("patchFileSize");
        mustUpdate = object.optInt("mustUpdate");
        status = object.optInt("status");
        isExpiry = object.optString("isExpiry");
        patchFileSize = object.optString("patchFileSize");
        // Fixed defaults not taken from the JSON: 20 for the install space and 1 for complete
        // update. Only the setters change them.
        minSpaceRequiredToInstall = 20;
        isCompleteUpdate = 1;
    }

    /**
     * The server's version code, or 0 when the key is missing.
     */
    public int getLatestVersionId() {
        return latestVersionId;
    }

    public void setLatestVersionId(int latestVersionId) {
        this.latestVersionId = latestVersionId;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getLatestVersionName() {
        return latestVersionName;
    }

    public void setLatestVersionName(String latestVersionName) {
        this.latestVersionName = latestVersionName;
    }

    public String getLatestVersionSize() {
        return latestVersionSize;
    }

    public void setLatestVersionSize(String latestVersionSize) {
        this.latestVersionSize = latestVersionSize;
    }

    public String getLatestVersionTime() {
        return latestVersionTime;
    }

    public void setLatestVersionTime(String latestVersionTime) {
        this.latestVersionTime = latestVersionTime;
    }

    /**
     * 1 unless changed through setIsCompleteUpdate.
     */
    public int getIsCompleteUpdate() {
        return isCompleteUpdate;
    }

    public void setIsCompleteUpdate(int isCompleteUpdate) {
        this.isCompleteUpdate = isCompleteUpdate;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public void setPatchFileSize(String patchFileSize) {
        this.patchFileSize = patchFileSize;
    }

    /**
     * The "patchFileSize" text, empty when the key is absent.
     */
    public String getPatchFileSize() {
        return patchFileSize;
    }

    public long getMinSpaceRequiredToInstall() {
        return minSpaceRequiredToInstall;
    }

    public void setMinSpaceRequiredToInstall(long minSpaceRequiredToInstall) {
        this.minSpaceRequiredToInstall = minSpaceRequiredToInstall;
    }

    /**
     * The "mustUpdate" value, 0 when the key is absent.
     */
    public int getMustUpdate() {
        return mustUpdate;
    }

    public void setMustUpdate(int mustUpdate) {
        this.mustUpdate = mustUpdate;
    }

    /**
     * The "app_force" value, 0 when the key is absent.
     */
    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }


}
