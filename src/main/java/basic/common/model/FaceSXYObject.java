/*
 * Serializable description of one face item, of the kind marked by FACE_RESOURCE, FACE_EMOJI or
 * FACE_CUSTOM. Instances come from four sources: JSON via JsonSXYUtil, a face name looked up as a
 * drawable, a file path, or an emoji code point, char or string. The emoji factories set
 * resourceId to 0, so those instances have no drawable. The remaining members are getters and
 * setters plus a toString that prints every field.
 */
package basic.common.model;

import android.content.Context;

import basic.common.util.JsonSXYUtil;

import java.io.Serializable;

import org.json.JSONObject;

public class FaceSXYObject implements Serializable {
	public static final int FACE_RESOURCE = 1;//自带表情
	public static final int FACE_EMOJI = 2;//emoji表情
	public static final int FACE_CUSTOM = 3;//本地自定义表情

	/**
	 * Stays 0 unless the (filePath, id) constructor or setId sets it.
	 */
	private int id;
	private boolean isChecked;// 是否选中
	private int resourceId;// 表情前缀图片ID
	private String character;// 表情文字 如:[微笑]
	private String faceName;// 表情名字
	private String emoji;
	private int souecePathType;// 表情图片路径类型
	private String fileName;// 文件名
	private String filePath;// 文件本地路径
	private long fileSize;// 文件大小
	private long fileTime;// 文件更新时间
	private int fileType;// 文件类型，0表示文件，1表示文件夹
	private String imageSize;//图片大小

	private String pageJSon;//页面存储的json串

	private String fileImagePath;//gif表情用

	/**
	 * Always returns an object: null JSON gives a blank instance. If JsonSXYUtil throws, the error
	 * is printed and the instance keeps whatever fields were set before the failure.
	 */
	public static FaceSXYObject newInstanceWithStr(JSONObject json){
		FaceSXYObject faceSXYObject = new FaceSXYObject();
		if(json!=null) {
			try {
				JsonSXYUtil.newInstaceFromJson(json,faceSXYObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return faceSXYObject;

	}

	public FaceSXYObject() {}
	
	public FaceSXYObject(Context context, String faceName, String character) {
		this.character = character;
		this.faceName = faceName;
		try {
			// Looks up a drawable named faceName plus "_big", e.g. "smile" gives "smile_big".
			// getIdentifier returns 0 when no such drawable exists, so resourceId stays 0 without
			// an exception.
			resourceId = context.getResources().getIdentifier(faceName + "_big", "drawable", context.getPackageName());
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	public FaceSXYObject(String filePath,int id) {
		this.filePath = filePath;
		this.id = id;
	}
	public FaceSXYObject(String filePath) {
		this.filePath = filePath;
	}

	/**
	 * The code point becomes a string through newString, so characters outside the BMP are handled
	 * too.
	 */
	public static FaceSXYObject fromCodePoint(int codePoint) {
		FaceSXYObject emojiFaceSXYObject = new FaceSXYObject();
		emojiFaceSXYObject.setEmoji(newString(codePoint));
		emojiFaceSXYObject.setResourceId(0);
		return emojiFaceSXYObject;
	}

	/**
	 * A single char can't hold a character above U+FFFF; use fromCodePoint or fromChars for those.
	 */
	public static FaceSXYObject fromChar(char c) {
		FaceSXYObject emojiFaceSXYObject = new FaceSXYObject();
		emojiFaceSXYObject.setEmoji(Character.toString(c));
		emojiFaceSXYObject.setResourceId(0);
		return emojiFaceSXYObject;
	}

	/**
	 * The string may contain several chars, e.g. a surrogate pair or an emoji with a modifier,
	 * which fromChar can't represent.
	 */
	public static FaceSXYObject fromChars(String chars) {
		FaceSXYObject emojiFaceSXYObject = new FaceSXYObject();
		emojiFaceSXYObject.setEmoji(chars);
		emojiFaceSXYObject.setResourceId(0);
		return emojiFaceSXYObject;
	}

	/**
	 * A code point in the BMP fits one char, e.g. 0x263A gives a one-char string. A supplementary
	 * one such as 0x1F600 needs the surrogate pair that Character.toChars produces.
	 */
	public static final String newString(int codePoint) {
		if (Character.charCount(codePoint) == 1) {
			return String.valueOf((char) codePoint);
		} else {
			return new String(Character.toChars(codePoint));
		}
	}


	public int getResourceId() {
		return resourceId;
	}
	public void setResourceId(int resourceId) {
		this.resourceId = resourceId;
	}
	public String getCharacter() {
		return character;
	}
	public void setCharacter(String character) {
		this.character = character;
	}
	public String getFaceName() {
		return faceName;
	}
	public void setFaceName(String faceName) {
		this.faceName = faceName;
	}
	public String getEmoji() {
		return emoji;
	}
	public void setEmoji(String emoji) {
		this.emoji = emoji;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public int getSouecePathType() {
		return souecePathType;
	}
	public void setSouecePathType(int souecePathType) {
		this.souecePathType = souecePathType;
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
	public void setFilePath(String filePath) {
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

	@Override
	public String toString() {
		return "FaceSXYObject{" +
				"id=" + id +
				", isChecked=" + isChecked +
				", resourceId=" + resourceId +
				", character='" + character + '\'' +
				", faceName='" + faceName + '\'' +
				", emoji='" + emoji + '\'' +
				", souecePathType=" + souecePathType +
				", fileName='" + fileName + '\'' +
				", filePath='" + filePath + '\'' +
				", fileSize=" + fileSize +
				", fileTime=" + fileTime +
				", fileType=" + fileType +
				", imageSize='" + imageSize + '\'' +
				", pageJSon='" + pageJSon + '\'' +
				", fileImagePath='" + fileImagePath + '\'' +
				'}';
	}
}
