package com.mivavan.school.ui.homepage.reading.bean;

public class AloudListSXYBean {
}
