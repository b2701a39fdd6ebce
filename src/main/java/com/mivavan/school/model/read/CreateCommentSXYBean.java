package com.mivavan.school.model.read;

/**
 * 新建的评论
 */
public class CreateCommentSXYBean {
    private int id;
    private int parentId;
    private int commentedObjectId;
    private int tenantTypeId;
    private int userId;
    private int likeCount;
    private String headurl;
    private String userName;
    private String body;
    private String friendlyDate;
    private int childCommentCount;
    private boolean zan;

    public int getId() {
        return id;
    }

    public int getParentId() {
        return parentId;
    }

    public int getCommentedObjectId() {
        return commentedObjectId;
    }

    public int getTenantTypeId() {
        return tenantTypeId;
    }

    public int getUserId() {
        return userId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getUserName() {
        return userName;
    }

    public String getBody() {
        return body;
    }

    public String getFriendlyDate() {
        return friendlyDate;
    }

    public int getChildCommentCount() {
        return childCommentCount;
    }

    public boolean isZan() {
        return zan;
    }
}
