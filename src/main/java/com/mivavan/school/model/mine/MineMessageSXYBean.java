/*
 * Wraps a list of system messages, each holding only a title, a content body and a send time, all
 * exposed read-only.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 系统消息
 */
public class MineMessageSXYBean {
    private List<MyMsgListBean> myMsgList;

    public List<MyMsgListBean> getMyMsgList() {
        return myMsgList;
    }

    public static class MyMsgListBean {
        private String title;
        private String content;
        /**
         * The send time is kept as an unparsed string.
         */
        private String sendTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSendTime() {
            return sendTime;
        }
    }
}
