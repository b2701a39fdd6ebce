/*
 * Holds a single lazily created instance with no state beyond a tag; getInstance creates it on
 * first call without any locking.
 */
package basic.common.util;

public class UserInitializeSXYUtil
{
    
    private final String TAG = UserInitializeSXYUtil.class.getSimpleName();
    
    private static UserInitializeSXYUtil instantce;
    
    public static UserInitializeSXYUtil getInstance()
    {
        if (instantce == null)
            instantce = new UserInitializeSXYUtil();
        return instantce;
    }
    
}
