/*
 * Read-only holder for a single int score, with no setter.
 */
package com.mivavan.school.model.homepage;

/**
 * 听写结果：得分
 */
public class DictationResultSXYBean {
    private int score;

    public int getScore() {
        return score;
    }
}
