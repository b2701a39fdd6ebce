/*
 * Holds a lesson title and two word lists of the same WordBean type, each word with its pinyin.
 * The checked flag is transient and changes only through setChecked, so it starts false on every
 * new WordBean and is kept in memory alongside the parsed data.
 */
package com.mivavan.school.model.homepage;

import java.util.List;

/**
 * 一课的生字和词语
 */
public class DictationNewWordSXYBean {
    private String title;
    private List<WordBean> newWords;
    private List<WordBean> heavyDutyWords;

    public String getTitle() {
        return title;
    }

    public List<WordBean> getNewWords() {
        return newWords;
    }

    public List<WordBean> getHeavyDutyWords() {
        return heavyDutyWords;
    }

    public static class WordBean {
        private String word;
        private String pinyin;
        /**
         * 本地记录：已点开查看过
         */
        private transient boolean checked;

        public String getWord() {
            return word;
        }

        public String getPinyin() {
            return pinyin;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
