/*
 * Runs keyed countdowns that survive restarts and account switches, and ticks the registered
 * listeners with the remaining time. A java.util.Timer thread calls timePass every PERIOD
 * milliseconds; each tick recomputes every mission's remaining time from its stored start time,
 * notifies its listener, and drops the mission once it reaches zero. Missions are keyed by md5Str,
 * and each is also kept as a delimited string in timerManagerMap. That map is saved per account
 * through a save queue and reloaded by getInstance when the signed-in account changes. Every
 * change to missionList, whether from the timer thread or from callers, happens under a lock on
 * that list.
 */
package basic.common.controller;

import android.content.Context;

import basic.common.setting.SettingSaveMissionSXYQueue;
import basic.common.util.DFFileSXYUtil;
import basic.common.widget.application.LXSXYApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.TimerTask;

public class TimerSXYManager
{
    /**
     * Tick interval in milliseconds, so listeners are updated four times per second.
     */
    public static final long PERIOD = 250L;
    private static final String FILENAME = "timerManager_4";
    private static final int version = 4;
    /**
     * Created when the class loads, which starts the timer thread at once.
     */
    private static TimerSXYManager instance = new TimerSXYManager();
    private static final ArrayList<TimerMission> missionList = new ArrayList<TimerMission>();
    private static Timer timer;
    // key=md5Str, value="md5Str#startTimeMs#timeLimitMs#tickTockMaxMs"
    private static HashMap<String, String> timerManagerMap;
    /**
     * The account whose map is loaded. A value of 0 means none, so the next signed-in getInstance
     * call reloads from file.
     */
    private static long currentAccountId;

