/*
 * Declares an empty class that holds no members, state or behavior.
 */
package basic.common.util;

public class IntentSXYUtil {
}
