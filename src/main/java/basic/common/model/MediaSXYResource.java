/*
 * Describes one media or file attachment: its paths, size, time, type, image metadata and sender
 * details. It can be built from a JSONObject through JsonSXYUtil. setFilePath also fills
 * fileLocalPath when the path looks local. equals, hashCode and toString each use a fixed subset
 * of the fields, so two resources that differ only in the unlisted fields count as equal.
 */
package basic.common.model;

import basic.common.util.JsonSXYUtil;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONObject;

public class MediaSXYResource implements Serializable {
    /**
     * Values for sourcePathType, telling a local source from a network one; a fresh object
     * defaults to 0, the local value.
     */
    public static final int SOURCE_PATH_TYPE_lOCAL = 0;
    public static final int SOURCE_PATH_TYPE_NET = 1;
    private static final long serialVersionUID = 0L;
    private String extJson1;
    private int sourcePathType;
    private String fileName;
    private String filePath;
    private String fileLocalPath;
    private long fileSize;
    private long fileTime;
    private int fileType;
    private String imageSize;
    private String pageJSon;
    private String fileImagePath;
    private String rowCountAry;
    private String rowCountAryAndroid;
    private String content;
    private String shortPath;
    private long fromPersonAid;
    private long fromCreateTime;

    private String fromPersonName;
    private String fromPersonLogo;

