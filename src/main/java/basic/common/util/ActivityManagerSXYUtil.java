/*
 * Keeps a process-wide stack of Activity instances in one static list, oldest first, so the last
 * element is the top. getInstance hands out a single holder, but the list itself is static and
 * shared by every caller. addActivity pushes an entry or moves it to the top, the remove methods
 * drop entries, and finishAllActivity finishes and clears them from the top down.
 */
package basic.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ActivityManagerSXYUtil {
    private static ActivityManagerSXYUtil activityHolder;
    private static List<Activity> activityList = new ArrayList();

    private ActivityManagerSXYUtil() {
    }

    public static synchronized ActivityManagerSXYUtil getInstance() {
        if (activityHolder == null) {
            activityHolder = new ActivityManagerSXYUtil();
        }
        return activityHolder;
    }

    public static List<Activity> getActivityList() {
        return activityList;
    }

    public int getSize() {
        return activityList.size();
    }

    public void addActivity(Activity activity) {
        try {
            if (activity != null && activityList != null) {
                // An activity already in the list is removed and re-added, so it moves to the end
                // and becomes the top without appearing twice.
                if (checkActivityIsVasivle(activity)) {
                    removeActivity(activity);
                    activityList.add(activity);
                } else {
                    activityList.add(activity);
                }
            }

        } catch (Exception e) {
        }
    }

    public void finishAllActivity() {
        if (activityList != null) {
            // Walks from the last index down so removing the current element never shifts an entry
            // not yet visited; for [A, B, C], C finishes first and the list ends empty.
            for (int i = activityList.size() - 1; i >= 0; --i) {
                Activity activity = activityList.get(i);
                if (activity != null) {
                    activity.finish();
                }
                activityList.remove(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        try {
            if (activityList != null) {
                activityList.remove(activity);
            }
        } catch (Exception e) {
        }

    }

    public void removeActivity(Class cls) {
        try {
            Iterator iterator = activityList.iterator();

            while (iterator.hasNext()) {
                Activity act = (Activity) iterator.next();
                if (act.getClass().equals(cls)) {
                    // Only the first activity of that class is removed and finished; the break
                    // right after the removal stops iteration before the iterator is used on the
                    // changed list.
                    activityList.remove(act);
                    act.finish();
                    break;
                }
            }
        } catch (Exception e) {
        }

    }

    public boolean checkActivityIsVasivle(Activity activity) {
        return activityList.contains(activity);
    }

    public Activity getTopActivity() {
        if (activityList != null && activityList.size() != 0) {
            // The most recently added entry is the top; an empty list yields null.
            return activityList.get(activityList.size() - 1);
        } else {
            return null;
        }
    }
}
