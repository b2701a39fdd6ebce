package com.mivavan.school.ui.homepage.recite.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 背诵课文列表
 */
public class ClassInOrOutSXYBean {

    private List<String> hotReciteLesson;//热门课文
    private int totalCount;//课文总数
    private List<LessonRecitesBean> lessonRecites;

    public List<String> getHotReciteLesson() {
        return hotReciteLesson;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<LessonRecitesBean> getLessonRecites() {
        return lessonRecites;
    }

    public static class LessonRecitesBean implements MultiItemEntity {
        private String lessonId;
        private String caption;
        private int category;//4 非免费 5 课内免费
        private boolean isLast;//课内的最后一篇
        private double correctRate;//我的最高正确率
        private int itemType;
        private boolean free;

        public String getLessonId() {
            return lessonId;
        }

        public String getCaption() {
            return caption;
        }

        public int getCategory() {
            return category;
        }

        public boolean isLast() {
            return isLast;
        }

        public double getCorrectRate() {
            return correctRate;
        }

        public void setCorrectRate(double correctRate) {
            this.correctRate = correctRate;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isFree() {
            return free;
        }

        public void setFree(boolean free) {
            this.free = free;
        }
    }
}
