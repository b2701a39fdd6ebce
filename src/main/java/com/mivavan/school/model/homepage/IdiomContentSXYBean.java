/*
 * Holds one stage, named by gameId and stageId strings, and its list of idioms. Each item keeps
 * the idiom, its pinyin, an explanation, a demo link and a list of option strings. Every field is
 * read-only here.
 */
package com.mivavan.school.model.homepage;

import java.util.List;

/**
 * 成语听写一关的内容：本关的成语，每个成语给出拼音、释义和待选的字
 */
public class IdiomContentSXYBean {

    private String gameId;
    private String stageId;
    private List<ItemsBean> items;

    public String getGameId() {
        return gameId;
    }

    public String getStageId() {
        return stageId;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * Item ids are Strings like gameId and stageId, so compare them with equals rather than ==.
     */
    public static class ItemsBean {
        private String id;
        private String idiom;
        private String pinyin;
        private String explain;
        private String demoUrl;//书写演示 H5
        private List<String> options;//待选的字（含成语的字）

        public String getId() {
            return id;
        }

        public String getIdiom() {
            return idiom;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getExplain() {
            return explain;
        }

        public String getDemoUrl() {
            return demoUrl;
        }

        public List<String> getOptions() {
            return options;
        }
    }
}
