package com.mivavan.school.model.read;

/**
 * 新建的评论：与评论列表的一条同形
 */
public class CreateCommentSXYBean extends ReadingClassOneCommentSXYBean.CommentsBean {
}