    private TimerSXYManager()
    {
        timer = new Timer();
        TimerTask timerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                timePass();
            }
        };
        // The first run is immediate, then one every PERIOD ms on the timer's own background
        // thread, so listeners are called off the main thread.
        timer.schedule(timerTask, 0, PERIOD);
    }

    /**
     * Switching to a different non-zero account replaces missionList with that account's saved
     * missions. A uid of 0 replaces the map and resets currentAccountId, so signing in again
     * reloads the file, and leaves missionList as it is.
     */
    public static TimerSXYManager getInstance(Context context)
    {
        long uid = LXSXYApplication.getInstance().getAccountId();
        if (uid == 0)
        {
            // 未登录
            currentAccountId = 0;
            timerManagerMap = new HashMap<String, String>();
        }
        else if (currentAccountId != uid)
        {
            // 账号切换，从文件恢复任务
            currentAccountId = uid;
            String fileDirStr = DFFileSXYUtil.getFileDicByAccountId(context, uid);
            // The saved object is the whole map written by requestSaveToFile. When nothing is
            // stored, an empty map is used.
            Object obj = DFFileSXYUtil.getFile(fileDirStr + FILENAME);
            if (obj != null)
                timerManagerMap = (HashMap<String, String>) obj;
            else
                timerManagerMap = new HashMap<String, String>();
            synchronized (missionList)
            {
                missionList.clear();
                Iterator<Entry<String, String>> it = timerManagerMap.entrySet().iterator();
                while (it.hasNext())
                {
                    Entry<String, String> entry = it.next();
                    TimerMission mission = new TimerMission();
                    // Restored missions keep their saved start time, so time that passed while the
                    // app was closed still counts. They have no listener until connectContext
                    // attaches one.
                    mission.fromFileString(entry.getValue());
                    missionList.add(mission);
                }
            }
        }
        else
        {
            if (timerManagerMap == null)
            {
                timerManagerMap = new HashMap<String, String>();
            }
        }
        return instance;
    }

    public void startMission(Context context, String md5Str, long timeLimitMs, boolean needReStartIfExist, TickTockListener tickTockListener)
    {
        startMission(context, md5Str, timeLimitMs, needReStartIfExist, -1, tickTockListener);
    }

    public void startMission(Context context, String md5Str, long timeLimitMs, boolean needReStartIfExist, long tickTockMaxMs, TickTockListener tickTockListener)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mMission = missionList.get(i);
                if (mMission.md5Str.equals(md5Str))
                {
                    // Without a restart, the running mission is kept untouched, including its
                    // start time and listener.
                    if (!needReStartIfExist)
                        return;
                    // 旧的销毁，新的重新创建
                    mMission.destroy();
                    getHashMap().remove(mMission.md5Str);
                    missionList.remove(i);
                    break;
                }
            }
            TimerMission mission = new TimerMission();
            mission.md5Str = md5Str;
            mission.timeLimitMs = timeLimitMs;
            mission.tickTockListener = tickTockListener;
            mission.tickTockMaxMs = tickTockMaxMs;
            missionList.add(mission);
            // Runs one tick at once so the listener hears the full remaining time before the first
            // timer tick. This happens while the list lock is held.
            mission.timePass();
            getHashMap().put(md5Str, mission.toFileString());
            // Saving after every start keeps the file in step with the map, so the mission can be
            // restored under this account.
            requestSaveToFile(context);
        }
    }

    public void deleteMission(Context context, String md5Str)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mission = missionList.get(i);
                if (mission.md5Str.equals(md5Str))
                {
                    mission.destroy();
                    getHashMap().remove(mission.md5Str);
                    missionList.remove(i);
                    requestSaveToFile(context);
                    return;
                }
            }
        }
    }

    public void connectContext(String md5Str, TickTockListener tickTockListener)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mission = missionList.get(i);
                if (mission.md5Str.equals(md5Str))
                    mission.tickTockListener = tickTockListener;
            }
        }
    }

    public void destroyContext(String md5Str)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mission = missionList.get(i);
                if (mission.md5Str.equals(md5Str))
                    mission.destroy();
            }
        }
    }

    public void destroyMissionForKeyStartWith(String str)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mission = missionList.get(i);
                // Matches on a key prefix, so one call can detach the listeners of a whole group
                // of missions whose keys share a common leading string.
                if (mission.md5Str.startsWith(str))
                    mission.destroy();
            }
        }
    }

    public long getCurrentLeftTimeMs(String md5Str)
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mission = missionList.get(i);
                if (mission.md5Str.equals(md5Str))
                    return mission.getLeftTimeMs();
            }
        }
        return 0;
    }

    private void timePass()
    {
        synchronized (missionList)
        {
            for (int i = 0; i < missionList.size(); i++)
            {
                TimerMission mission = missionList.get(i);
                boolean missionFinished = mission.timePass();
                if (missionFinished)
                {
                    missionList.remove(i);
                    getHashMap().remove(mission.md5Str);
                    requestSaveToFile(LXSXYApplication.getInstance());
                    // Steps back so the element shifted into slot i is not skipped.
                    i--;
                }
            }
        }
    }

    public static interface TickTockListener
    {
        /**
         * @param md5Str
         * @param leftTimeMs 剩余时间
         */
        void tickTock(String md5Str, long leftTimeMs);
    }

    public static interface TickTockListener2 extends TickTockListener
    {
        /**
         * Receives the milliseconds elapsed since start on every delivered tick, just after
         * tickTock.
         */
        void timeEllapse(String md5Str, long ellapseTimeMs);
    }

    public static class TimerMission
    {
        TickTockListener tickTockListener;
        String md5Str;
        long startTimeMs;
        /**
         * The total duration. A tickTockMaxMs of -1 means notify on every tick; any other value
         * means notify only once the remaining time is at or below it.
         */
        long timeLimitMs;
        long leftTimeMs;
        long tickTockMaxMs;

        private TimerMission()
        {
            startTimeMs = System.currentTimeMillis();
        }

        private boolean timePass()
        {
            // Example: with a limit of 60 000 and a tickTockMaxMs of 15 000, a start 10 000 ms ago
            // leaves 50 000 and gives no notification. At 45 000 ms elapsed, 15 000 is left and
            // the ticks begin.
            long timePass = System.currentTimeMillis() - startTimeMs;
            leftTimeMs = timeLimitMs - timePass;
            if (leftTimeMs <= 0)
                leftTimeMs = 0;
            if (tickTockListener != null)
            {
                if (tickTockMaxMs == -1 || tickTockMaxMs >= leftTimeMs)
                {
                    if (tickTockListener instanceof TickTockListener2)
                    {
                        tickTockListener.tickTock(md5Str, leftTimeMs);
                        ((TickTockListener2) tickTockListener).timeEllapse(md5Str, timePass);
                    }
                    else
                        tickTockListener.tickTock(md5Str, leftTimeMs);
                }
            }
            // The final tick, with 0 left, is delivered before the listener is dropped. Returning
            // true tells the manager to remove the mission.
            if (leftTimeMs == 0)
            {
                destroy();
                return true;
            }
            else
                return false;
        }

        private long getLeftTimeMs()
        {
            long timePass = System.currentTimeMillis() - startTimeMs;
            long leftTimeMs = timeLimitMs - timePass;
            if (leftTimeMs > 0)
                return leftTimeMs;
            return 0;
        }

        private void destroy()
        {
            tickTockListener = null;
        }

        private String toFileString()
        {
            // Fields are separated by '#', and fromFileString expects exactly this four-part
            // layout, so keys must not contain '#'.
            return md5Str + "#" + startTimeMs + "#" + timeLimitMs + "#" + tickTockMaxMs;
        }

        private void fromFileString(String str)
        {
            String strArr[] = str.split("#");
            md5Str = strArr[0];
            startTimeMs = Long.parseLong(strArr[1]);
            timeLimitMs = Long.parseLong(strArr[2]);
            tickTockMaxMs = Long.parseLong(strArr[3]);
        }
    }

    /**
     * Synchronized on the class, which is a separate lock from the missionList lock.
     */
    private static synchronized HashMap<String, String> getHashMap()
    {
        return timerManagerMap;
    }

    private static synchronized HashMap<String, String> getHashMapCopy(HashMap<String, String> map)
    {
        // Takes a shallow copy, so the map being written is isolated from later edits to the live
        // map.
        return (HashMap<String, String>) map.clone();
    }

    private static final int UNIQUE_MISSION_SAVE_MAP = 101;

    private static void requestSaveToFile(final Context context)
    {
        // The account and its map are taken when the save is requested; the map snapshot is taken
        // later, when the queued task runs.
        final long uid = currentAccountId;
        final HashMap<String, String> map = getHashMap();
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                DFFileSXYUtil.saveFileByAccountId(context, FILENAME, uid, getHashMapCopy(map));
            }
        };
        // Passes a fixed id to the queue that marks every request made here as the same kind of
        // save.
        SettingSaveMissionSXYQueue.getInstance().pushMission(UNIQUE_MISSION_SAVE_MAP, runnable);
    }
}
