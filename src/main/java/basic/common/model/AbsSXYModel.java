/*
 * Abstract serializable base for contact-like list items, holding a uid, a type (contact, group or
 * talk group) and two sort fields. Subclasses supply id, name, gender and logo.
 * initSortIndexByName derives sort_key and fAlpha from getName through PinyinSXYUtil. getTopChar
 * reads fAlpha to pick a section letter, and rebuilds both fields itself when fAlpha can't be
 * read.
 */
package basic.common.model;

import basic.common.util.PinyinSXYUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 通用联系人接口
 *
 */
public abstract class AbsSXYModel implements Serializable {

	private static final long serialVersionUID = 0L;
	public static final int TYPE_CLOUD_CONTACT = 0;
	public static final int TYPE_GROUP = 1;
	public static final int TYPE_TALK_GROUP = 2;
	/* 对象Id */
	private String modelUid;
	/* 对象类型 */
	private int modelType = TYPE_CLOUD_CONTACT;
	/* 排序key 如le qi */
	private String sort_key = "";
	/* 首字母 如L */
	private String fAlpha = "";
    /* 是否需要显示备注名 */
    protected boolean isNeedRemarkName = true;
	/* 联系人Id */
	public abstract long getId();

	public String getModelUid() {
		return modelUid;
	}

	public void setModelUid(String modelUid) {
		this.modelUid = modelUid;
	}

	public int getModelType() {
		return modelType;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	/* 显示名字，有备注显示备注名字，没有显示真实名字 */
	public abstract String getName();

	/* 显示名字，忽略备注，显示真实名字或昵称 */
	public abstract String getNameConcernAll();

	/* 性别 */
	public abstract int getPersonGender();

	/* 头像 */
	public abstract String getLogo();

    /**
     * 是否显示备注名
     */
    public void setNeedRemarkName(boolean needRemarkName) {
        isNeedRemarkName = needRemarkName;
    }

    /**
     * Call after the name is known. Both fields start as "", and getTopChar and getAllPinYin read
     * whatever values are stored.
     */
    public void initSortIndexByName() {
        setSort_key(PinyinSXYUtil.getSortKey(getName()));
        setfAlpha(PinyinSXYUtil.getFA(PinyinSXYUtil.getSortKey(getName())
                .toUpperCase(Locale.getDefault())));
    }

    /**
     * The base version ignores maxSize and returns an empty list.
     */
    public ArrayList<String> getMultiLogos(int maxSize) {
        return new ArrayList<String>();
    }

	/**
	 * 获取首字母（目前仅仅排序使用）
	 * 
	 * @return
	 */
	public char getTopChar() {
		// A first char outside 'A'..'Z' maps to '#', e.g. '3' or 'l'. An empty fAlpha (the default
		// "") makes charAt throw, so the fields are rebuilt from the name. If that fails as well,
		// 'A' is returned.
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

	public String getSort_key() {
		return sort_key;
	}

	public void setSort_key(String sort_key) {
		this.sort_key = sort_key;
	}

	public String getfAlpha() {
		return fAlpha;
	}

	public void setfAlpha(String fAlpha) {
		this.fAlpha = fAlpha;
	}

	/** 获取所有sort_key汉语拼音(筛选使用) */
	public String getAllPinYin() {
		// Uses the stored sort_key, so it stays blank until initSortIndexByName or getTopChar's
		// fallback has filled it.
		return PinyinSXYUtil.getAllPinyin(sort_key);
	}
}
