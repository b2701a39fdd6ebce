/*
 * Declares a class with no fields or methods.
 */
package basic.common.config;

public class DownLoadResourceSXYUrl {
}
