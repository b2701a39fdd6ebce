package com.mivavan.school.ui.homepage.reading.bean;

/**
 * 热门阅读（与为你精选的一项同形）
 */
public class HotReadingSXYBean extends AloudListSXYBean.ReadBankListBean {
}
