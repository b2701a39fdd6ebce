/*
 * Defines integer codes for contact detail fields, such as phone, email, address, profile
 * attributes and relationship metadata. getHint maps a code to the input prompt text shown for
 * that field. The D_ codes sit outside the 0–33 range of the ordinary fields, and BINDWEIBO is 99.
 */
package basic.common.config;

public class ContactDetailSXYType {
	/***
	 * 自定义属性
	 */
	public static final int CUSTOM = 0;
	/**
	 * 邮箱
	 */
	public static final int EMAIL = 1;
	/**
	 * 手机号码
	 */
	public static final int PHONE = 2;
	/**
	 * 地址
	 */
	public static final int ADDRESS = 3;
	/**
	 * 生日
	 */
	public static final int BIRTHDAY = 4;
	/**
	 * 个人网页
	 */
	public static final int URL = 5;
	/***
	 * 关系
	 */
	public static final int RELATION = 6;
	/**
	 * IM
	 */
	public static final int IM = 7;
	/**
	 * 个人网站
	 */
	public static final int INTERNET = 8;
	/**
	 * 姓名
	 */
	public static final int NAME = 9;
	/**
	 * 其他
	 */
	public static final int OTHER = 10;
	/***
	 * 公司
	 */
	public static final int ORG = 11;
	/***
	 * 部门
	 */
	public static final int DIVID = 12;
	/***
	 * 性别
	 */
	public static final int GENDER = 13;
	/***
	 * 联系秀
	 */
	public static final int LXSHOW = 14;
	/**
	 * 家乡
	 */
	public static final int HOMETOWN = 15;
	/***
	 * 大学
	 */
	public static final int UNIVERSITY = 16;
	/***
	 * 职业
	 */
	public static final int OCCUPATION = 17;
	/***
	 * 个人简介
	 */
	public static final int DES = 18;
	/***
	 * 现居
	 */
	public static final int ADDRESS_NOW = 19;

	/***
	 * 在线状态
	 */
	public static final int ONLINE_STATE = 20;
	/***
	 * 收到的鲜花
	 */
	public static final int FLOWER = 21;
	/***
	 * 电话
	 */
	public static final int PHONE_OTHER = 22;
	/****
	 * ID
	 */
	public static final int ID = 23;
	/****
	 * 二维码
	 */
	public static final int QR = 24;
	/****
	 * 星座
	 */
	public static final int Constellation = 25;
	/****
	 * 年龄
	 */
	public static final int AGE = 26;
	/****
	 * 生肖
	 */
	public static final int Shengxiao = 27;
	/***
	 * 社交关系id
	 */
	public static final int INTERPERSONAL_ID = 28;
	/***
	 * 职位
	 */
	public static final int TITLE = 29;
	/**
	 * 同城
	 */
	public static final int NEARBY_CITY = 30;
	/***
	 * 添加好友
	 */
	public static final int ADD_FRIEND = 31;
	/***
	 * h5添加好友
	 */
	public static final int ADD_FRIEND_BY_H5 = 32;
	/***
	 * h5的emotion
	 */
	public static final int EMOTION = 33;
	/***
	 * 绑定新浪微博
	 */
	public static final int BINDWEIBO = 99;

	/***
	 * 联系人重要性
	 */
	public static final int D_IMPORTANCE = 1001;

	/***
	 * 联系人关系类型
	 */
	public static final int D_RELATION = 100;

	/***
	 * 联系人所在分组id
	 */
	public static final int D_GROUPIDS = 1004;

	/***
	 * 联系人交际频率
	 */
	public static final int D_FREQUENCY = 1003;

	/***
	 * 联系人互动行为
	 */
	public static final int D_BEHAVIOR = 1002;

	/**
	 * Delegates with orgDescType 0, so ORG yields the company-name prompt rather than the
	 * job-title one.
	 */
	public static String getHint(int type){
		return getHint(type, 0);
	}
	
	/**
	 * Returns the prompt for a field code. Any code without a case, for example CUSTOM,
	 * ONLINE_STATE, QR or a D_ code, keeps the generic default below. orgDescType only matters
	 * when type is ORG.
	 */
	public static String getHint(int type, int orgDescType) {
		// Generic "please enter" prompt, returned when no case matches.
		String hint = "请输入";
		switch (type) {
			case EMAIL:
				hint = "请输入邮箱";
				break;
			case PHONE:
				hint = "请输入电话号码";
				break;
			case ADDRESS:
				hint = "请输入地址";
				break;
			case BIRTHDAY:
				// BIRTHDAY, GENDER and LXSHOW use "tap to change" wording instead of "please
				// enter".
				hint = "点击修改生日";
				break;
			case URL:
			// URL, INTERNET and BINDWEIBO fall through to share the same web-address prompt.
			case INTERNET:
			case BINDWEIBO:
				hint = "请输入网址";
				break;
			case RELATION:
				hint = "请输入关系";
				break;
			case IM:
				hint = "请输入IM号码";
				break;
			case NAME:
				hint = "请输入姓名";
				break;
			case OTHER:
				hint = "请输入描述";
				break;
			case ORG:
				hint = "请输入公司名称";
				// orgDescType 2 asks for the job title instead of the company name
				if (orgDescType == 2) {
					hint = "请输入职务";
				}
				break;
			case GENDER:
				hint = "点击修改性别";
				break;
			case LXSHOW:
				hint = "点击修改联系秀";
				break;
			case HOMETOWN:
				hint = "请输入家乡名称";
				break;
			case UNIVERSITY:
				hint = "请输入学校名称";
				break;
			case ADDRESS_NOW:
				hint = "请输入现居地";
				break;
			case DES:
				hint = "请输入个人签名";
				break;
			case TITLE:
				hint = "请输入身份";
				break;
			case Constellation:
				hint = "请输入星座";
				break;
			case AGE:
				hint = "请输入年龄";
				break;
			case Shengxiao:
				hint = "请输入生肖";
				break;
		}
		return hint;
	}
}
