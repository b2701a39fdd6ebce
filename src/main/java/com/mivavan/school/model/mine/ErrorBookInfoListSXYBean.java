/*
 * The outer class has no fields of its own and only scopes the nested BookListBean. options is one
 * String, so callers must split it themselves. answer and userAnswer are both Strings, so checking
 * a result means comparing them with equals.
 */
package com.mivavan.school.model.mine;

public class ErrorBookInfoListSXYBean {

    /**
     * 一道练习题：题干、选项、正确答案、我的答案和解析
     */
    public static class BookListBean {
        private int id;
        private String title;
        private String options;
        private String answer;
        private String userAnswer;
        private String analysis;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getOptions() {
            return options;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUserAnswer() {
            return userAnswer;
        }

        public String getAnalysis() {
            return analysis;
        }
    }
}
