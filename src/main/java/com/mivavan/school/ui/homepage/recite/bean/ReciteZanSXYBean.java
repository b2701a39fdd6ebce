package com.mivavan.school.ui.homepage.recite.bean;

public class ReciteZanSXYBean {
}
