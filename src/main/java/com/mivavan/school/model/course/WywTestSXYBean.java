/*
 * Holds a list of questions, each with an id, a title, an answer key and options given as key and
 * value pairs. The question and option data have only getters. The boolean flags carry setters, so
 * a screen can mark picks and results on the same objects while the user answers.
 */
package com.mivavan.school.model.course;

import java.util.List;

/**
 * 文言文水平测试的题目
 */
public class WywTestSXYBean {
    private List<CcTestBean> ccTest;

    public List<CcTestBean> getCcTest() {
        return ccTest;
    }

    public static class CcTestBean {
        private int id;
        private String title;
        private String answer;
        private List<ObjectOptionsBean> objectOptions;
        /**
         * itemSelect and itemSelectRight are not transient, so they start false unless the parsed
         * data includes them.
         */
        private boolean itemSelect;
        private boolean itemSelectRight;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAnswer() {
            return answer;
        }

        public List<ObjectOptionsBean> getObjectOptions() {
            return objectOptions;
        }

        public boolean isItemSelect() {
            return itemSelect;
        }

        public void setItemSelect(boolean itemSelect) {
            this.itemSelect = itemSelect;
        }

        public boolean isItemSelectRight() {
            return itemSelectRight;
        }

        public void setItemSelectRight(boolean itemSelectRight) {
            this.itemSelectRight = itemSelectRight;
        }

        public static class ObjectOptionsBean {
            private String key;
            private String value;
            /**
             * select is stored per option. Nothing here keeps only one option of a question
             * selected, so callers must clear the others themselves.
             */
            private boolean select;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
