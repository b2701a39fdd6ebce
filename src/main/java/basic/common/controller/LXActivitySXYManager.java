/*
 * Keeps a process-wide, ordered record of live activities so other code can look one up by class
 * name, reach the newest one, or finish several at once. Activities join at the tail through
 * addActivity and leave through removeActivity, so the tail is the top of the stack. The lookup
 * and finishing methods all read that same list, and none of them remove entries themselves.
 */
package basic.common.controller;

import android.app.Activity;

import basic.common.log.LoggerSXYUtil;

import java.util.LinkedList;
import java.util.List;

public class LXActivitySXYManager
{
    /**
     * Insertion order is the stack order: index 0 is the oldest registered activity and the last
     * index is the newest.
     */
    private List<Activity> activityList = new LinkedList<Activity>();

    private LXActivitySXYManager()
    {
    }

    public static LXActivitySXYManager getInstance()
    {
        // The holder class is loaded on the first call here, so by the JVM class-initialisation
        // rules the single instance is created lazily and only once.
        return LXActivityManagerHolder.instance;
    }

    /**
     * 单例模式中获取ActivityManager对象的内部静态类
     */
    private static class LXActivityManagerHolder
    {
        private static LXActivitySXYManager instance = new LXActivitySXYManager();
    }

    public void addActivity(Activity mFinishableActivity)
    {
        activityList.add(mFinishableActivity);
        LoggerSXYUtil.d("ActivityStack", mFinishableActivity.getClass().getName() + " ---START---");
    }

    public void removeActivity(Activity mFinishableActivity)
    {
        activityList.remove(mFinishableActivity);
        LoggerSXYUtil.d("ActivityStack", mFinishableActivity.getClass().getName() + " ---END---");
    }

    public void exit()
    {
        try
        {
            // Activities are finished oldest first. The list is left as it is, so entries
            // disappear only when removeActivity is called for them.
            for (Activity mFinishableActivity : activityList)
            {
                if (mFinishableActivity != null)
                    mFinishableActivity.finish();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean isActivityAlive(String name)
    {
        if (activityList != null && !activityList.isEmpty())
        {
            for (int i = 0; i < activityList.size(); i++)
            {
                // getName gives the fully qualified class name, so callers must pass that form and
                // not the simple name.
                if (activityList.get(i).getClass().getName().equals(name))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查找对应Activity的实例对象
     * 
     * @param className 类名
     * @return Activity
     */
    public Activity findActivityByClassName(String className)
    {
        if (activityList != null && !activityList.isEmpty())
        {
            for (int i = 0; i < activityList.size(); i++)
            {
                Activity activity = activityList.get(i);
                // When several activities of the same class are registered, this returns the
                // oldest matching instance.
                if (activity.getClass().getName().equals(className))
                {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * @功能描述 查找栈顶Activity的实例对象
     * @返回值 Activity
     */
    public Activity findActivityOnTop()
    {
        if (activityList != null && !activityList.isEmpty())
        {
            try
            {
                return activityList.get(activityList.size() - 1);
            }
            catch (Exception e)
            {
            }
        }
        return null;
    }

    public boolean clearTopOf(String className)
    {
        Activity activity = this.findActivityByClassName(className);
        if (activity != null)
        {
            // Walks from the newest entry downward and finishes every activity above the newest
            // one of className. For example, with [A, B, C] and className A, C and then B are
            // finished and true is returned. The target itself stays open, and finished entries
            // stay in the list.
            for (int i = activityList.size() - 1; i >= 0; i--)
            {
                if (activityList.get(i).getClass().getName().equals(className))
                {
                    return true;
                }
                activityList.get(i).finish();
            }
        }
        return false;
    }
}
