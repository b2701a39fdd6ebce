/*
 * Pairs the user's gold count with the task list from the task hall. Both are read-only, and the
 * list may be null.
 */
package com.mivavan.school.model.task;

import java.util.List;

/**
 * 任务大厅：我的金币和任务列表
 */
public class TaskInfoSXYBean {
    private int gold;
    private List<MyTaskListSXYBean> taskList;

    public int getGold() {
        return gold;
    }

    public List<MyTaskListSXYBean> getTaskList() {
        return taskList;
    }
}
