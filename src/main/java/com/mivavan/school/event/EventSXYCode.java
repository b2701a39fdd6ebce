package com.mivavan.school.event;

/**
 * These codes are told apart by value alone, so each number must stay unique.
 */
public interface EventSXYCode {
    //阅读切换tab
    int READING_TO_RECOMMEND = 1;
    int READING_TO_UPDATA_FRAGMENT  = 2;
    //首页 选择排行榜
    int READING_RANK_FRAGMENT_TO_CENTER = 3;
    //我的 选择排行榜
    int READING_RANK_TO_UP_DATE_MYINFO = 4;
    int READING_HOME_MESSAGE_COUNT = 5;


    //背会的
    //首页 选择排行榜
    int RECITE_RANK_FRAGMENT_TO_CENTER = 6;
    //我的 选择排行榜
    int RECITE_RANK_FRAGMENT_TO_MY_INFO = 7;
    //目录列表正确率
    int RECITE_LIST_ACCRARY = 8;

}
