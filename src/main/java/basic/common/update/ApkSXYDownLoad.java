/*
 * Serializable value holder describing an APK download: its URL, title and description, plus a
 * minimum install space that the constructor sets to 30 and only the setter changes.
 */
package basic.common.update;

import java.io.Serializable;

public class ApkSXYDownLoad implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 7100043009334630075L;
    private String downLoadUrl;
    private String title;
    private String desc;
    private long minSpaceRequiredToInstall;

    public ApkSXYDownLoad(String downLoadUrl, String title, String desc) {
        this.downLoadUrl = downLoadUrl;
        this.title = title;
        this.desc = desc;
        minSpaceRequiredToInstall = 30;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }

    public void setDownLoadUrl(String downLoadUrl) {
        this.downLoadUrl = downLoadUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getMinSpaceRequiredToInstall() {
        return minSpaceRequiredToInstall;
    }

    public void setMinSpaceRequiredToInstall(long minSpaceRequiredToInstall) {
        this.minSpaceRequiredToInstall = minSpaceRequiredToInstall;
    }
}
