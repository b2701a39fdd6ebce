package com.mivavan.school.ui.homepage.reading.bean;

/**
 * 分类下的内容（与为你精选列表同形）
 */
public class ClassifyContentSXYBean extends AloudListSXYBean {
}
