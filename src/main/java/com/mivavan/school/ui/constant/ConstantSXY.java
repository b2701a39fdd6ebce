package com.mivavan.school.ui.constant;

/**
 * 界面常量
 */
public class ConstantSXY {
    //接口返回成功
    public static final int RESPONSE_RESULT_OK = 200;
}
