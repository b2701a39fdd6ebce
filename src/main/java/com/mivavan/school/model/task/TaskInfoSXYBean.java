package com.mivavan.school.model.task;

public class TaskInfoSXYBean {
}
