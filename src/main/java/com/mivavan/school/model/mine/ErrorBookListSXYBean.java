/*
 * Holds a list of entries, each a title with an int errCount. errCount is primitive, so an entry
 * without a count reads as 0.
 */
package com.mivavan.school.model.mine;

import java.util.List;

/**
 * 错题本
 */
public class ErrorBookListSXYBean {
    private List<ErrBookListBean> errBookList;

    public List<ErrBookListBean> getErrBookList() {
        return errBookList;
    }

    public static class ErrBookListBean {
        private String title;
        private int errCount;

        public String getTitle() {
            return title;
        }

        public int getErrCount() {
            return errCount;
        }
    }
}
