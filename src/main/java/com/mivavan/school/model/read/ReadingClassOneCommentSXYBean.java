/*
 * Models a page of comments as a two-level tree. The outer object holds a total count and the
 * top-level comments. Each top-level comment holds its own like state and a list of child
 * comments. Unlike the other models here, both nested types have setters, so screens can change a
 * loaded comment in place. CreateCommentSXYBean extends CommentsBean, so a newly created comment
 * has exactly the shape of a list entry and can be put into the comments list directly.
 */
package com.mivavan.school.model.read;

import java.util.List;

/**
 * 一级评论
 */
public class ReadingClassOneCommentSXYBean {
    /**
     * totalCount is stored separately from the comments list and is never derived from it. For
     * example, it can read 50 while a page holds 10 comments.
     */
    private int totalCount;
    /**
     * This list can be null. Adding a new comment here does not change totalCount, so a caller
     * that inserts one must also raise the count itself.
     */
    private List<CommentsBean> comments;

    public int getTotalCount() {
        return totalCount;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * This type is not final, because CreateCommentSXYBean subclasses it. Adding a field here also
     * adds it to newly created comments.
     */
    public static class CommentsBean {
        private int id;
        private int parentId;
        private int commentedObjectId;
        private int tenantTypeId;
        private int userId;
        /**
         * likeCount and zan are independent fields. When setZan toggles the like state, likeCount
         * does not change, so the caller must update both, for example from 3 to 4 when zan goes
         * from false to true.
         */
        private int likeCount;
        private String headurl;
        private String userName;
        private String body;
        private String friendlyDate;
        /**
         * childCommentCount can be larger than childComments.size(), for example 8 children
         * counted with 2 embedded. Use the count, not the list size, to decide whether more
         * replies exist.
         */
        private int childCommentCount;
        private boolean zan;
        /**
         * This field may be null rather than empty, so check it before iterating or adding to it.
         */
        private List<CommentsChildBean> childComments;

        public int getId() {
            return id;
        }

        /**
         * Every setter writes its field directly, with no validation and no coordination with the
         * other fields.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getCommentedObjectId() {
            return commentedObjectId;
        }

        public void setCommentedObjectId(int commentedObjectId) {
            this.commentedObjectId = commentedObjectId;
        }

        public int getTenantTypeId() {
            return tenantTypeId;
        }

        public void setTenantTypeId(int tenantTypeId) {
            this.tenantTypeId = tenantTypeId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getFriendlyDate() {
            return friendlyDate;
        }

        public void setFriendlyDate(String friendlyDate) {
            this.friendlyDate = friendlyDate;
        }

        public int getChildCommentCount() {
            return childCommentCount;
        }

        public void setChildCommentCount(int childCommentCount) {
            this.childCommentCount = childCommentCount;
        }

        public boolean isZan() {
            return zan;
        }

        public void setZan(boolean zan) {
            this.zan = zan;
        }

        public List<CommentsChildBean> getChildComments() {
            return childComments;
        }

        public void setChildComments(List<CommentsChildBean> childComments) {
            this.childComments = childComments;
        }
    }

    /**
     * This type lacks tenantTypeId, childComments and a child count, so a child comment cannot
     * nest further and the tree stops at two levels. It adds only the parent flag.
     */
    public static class CommentsChildBean {
        private int id;
        private int parentId;
        private int commentedObjectId;
        private int userId;
        private int likeCount;
        private String headurl;
        private String userName;
        private String body;
        private String friendlyDate;
        private boolean zan;
        /**
         * The parent flag is a separate boolean, set through setParent. Nothing here derives it
         * from parentId.
         */
        private boolean parent;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getParentId() {
            return parentId;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public int getCommentedObjectId() {
            return commentedObjectId;
        }

        public void setCommentedObjectId(int commentedObjectId) {
            this.commentedObjectId = commentedObjectId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getHeadurl() {
            return headurl;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getFriendlyDate() {
            return friendlyDate;
        }

        public void setFriendlyDate(String friendlyDate) {
            this.friendlyDate = friendlyDate;
        }

        public boolean isZan() {
            return zan;
        }

        /**
         * As with the top-level type, toggling zan does not adjust likeCount.
         */
        public void setZan(boolean zan) {
            this.zan = zan;
        }

        public boolean isParent() {
            return parent;
        }

        public void setParent(boolean parent) {
            this.parent = parent;
        }
    }
}
