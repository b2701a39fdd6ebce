/*
 * Tracks the server domains for image, audio, video and file media. Each domain is held in a
 * static field in memory and persisted in the SharedPreferences file SP_DOMAIN, keyed by its type
 * number as a string ("1" to "4"). saveDomainToSp writes the preferences and the memory cache
 * together. The getters load a domain from preferences only when the cached value is empty,
 * falling back to the SXYConstants defaults.
 */
package basic.common.config;

import android.content.Context;

import basic.common.log.LoggerSXYUtil;
import basic.common.util.SharedPreferencesSXYUtils;
import basic.common.util.StrSXYUtil;
import basic.common.widget.application.LXSXYApplication;

public class DomainSXYConfig {
	private static final String TAG = DomainSXYConfig.class.getSimpleName();

	/**
	 * 默认媒体域名
	 * */
	public static final String DEFAULT_DOMAIN_IMAGE = SXYConstants.DOMAIN_PIC_DEFAULT;// 图片默认域名
	/**
	 * Audio, video and file all default to the same SXYConstants.DOMAIN. Only images have a
	 * separate default.
	 */
	public static final String DEFAULT_DOMAIN_AUDIO = SXYConstants.DOMAIN;// 语音默认域名
	public static final String DEFAULT_DOMAIN_VIDEO = SXYConstants.DOMAIN;// 视频默认域名
	public static final String DEFAULT_DOMAIN_FILE = SXYConstants.DOMAIN;// 文件默认域名

	/** 媒体域名key */
	public static final String SP_DOMAIN = "meida_domain";

	/**
	 * 媒体域名分类
	 * */
	public static final int TYPE_DOMAIN_IMAGE = 1;
	public static final int TYPE_DOMAIN_AUDIO = 2;
	public static final int TYPE_DOMAIN_VIDEO = 3;
	public static final int TYPE_DOMAIN_FILE = 4;

	/**
	 * These caches are static, so every instance and the static getter share them. An empty value
	 * means the domain must be read from preferences.
	 */
	private static String imageServerUrl;
	private static String audioServerUrl;
	private static String videoServerUrl;
	private static String fileServerUrl;

	public DomainSXYConfig() {
	}

	/**
	 * 设置媒体域名
	 * */
	public static void setMediaDomain(String imageUrl, String audioUrl, String videoUrl, String fileUrl) {
		// Updates only the in-memory values. Nothing is persisted, so these values are gone after
		// a process restart unless saveDomainToSp was used.
		imageServerUrl = imageUrl;
		audioServerUrl = audioUrl;
		videoServerUrl = videoUrl;
		fileServerUrl = fileUrl;
	}

	/**
	 * 保存域名到SP
	 * */
	public static void saveDomainToSp(String imageUrl, String audioUrl, String videoUrl, String fileUrl) {
		LXSXYApplication applicationContext = LXSXYApplication.getInstance();
		// The key is the type constant as text, for example "1" for image. getDomainFromSp builds
		// the same key from its type argument.
		SharedPreferencesSXYUtils.put(applicationContext, SP_DOMAIN, "" + TYPE_DOMAIN_IMAGE, imageUrl);
		SharedPreferencesSXYUtils.put(applicationContext, SP_DOMAIN, "" + TYPE_DOMAIN_AUDIO, audioUrl);
		SharedPreferencesSXYUtils.put(applicationContext, SP_DOMAIN, "" + TYPE_DOMAIN_VIDEO, videoUrl);
		SharedPreferencesSXYUtils.put(applicationContext, SP_DOMAIN, "" + TYPE_DOMAIN_FILE, fileUrl);
		setMediaDomain(imageUrl, audioUrl, videoUrl, fileUrl);
		// Only the image domain is also copied into SXYConstants.DOMAIN_PIC.
		SXYConstants.DOMAIN_PIC = imageUrl;
		LoggerSXYUtil.i(TAG, "saveDomainToSp--->" + SXYConstants.DOMAIN_PIC);
	}

	/**
	 * 从SP中获取域名
	 * */
	public static String getDomainFromSp(int type) {
		Context context = LXSXYApplication.getInstance();
		context.getSharedPreferences(SP_DOMAIN, Context.MODE_PRIVATE);
		switch (type) {
			case TYPE_DOMAIN_IMAGE:
				// The default is returned when the key was never saved.
				return SharedPreferencesSXYUtils.getString(context, SP_DOMAIN, "" + type, DEFAULT_DOMAIN_IMAGE);
			case TYPE_DOMAIN_AUDIO:
				return SharedPreferencesSXYUtils.getString(context, SP_DOMAIN, "" + type, DEFAULT_DOMAIN_AUDIO);
			case TYPE_DOMAIN_VIDEO:
				return SharedPreferencesSXYUtils.getString(context, SP_DOMAIN, "" + type, DEFAULT_DOMAIN_VIDEO);
			case TYPE_DOMAIN_FILE:
				return SharedPreferencesSXYUtils.getString(context, SP_DOMAIN, "" + type, DEFAULT_DOMAIN_FILE);
			default:
				// Any type other than 1–4 returns an empty string.
				return "";
		}
	}

	public static String getImageServerUrl() {
		// The lazy load runs whenever StrSXYUtil.isEmpty reports the cached value as empty. Once a
		// value is cached, later calls return it without reading preferences again.
		if (StrSXYUtil.isEmpty(imageServerUrl)) {
			imageServerUrl = getDomainFromSp(TYPE_DOMAIN_IMAGE);
		}
		return imageServerUrl;
	}

	/**
	 * This is an instance method, unlike getImageServerUrl, but it reads and fills the same static
	 * cache.
	 */
	public String getAudioServerUrl() {
		if (StrSXYUtil.isEmpty(audioServerUrl)) {
			audioServerUrl = getDomainFromSp(TYPE_DOMAIN_AUDIO);
		}
		return audioServerUrl;
	}

	public String getVideoServerUrl() {
		if (StrSXYUtil.isEmpty(videoServerUrl)) {
			videoServerUrl = getDomainFromSp(TYPE_DOMAIN_VIDEO);
		}
		return videoServerUrl;
	}

	public String getFileServerUrl() {
		if (StrSXYUtil.isEmpty(fileServerUrl)) {
			fileServerUrl = getDomainFromSp(TYPE_DOMAIN_FILE);
		}
		return fileServerUrl;

	}
}
