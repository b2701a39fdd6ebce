/*
 * Holds the content and the five float scores of a speech evaluation. It is Serializable, so it
 * can be written with Java serialization.
 */
package basic.common.util.xfvoice;

import java.io.Serializable;

/**
 * 评测结果（各类结果的父类）
 */
public class Result implements Serializable {
    /**
     * 评测内容
     */
    public String content;
    /**
     * 总分、完整度、声韵、调型、流畅度分
     */
    public float total_score;
    public float integrity_score;
    public float phone_score;
    public float tone_score;
    public float fluency_score;
}
