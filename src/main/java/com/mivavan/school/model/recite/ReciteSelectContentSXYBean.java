/*
 * Represents one selected section of text for reciting. It holds the section id, its text, an
 * audio address, image addresses and a sentence container. The static helper text joins several
 * selected sections into one display string, and the nested types only wrap a list of sentence
 * objects.
 */
package com.mivavan.school.model.recite;

import java.util.List;

/**
 * 选中背诵的段落：原文、配图和分句
 */
public class ReciteSelectContentSXYBean {

    private String sectionId;
    private String text;
    private String audioUrl;//本段朗读音频
    /**
     * images may be null, and its entries are strings used as addresses.
     */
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

    /**
     * 选中段落的全文：每段首行缩进，一段一行
     */
    public static String text(List<ReciteSelectContentSXYBean> sections) {
        // The builder appends each section in list order, so the output follows the order of the
        // input list and does not sort by sectionId.
        StringBuilder builder = new StringBuilder();
        for (ReciteSelectContentSXYBean bean : sections) {
            builder.append("　　").append(bean.getText()).append("\n");
        }
        return builder.toString();
    }

    public static class ContentBean {
        private List<SentencesBean> sentences;

        public List<SentencesBean> getSentences() {
            return sentences;
        }

        /**
         * SentencesBean declares no fields, so each sentence object carries no data here.
         */
        public static class SentencesBean {
        }
    }
}
