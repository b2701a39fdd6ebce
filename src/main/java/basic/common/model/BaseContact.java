/*
 * Concrete contact model on top of AbsSXYModel, holding id, name, nickname, logo, profile fields,
 * a relationship type and a block flag. getName, getRealName and getNameConcernAll all return the
 * stored name, and getAccountId/setAccountId are aliases for the id. getStatusStrForNewFriend
 * turns contactType into a label for new-friend lists. getLogo strips SXYConstants.DOMAIN from
 * stored URLs, and getTopChar repeats the base class's section-letter logic.
 */
package basic.common.model;

import android.text.TextUtils;

import basic.common.config.SXYConstants;
import basic.common.util.PinyinSXYUtil;

import java.io.Serializable;
import java.util.Locale;

/**
 * 通讯录联系人基本对象
 *
 */
public class BaseContact extends AbsSXYModel implements Serializable {
	/**
	 * Changing this value stops previously serialized contacts from being deserialized.
	 */
	private static final long serialVersionUID = -9117991354250024546L;
	/** 单发 */
	public static final int TYPE_CONTACT_NOT_FRIEND = 1;
	/** 只关注了 */
	public static final int TYPE_CONTACT_ONLY_I_LIKE = 2;
	/** 被好友关注 */
	public static final int TYPE_CONTACT_ONLY_LIKE_ME = 3;
	/** 双向关注 */
	public static final int TYPE_CONTACT_LIKE_EACH_OTHER = 4;
	/** 非好友，已邀请对方 */
	public static final int TYPE_CONTACT_LOCAL = 0;
	/** 类型：普通 */
	public static final int TYPE_LOCAL = 0;
	/**
	 * TYPE_CLOUD and TYPE_DUPLI reuse the values 1 and 2 of TYPE_CONTACT_NOT_FRIEND and
	 * TYPE_CONTACT_ONLY_I_LIKE. A bare number therefore doesn't show which group it comes from.
	 */
	public static final int TYPE_CLOUD = 1;
	public static final int TYPE_DUPLI = 2;
	/** 陌生人 */
	public static final int TYPE_STRANGE = -1;
	
	/** ID 注册id */
	private long id = 0;
	/** 类型 */
	private long type = 0;
	/** 姓名 */
	private String name;
	/** 昵称 */
	private String nickname;
	/** 联系人类型 */
	private int contactType = 1;
	/** 是否常联系 */
	private boolean isOften;
	/** 头像链接 */
	private String logo;
	/** 性别 */
	private int gender;
	/** 年龄 */
	private int age;
	/** 生日 */
	private String birthday;
	/** 地址 */
	private String address;
	/** 手机号码 */
	private String mobile = "";
	/** black=0表示正常情况，black=1表示被我拉黑,black=2表示被对方拉黑*/
	protected int blackFlag;
	private int friendFlag;
	
	public String getNameConcernAll() {
		return getName();
	}

	public int getPersonGender() {
		return getGender();
	}
	
	/**
	 * Same field as getId; the two names can be used interchangeably.
	 */
	public long getAccountId() {
		return getId();
	}
	
	public void setAccountId(long Accountid) {
		setId(Accountid);
	}
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}
	
	public String getIdStr() {
		return id+"";
	}
	
	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}
	public String getRealName() {
		return  name;
	}


	public void setName(String name) {
		this.name = name;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	/**
	 * A new contact has contactType 1 and so shows "添加". Any value outside 0 to 4, e.g. 5, gives
	 * "无效".
	 */
	public String getStatusStrForNewFriend() {
		switch (getContactType()) {
			case BaseContact.TYPE_CONTACT_LOCAL: return "邀请";
		case BaseContact.TYPE_CONTACT_NOT_FRIEND: return "添加";
		case BaseContact.TYPE_CONTACT_ONLY_I_LIKE: return "等待验证";
		case BaseContact.TYPE_CONTACT_ONLY_LIKE_ME: return "接受";
		case BaseContact.TYPE_CONTACT_LIKE_EACH_OTHER: return "已添加";
		default : return "无效";
		}
	}
	
	/**
	 * A null or empty logo gives "". When the logo starts with DOMAIN, every occurrence of DOMAIN
	 * is removed, not only the prefix. The shorter value is written back to the field, so this
	 * getter changes state and later calls return the relative path.
	 */
	public String getLogo() {
		if(TextUtils.isEmpty(logo)) {
			return "";
		} else if(logo.startsWith(SXYConstants.DOMAIN)){
			logo = logo.replace(SXYConstants.DOMAIN, "");
		}
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	
	/**
	 * 获取首字母（目前仅仅排序使用）
	 * 
	 * @return
	 */
	@Override
	public char getTopChar() {
		// Same steps as AbsSXYModel.getTopChar: a first letter outside A-Z gives '#'. An
		// unreadable fAlpha makes it rebuild sort_key and fAlpha from the name, and it returns 'A'
		// if that fails too.
		char top = '#';
		try {
			top = getfAlpha().charAt(0);
			if (top > 'Z' || top < 'A') {
				top = '#';
			}
		} catch (Exception e) {
			setSort_key(PinyinSXYUtil.getSortKey(getName()));
			try {
				setfAlpha(PinyinSXYUtil.getFA(PinyinSXYUtil.getSortKey(getName()).toUpperCase(Locale.getDefault())));
				char firstchar = getfAlpha().charAt(0);
				if (firstchar > 'Z' || firstchar < 'A') {
					top = '#';
				} else {
					top = firstchar;
				}
			} catch (Exception e1) {
				top = 'A';
			}
		}
		return top;
	}

	public int getContactType() {
		return contactType;
	}

	public void setContactType(int contactType) {
		this.contactType = contactType;
	}

	public boolean isOften() {
		return isOften;
	}

	public void setIsOften(boolean isOften) {
		this.isOften = isOften;
	}
	public int getBlackFlag() {
		return blackFlag;
	}

	public void setBlackFlag(int blackFlag) {
		this.blackFlag = blackFlag;
	}
	/**
	 * Only blackFlag 1 counts here. A value of 2 is reported by isOthersBlack, and 0 by neither
	 * method.
	 */
	public boolean isBlack(){
		if(blackFlag==1){
			return true;
		}
		return false;
	}
	public boolean isOthersBlack(){
		if(blackFlag==2){
			return true;
		}
		return false;
	}

	public int getFriendFlag() {
		return friendFlag;
	}

	public void setFriendFlag(int friendFlag) {
		this.friendFlag = friendFlag;
	}
}
