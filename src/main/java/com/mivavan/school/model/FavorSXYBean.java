/*
 * Plain data holder for one favorited question, made up of the favorite's own ids and time, a
 * nested question record, and that question's list of knowledge-point id and text pairs. Each
 * class is a set of fields with a matching getter and setter and no logic, so every value stays
 * exactly as it was set.
 */
package com.mivavan.school.model;

import java.util.List;

public class FavorSXYBean {

    /**
     * All ids and the time are kept as strings; nothing here parses or checks them.
     */
    private String favorid;
    private String favoruserid;
    private String favorsubjectid;
    private String favorquestionid;
    private String favortime;
    /**
     * This stays null until setQuestion_info is called, so readers of getQuestion_info must handle
     * null.
     */
    private QuestionInfoBean question_info;

    public String getFavorid() {
        return favorid;
    }

    public void setFavorid(String favorid) {
        this.favorid = favorid;
    }

    public String getFavoruserid() {
        return favoruserid;
    }

    public void setFavoruserid(String favoruserid) {
        this.favoruserid = favoruserid;
    }

    public String getFavorsubjectid() {
        return favorsubjectid;
    }

    public void setFavorsubjectid(String favorsubjectid) {
        this.favorsubjectid = favorsubjectid;
    }

    public String getFavorquestionid() {
        return favorquestionid;
    }

    public void setFavorquestionid(String favorquestionid) {
        this.favorquestionid = favorquestionid;
    }

    public String getFavortime() {
        return favortime;
    }

    public void setFavortime(String favortime) {
        this.favortime = favortime;
    }

    public QuestionInfoBean getQuestion_info() {
        return question_info;
    }

    public void setQuestion_info(QuestionInfoBean question_info) {
        this.question_info = question_info;
    }

    /**
     * The nested class is static, so question info can be created and filled without an enclosing
     * FavorSXYBean.
     */
    public static class QuestionInfoBean {

        private String question;
        private String questionselect;
        private String questionanswer;
        private String questiondescribe;
        /**
         * The setter stores the list reference it is given, so later changes to that list show
         * through the getter; it is null until set.
         */
        private List<QuestionknowsidBean> questionknowsid;

        public String getQuestion() {
            return question;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public String getQuestionselect() {
            return questionselect;
        }

        public void setQuestionselect(String questionselect) {
            this.questionselect = questionselect;
        }

        public String getQuestionanswer() {
            return questionanswer;
        }

        public void setQuestionanswer(String questionanswer) {
            this.questionanswer = questionanswer;
        }

        public String getQuestiondescribe() {
            return questiondescribe;
        }

        public void setQuestiondescribe(String questiondescribe) {
            this.questiondescribe = questiondescribe;
        }

        public List<QuestionknowsidBean> getQuestionknowsid() {
            return questionknowsid;
        }

        public void setQuestionknowsid(List<QuestionknowsidBean> questionknowsid) {
            this.questionknowsid = questionknowsid;
        }

        /**
         * One knowledge point, holding an id string and its text.
         */
        public static class QuestionknowsidBean {

            private String knowsid;
            private String knows;

            public String getKnowsid() {
                return knowsid;
            }

            public void setKnowsid(String knowsid) {
                this.knowsid = knowsid;
            }

            public String getKnows() {
                return knows;
            }

            public void setKnows(String knows) {
                this.knows = knows;
            }
        }
    }
}
