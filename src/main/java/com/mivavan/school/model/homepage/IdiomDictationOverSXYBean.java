/*
 * Describes a result for one user and stage: whether coins, grade, title and experience changed.
 * Each change has a top-level boolean plus a detail object. Coin, title and experience details
 * have their own classes, while the grade detail is an untyped Object. Every detail class carries
 * its own isChanged flag, set independently of the matching top-level flag. There is no logic,
 * only fields and accessors.
 */
package com.mivavan.school.model.homepage;

import java.io.Serializable;

public class IdiomDictationOverSXYBean implements Serializable {

    private String userId;
    private String stageId;
    private boolean isCoinChanged;
    /**
     * May be null even when isCoinChanged is true, since the flag and the object are set through
     * separate setters.
     */
    private CoinChangeBean coinChange;
    private boolean isGradeChanged;
    /**
     * Typed as Object, so readers must check its runtime type before using it.
     */
    private Object gradeChange;
    private boolean isTitleChanged;
    private TitleChangeBean titleChange;
    /**
     * isExpChanged has no link to expChange.isChanged, so a reader may need to check both.
     */
    private boolean isExpChanged;
    private ExpChangeBean expChange;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public boolean isIsCoinChanged() {
        return isCoinChanged;
    }

    public void setIsCoinChanged(boolean isCoinChanged) {
        this.isCoinChanged = isCoinChanged;
    }

    public CoinChangeBean getCoinChange() {
        return coinChange;
    }

    public void setCoinChange(CoinChangeBean coinChange) {
        this.coinChange = coinChange;
    }

    public boolean isIsGradeChanged() {
        return isGradeChanged;
    }

    public void setIsGradeChanged(boolean isGradeChanged) {
        this.isGradeChanged = isGradeChanged;
    }

    public Object getGradeChange() {
        return gradeChange;
    }

    public void setGradeChange(Object gradeChange) {
        this.gradeChange = gradeChange;
    }

    public boolean isIsTitleChanged() {
        return isTitleChanged;
    }

    public void setIsTitleChanged(boolean isTitleChanged) {
        this.isTitleChanged = isTitleChanged;
    }

    public TitleChangeBean getTitleChange() {
        return titleChange;
    }

    public void setTitleChange(TitleChangeBean titleChange) {
        this.titleChange = titleChange;
    }

    public boolean isIsExpChanged() {
        return isExpChanged;
    }

    public void setIsExpChanged(boolean isExpChanged) {
        this.isExpChanged = isExpChanged;
    }

    public ExpChangeBean getExpChange() {
        return expChange;
    }

    public void setExpChange(ExpChangeBean expChange) {
        this.expChange = expChange;
    }

    /**
     * Coin change detail: changedValue and currentValue are separate ints, and nothing here
     * computes one from the other.
     */
    public static class CoinChangeBean implements Serializable {

        private boolean isChanged;
        private int changedValue;
        private int currentValue;
        /**
         * Untyped like gradeChange; this class never reads it.
         */
        private Object tag;

        public boolean isIsChanged() {
            return isChanged;
        }

        public void setIsChanged(boolean isChanged) {
            this.isChanged = isChanged;
        }

        public int getChangedValue() {
            return changedValue;
        }

        public void setChangedValue(int changedValue) {
            this.changedValue = changedValue;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(int currentValue) {
            this.currentValue = currentValue;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

    }

    /**
     * Same shape as CoinChangeBean but with String values and a String tag, so the two cannot be
     * handled through one type.
     */
    public static class TitleChangeBean implements Serializable {

        private boolean isChanged;
        private String changedValue;
        private String currentValue;
        private String tag;

        public boolean isIsChanged() {
            return isChanged;
        }

        public void setIsChanged(boolean isChanged) {
            this.isChanged = isChanged;
        }

        public String getChangedValue() {
            return changedValue;
        }

        public void setChangedValue(String changedValue) {
            this.changedValue = changedValue;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

    }

    /**
     * Same fields and types as CoinChangeBean, yet a distinct class, so an ExpChangeBean cannot be
     * assigned where a CoinChangeBean is expected.
     */
    public static class ExpChangeBean implements Serializable {

        private boolean isChanged;
        private int changedValue;
        private int currentValue;
        private Object tag;

        public boolean isIsChanged() {
            return isChanged;
        }

        public void setIsChanged(boolean isChanged) {
            this.isChanged = isChanged;
        }

        public int getChangedValue() {
            return changedValue;
        }

        public void setChangedValue(int changedValue) {
            this.changedValue = changedValue;
        }

        public int getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(int currentValue) {
            this.currentValue = currentValue;
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }
    }
}
