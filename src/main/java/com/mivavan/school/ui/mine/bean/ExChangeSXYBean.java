package com.mivavan.school.ui.mine.bean;

public class ExChangeSXYBean {
}
