/*
 * Represents one row of a task list: category and task captions with their sort keys, a finish
 * flag, three reward amounts, a button caption and optional sub-item titles. It implements
 * MultiItemEntity from the adapter library, and getItemType returns the type field so an adapter
 * can tell rows apart. Everything else is stored and returned unchanged.
 */
package com.mivavan.school.model.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 我的任务
 */
public class MyTaskListSXYBean implements MultiItemEntity {

    private int categoryId;
    private String categoryCaption;
    private int categorySort;
    private int taskId;
    private String taskCaption;
    private int taskSort;
    private String taskIcon;
    /**
     * isFinish is an int, not a boolean; its values are not interpreted here and are returned as
     * stored.
     */
    private int isFinish;
    private int actScore;
    private int goldScore;
    private int expScore;
    private String btnCaption;
    private List<Content> items;
    /**
     * Starts at 1, so a row never passed to setType reports item type 1; getType and getItemType
     * both return this same field.
     */
    private int type =1;
    private int action;
    /**
     * A plain flag with no link to the row's position; it is true only after setLast(true) has
     * been called on this row.
     */
    private boolean isLast;
    private int taskLogId; //领取的任务id

    public int getTaskLogId() {
        return taskLogId;
    }

    public void setTaskLogId(int taskLogId) {
        this.taskLogId = taskLogId;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public List<Content> getItems() {
        return items;
    }

    public void setItems(List<Content> items) {
        this.items = items;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryCaption() {
        return categoryCaption;
    }

    public void setCategoryCaption(String categoryCaption) {
        this.categoryCaption = categoryCaption;
    }

    public int getCategorySort() {
        return categorySort;
    }

    public void setCategorySort(int categorySort) {
        this.categorySort = categorySort;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskCaption() {
        return taskCaption;
    }

    public void setTaskCaption(String taskCaption) {
        this.taskCaption = taskCaption;
    }

    public int getTaskSort() {
        return taskSort;
    }

    public void setTaskSort(int taskSort) {
        this.taskSort = taskSort;
    }

    public String getTaskIcon() {
        return taskIcon;
    }

    public void setTaskIcon(String taskIcon) {
        this.taskIcon = taskIcon;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getActScore() {
        return actScore;
    }

    public void setActScore(int actScore) {
        this.actScore = actScore;
    }

    public int getGoldScore() {
        return goldScore;
    }

    public void setGoldScore(int goldScore) {
        this.goldScore = goldScore;
    }

    public int getExpScore() {
        return expScore;
    }

    public void setExpScore(int expScore) {
        this.expScore = expScore;
    }

    public String getBtnCaption() {
        return btnCaption;
    }

    public void setBtnCaption(String btnCaption) {
        this.btnCaption = btnCaption;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Required by MultiItemEntity and returns type, so a later setType changes the value an
     * adapter reads here for this row.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public int getType() {
        return type;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * Holds a single sub-item title; the items list holding these is null until setItems is
     * called.
     */
    public static class Content {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
