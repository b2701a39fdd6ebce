package com.mivavan.school.model.mine;

public class ErrorBookInfoListSXYBean {

    public static class BookListBean {
    }
}
