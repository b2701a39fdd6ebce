/*
 * Holds string codes that identify ad and guide-screen statistics actions.
 */
package basic.common.config;

public class ADActionSXYType {

    /**
     * 引导屏打开统计
     */
    public final static String AD_ACTION_TYPE_200 = "200";

    /**
     *	引导屏跳过统计
     */
    public final static String AD_ACTION_TYPE_201 = "201";

    /**
     *	开屏广告展示
     */
    public final static String AD_ACTION_TYPE_27 = "27";

}
