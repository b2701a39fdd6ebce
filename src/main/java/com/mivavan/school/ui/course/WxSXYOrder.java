package com.mivavan.school.ui.course;

public class WxSXYOrder {
}
