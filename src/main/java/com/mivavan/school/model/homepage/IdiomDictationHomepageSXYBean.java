/*
 * Carries the data for an idiom dictation homepage. It stores identity and caption fields, two
 * URL-named strings, reward and tip values, progress numbers and a list of stage entries. Only the
 * nested StageStagesBean describes individual stages, each with its index, score, best score, type
 * and box state. There is no validation or derived value, and every getter returns the stored
 * field as is, including the list object itself.
 */
package com.mivavan.school.model.homepage;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 成语听写考级的大纲和课本的首页
 */

public class IdiomDictationHomepageSXYBean implements Serializable {

    private String id;
    private String caption;
    private String code;
    private String version;
    private String qrCode;
    private String captionurl;
    private String lighturl;
    /**
     * Plain int, so it stays 0 until set.
     */
    private int tipValue;
    private String passReword;
    private String passExp;
    private int userstageId;//当前成语大纲进度进入的大纲id
    /**
     * Both progress counters default to 0; nothing here relates currentprogress to nextprogress.
     */
    private int currentprogress;
    private int nextprogress;
    /**
     * Stored as an int rather than a boolean; this class gives its values no meaning.
     */
    private int isOpen;
    private String goldTq;
    private String expTq;
    private String goodsTq;
    /**
     * Null until setStageStages is called, so readers must handle a missing list.
     */
    private List<StageStagesBean> stageStages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getCaptionurl() {
        return captionurl;
    }

    public void setCaptionurl(String captionurl) {
        this.captionurl = captionurl;
    }

    public String getLighturl() {
        return lighturl;
    }

    public void setLighturl(String lighturl) {
        this.lighturl = lighturl;
    }

    public int getTipValue() {
        return tipValue;
    }

    public void setTipValue(int tipValue) {
        this.tipValue = tipValue;
    }

    public String getPassReword() {
        return passReword;
    }

    public void setPassReword(String passReword) {
        this.passReword = passReword;
    }

    public String getPassExp() {
        return passExp;
    }

    public void setPassExp(String passExp) {
        this.passExp = passExp;
    }

    public int getUserstageId() {
        return userstageId;
    }

    public void setUserstageId(int userstageId) {
        this.userstageId = userstageId;
    }

    public int getCurrentprogress() {
        return currentprogress;
    }

    public void setCurrentprogress(int currentprogress) {
        this.currentprogress = currentprogress;
    }

    public int getNextprogress() {
        return nextprogress;
    }

    public void setNextprogress(int nextprogress) {
        this.nextprogress = nextprogress;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getGoldTq() {
        return goldTq;
    }

    public void setGoldTq(String goldTq) {
        this.goldTq = goldTq;
    }

    public String getExpTq() {
        return expTq;
    }

    public void setExpTq(String expTq) {
        this.expTq = expTq;
    }

    public String getGoodsTq() {
        return goodsTq;
    }

    public void setGoodsTq(String goodsTq) {
        this.goodsTq = goodsTq;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every other
     * holder of this bean.
     */
    public List<StageStagesBean> getStageStages() {
        return stageStages;
    }

    public void setStageStages(List<StageStagesBean> stageStages) {
        this.stageStages = stageStages;
    }

    /**
     * One stage entry. It implements Serializable, which the outer class needs so that its list
     * field can be serialized with it.
     */
    public static class StageStagesBean implements Serializable {

        private String stageId;
        private int stageIndex;
        private int stageScore;
        /**
         * Kept apart from stageScore; this class never compares the two or updates the best score
         * itself.
         */
        private int bestStageScore;
        private int stageType;
        private boolean isBoxOpend;//false 时关闭，true 时开启

        public String getStageId() {
            return stageId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public int getStageIndex() {
            return stageIndex;
        }

        public void setStageIndex(int stageIndex) {
            this.stageIndex = stageIndex;
        }

        public int getStageScore() {
            return stageScore;
        }

        public void setStageScore(int stageScore) {
            this.stageScore = stageScore;
        }

        public int getBestStageScore() {
            return bestStageScore;
        }

        public void setBestStageScore(int bestStageScore) {
            this.bestStageScore = bestStageScore;
        }

        public int getStageType() {
            return stageType;
        }

        public void setStageType(int stageType) {
            this.stageType = stageType;
        }

        /**
         * Accessor names keep the field name isBoxOpend unchanged, giving isIsBoxOpend and
         * setIsBoxOpend.
         */
        public boolean isIsBoxOpend() {
            return isBoxOpend;
        }

        public void setIsBoxOpend(boolean isBoxOpend) {
            this.isBoxOpend = isBoxOpend;
        }
    }
}
