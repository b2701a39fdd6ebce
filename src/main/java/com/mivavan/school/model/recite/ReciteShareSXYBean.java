package com.mivavan.school.model.recite;

public class ReciteShareSXYBean {
}
