/*
 * Declares one request code per supported permission and an enum that pairs each code with its
 * Manifest permission string and a tip shown when the user denies it. findTargetPermissions turns
 * requested Manifest strings back into enum values.
 */
package basic.common.controller;

import android.Manifest;

import java.util.ArrayList;

/**
 * 此处为客户端请求权限相关的枚举类，统一管理请求权限 <br/>
 * 1、更清晰的请求权限流程 <br/>
 * 2、统一管理提供的权限说明语句 <br/>
 * 3、如果是需要请求多个权限，对于该回调接口的客户端，只需要一个方法回调方法就可以对权限请求结果回调进行统一处理，多个权限，多种不通过时，
 * 共同做出调整，避免对多个权限时做多次回调。也可以针对每个权限分别处理。 <br/>
 * 
 * 
 */
public interface IPermissionSXYEnum {
	/**
	 * Each code is a distinct single bit, from 0x01 up to 0x40, so no two of the seven values
	 * overlap.
	 */
	int CODE_FOR_WRITE_EXTERNAL_STORAGE_PERMISSION = 0x01;
	int CODE_FOR_CAMERA_PERMISSION = 0x02;
	int CODE_FOR_RECORD_AUDIO_PERMISSION = 0x04;
	int CODE_FOR_READ_CONTACTS_PERMISSION = 0x08;
	int CODE_FOR_LOCATION_PERMISSION = 0x10;
	int CODE_FOR_CALENDAR_PERMISSION = 0x20;
	int CODE_FOR_READ_PHONE_STATE = 0x40;

	public enum PERMISSION {
		WRITE_EXTERNAL_STORAGE(CODE_FOR_WRITE_EXTERNAL_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE,// x01
				"如果您禁止“读写手机存储”权限，将无法获取本机中的图片。"), //
		CAMERA(CODE_FOR_CAMERA_PERMISSION, Manifest.permission.CAMERA,//x02
				"如果您禁止“相机”权限，摄像头将无法开启。"), //
		RECORD_AUDIO(CODE_FOR_RECORD_AUDIO_PERMISSION, Manifest.permission.RECORD_AUDIO,//x04
				"如果您禁止“录音”权限，将无法进行语音聊天。"), //
		READ_CONTACTS(CODE_FOR_READ_CONTACTS_PERMISSION, Manifest.permission.READ_CONTACTS,//x08
				"如果您禁止“读取联系人”权限，将会影响体验。"), //
		/**
		 * Only ACCESS_FINE_LOCATION and WRITE_CALENDAR are mapped for these two, so
		 * findTargetPermissions matches no other location or calendar string.
		 */
		LOCATION(CODE_FOR_LOCATION_PERMISSION, Manifest.permission.ACCESS_FINE_LOCATION,//x10
				"如果您禁止“定位”权限，将会影响社交体验。"), //
		CALENDAR(CODE_FOR_CALENDAR_PERMISSION, Manifest.permission.WRITE_CALENDAR,//x20
				"如果您禁止“访问日历”权限，将无法使用提醒功能。"), //
		READ_PHONE_STATE(CODE_FOR_READ_PHONE_STATE,Manifest.permission.READ_PHONE_STATE,//x40
				"如果您禁止“访问电话状态”权限，将无法获取到手机型号信息。");

		int requestCode;
		String menifestStr;
		String tipsWhenUserDeny;
		static final String TAIL_MSG = "请在设置中开启权限。";

		private PERMISSION(int requestCode, String menifestStr, String tipsWhenUserDeny) {
			this.requestCode = requestCode;
			this.menifestStr = menifestStr;
			this.tipsWhenUserDeny = tipsWhenUserDeny;
		}

		public int getRequestCode() {
			return requestCode;
		}

		public String getMenifestStr() {
			return menifestStr;
		}

		public String getTipsWhenUserDeny() {
			return tipsWhenUserDeny;
		}

		/**
		 * 根据传入Manifest中请求权限字符串传入，找到对应枚举权限，没有找到时返回null
		 */
		static PERMISSION[] findTargetPermissions(String[] permissionStr_array) {
			ArrayList<PERMISSION> listPermission_needed = new ArrayList<PERMISSION>();
			// Results keep the input order: unknown strings are skipped and repeated strings give
			// repeated entries. Example: [CAMERA, "x", CAMERA] gives [CAMERA, CAMERA].
			for (int i = 0; i < permissionStr_array.length; i++) {
				for (PERMISSION pId : PERMISSION.values()) {
					if (pId.getMenifestStr().equals(permissionStr_array[i])) {
						listPermission_needed.add(pId);
					}
				}
			}
			// When nothing matches, the method returns null rather than an empty array, and a null
			// input array throws on length.
			if (listPermission_needed.isEmpty()) {
				return null;
			}

			PERMISSION[] permissionRequested_array = new PERMISSION[listPermission_needed.size()];
			for (int i = 0; i < listPermission_needed.size(); i++) {
				permissionRequested_array[i] = listPermission_needed.get(i);
			}
			return permissionRequested_array;
		}
	}

}
