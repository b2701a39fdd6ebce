/*
 * All four domain fields start as ConfigSXY.BASE_URL; webDomain and DOMAIN_PIC are mutable and can
 * be repointed at runtime, while DOMAIN and DOMAIN_PIC_DEFAULT stay fixed.
 */
package basic.common.config;

import com.mivavan.school.config.ConfigSXY;

/**
 * 服务器域名
 */
public class SXYConstants {
    public static String webDomain = ConfigSXY.BASE_URL;
    public static final String DOMAIN = ConfigSXY.BASE_URL;
    public static final String DOMAIN_PIC_DEFAULT = ConfigSXY.BASE_URL;
    public static String DOMAIN_PIC = DOMAIN_PIC_DEFAULT;
}
