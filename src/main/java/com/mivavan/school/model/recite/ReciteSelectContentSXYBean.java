package com.mivavan.school.model.recite;

import java.util.List;

/**
 * 选中背诵的段落：原文、配图和分句
 */
public class ReciteSelectContentSXYBean {

    private String sectionId;
    private String text;
    private String audioUrl;//本段朗读音频
    private List<String> images;
    private ContentBean content;

    public String getSectionId() {
        return sectionId;
    }

    public String getText() {
        return text;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public List<String> getImages() {
        return images;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<SentencesBean> sentences;

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        public static class SentencesBean {
        }
    }
}
