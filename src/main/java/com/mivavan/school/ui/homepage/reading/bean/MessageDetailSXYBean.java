package com.mivavan.school.ui.homepage.reading.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 消息详情的一行：1 作品，2 评论数，3 评论
 */
public class MessageDetailSXYBean implements MultiItemEntity {
    private int type;
    private String name;

    public MessageDetailSXYBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
