/*
 * Holds a result's total score and return code, which toString prints together.
 */
package basic.common.util.xfvoice;

/**
 * 最终结果
 */
public class FinalSXYResult extends Result {
    public float total_score;
    public int ret;

    @Override
    public String toString() {
        return "返回值：" + ret + "，总分：" + total_score;
    }

}