    /**
     * Always returns a non-null resource: a null argument gives one with all default values, and a
     * failed mapping is only printed, so the caller gets whatever fields were filled before the
     * exception.
     */
    public static MediaSXYResource newInstanceWithStr(JSONObject jsonObject) {
        MediaSXYResource mediaSXYResource = new MediaSXYResource();
        if (jsonObject != null) {
            try {
                JsonSXYUtil.newInstaceFromJson(jsonObject, mediaSXYResource);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mediaSXYResource;
    }

    public String getExtJson1() {
        return extJson1;
    }

    public void setExtJson1(String extJson1) {
        this.extJson1 = extJson1;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShortPath() {
        return shortPath;
    }

    public void setShortPath(String shortPath) {
        this.shortPath = shortPath;
    }

    public int getSourcePathType() {
        return sourcePathType;
    }

    public void setSourcePathType(int sourcePathType) {
        this.sourcePathType = sourcePathType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    /**
     * 不以/upload或http开头的路径视为本地路径，同时赋值给fileLocalPath
     */
    public void setFilePath(String filePath) {
        if (filePath != null && !filePath.startsWith("/upload") && !filePath.startsWith("http")) {
            this.setFileLocalPath(filePath);
        }
        // Assigned after the local-path check, so filePath always takes the new value, null
        // included.
        this.filePath = filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getFileTime() {
        return fileTime;
    }

    public void setFileTime(long fileTime) {
        this.fileTime = fileTime;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getPageJSon() {
        return pageJSon;
    }

    public void setPageJSon(String pageJSon) {
        this.pageJSon = pageJSon;
    }

    public String getImageSize() {
        return imageSize;
    }

    public void setImageSize(String imageSize) {
        this.imageSize = imageSize;
    }

    public String getFileImagePath() {
        return fileImagePath;
    }

    public void setFileImagePath(String fileImagePath) {
        this.fileImagePath = fileImagePath;
    }

    public String getRowCountAry() {
        return rowCountAry;
    }

    public void setRowCountAry(String rowCountAry) {
        this.rowCountAry = rowCountAry;
    }

    public String getRowCountAryAndroid() {
        return rowCountAryAndroid;
    }

    public void setRowCountAryAndroid(String rowCountAryAndroid) {
        this.rowCountAryAndroid = rowCountAryAndroid;
    }

    public long getFromPersonAid() {
        return fromPersonAid;
    }

    public void setFromPersonAid(long fromPersonAid) {
        this.fromPersonAid = fromPersonAid;
    }

    public long getFromCreateTime() {
        return fromCreateTime;
    }

    public void setFromCreateTime(long fromCreateTime) {
        this.fromCreateTime = fromCreateTime;
    }

    public String getFromPersonName() {
        return fromPersonName;
    }

    public void setFromPersonName(String fromPersonName) {
        this.fromPersonName = fromPersonName;
    }

    public String getFromPersonLogo() {
        return fromPersonLogo;
    }

    public void setFromPersonLogo(String fromPersonLogo) {
        this.fromPersonLogo = fromPersonLogo;
    }

    public String getFileLocalPath() {
        return fileLocalPath;
    }

    public void setFileLocalPath(String fileLocalPath) {
        this.fileLocalPath = fileLocalPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain MediaSXYResource, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final MediaSXYResource that = (MediaSXYResource) o;

        // The primitive fields are compared first as cheap early exits; the String fields then go
        // through Objects.equals so that two nulls match. pageJSon, extJson1 and the from* sender
        // fields take no part.
        if (sourcePathType != that.sourcePathType) {
            return false;
        }
        if (fileSize != that.fileSize) {
            return false;
        }
        if (fileTime != that.fileTime) {
            return false;
        }
        if (fileType != that.fileType) {
            return false;
        }
        if (!Objects.equals(fileName, that.fileName)) {
            return false;
        }
        if (!Objects.equals(filePath, that.filePath)) {
            return false;
        }
        if (!Objects.equals(fileLocalPath, that.fileLocalPath)) {
            return false;
        }
        if (!Objects.equals(imageSize, that.imageSize)) {
            return false;
        }
        if (!Objects.equals(rowCountAryAndroid, that.rowCountAryAndroid)) {
            return false;
        }
        if (!Objects.equals(rowCountAry, that.rowCountAry)) {
            return false;
        }
        if (!Objects.equals(content, that.content)) {
            return false;
        }
        if (!Objects.equals(shortPath, that.shortPath)) {
            return false;
        }
        return Objects.equals(fileImagePath, that.fileImagePath);
    }

    @Override
    public int hashCode() {
        // Uses a subset of the fields that equals compares (rowCountAry and rowCountAryAndroid are
        // left out), so equal objects still get equal hashes; each step multiplies by 31 and adds
        // the next field's hash.
        int result = sourcePathType;
        result = 31 * result + Objects.hashCode(fileName);
        result = 31 * result + Objects.hashCode(filePath);
        result = 31 * result + Objects.hashCode(fileLocalPath);
        // Folds the 64-bit long into 32 bits by XORing its high and low halves. For example,
        // fileSize 4294967297 has high half 1 and low half 1, which gives 0.
        result = 31 * result + (int) (fileSize ^ (fileSize >>> 32));
        result = 31 * result + (int) (fileTime ^ (fileTime >>> 32));
        result = 31 * result + fileType;
        result = 31 * result + Objects.hashCode(imageSize);
        result = 31 * result + Objects.hashCode(fileImagePath);
        result = 31 * result + Objects.hashCode(content);
        result = 31 * result + Objects.hashCode(shortPath);
        return result;
    }

    @Override
    public String toString() {
        // pageJSon appears here even though equals ignores it; extJson1 and the sender fields are
        // left out of the text.
        return "MediaSXYResource{" +
                "sourcePathType=" + sourcePathType +
                ", fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileLocalPath='" + fileLocalPath + '\'' +
                ", fileSize=" + fileSize +
                ", fileTime=" + fileTime +
                ", fileType=" + fileType +
                ", imageSize='" + imageSize + '\'' +
                ", pageJSon='" + pageJSon + '\'' +
                ", fileImagePath='" + fileImagePath + '\'' +
                ", rowCountAry='" + rowCountAry + '\'' +
                ", rowCountAryAndroid='" + rowCountAryAndroid + '\'' +
                ", content='" + content + '\'' +
                ", shortPath='" + shortPath + '\'' +
                '}';
    }
}
