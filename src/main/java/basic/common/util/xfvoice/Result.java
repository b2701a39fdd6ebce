package basic.common.util.xfvoice;

/**
 * 评测结果（各类结果的父类）
 */
public class Result {
}
