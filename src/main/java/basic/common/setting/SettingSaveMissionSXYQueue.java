/*
 * Runs Runnables one at a time, in push order, on one background thread that starts when the
 * static instance is built. pushMission appends a Mission and notifies the thread. The thread
 * waits on missionList, removes the head, runs it, then pauses 100 ms. shouldAddMission drops a
 * push whose uniqueType already has enough pending work. SettingSXYManager relies on this for its
 * saves under MISSION_SETTING_MANAGER.
 */
package basic.common.setting;

import java.util.ArrayList;

public class SettingSaveMissionSXYQueue {
	/**
	 * Limits queued missions of one type; the running mission is not counted here.
	 */
	private static final int SAME_MISSION_MAX_COUNT = 2;

	private static SettingSaveMissionSXYQueue instance = new SettingSaveMissionSXYQueue();

	private static ArrayList<Mission> missionList = new ArrayList<Mission>();

	private static MissionThread thread;

	private static Mission currentMission;

	/**
	 * These ids only need to differ from one another. Missions with an equal uniqueType are
	 * throttled together, so two callers sharing an id would drop each other's missions.
	 */
	public static final int MISSION_SETTING_MANAGER = 100;

	public static final int MISSION_TIMER_MANAGER = 101;

	public static final int MISSION_ASYNC_GROUP_LOADER = 102;

	public static final int MISSION_KEY_WORD_ANIMATION_MANAGER = 103;
	public static final int MISSION_GROUP_REPORT_MANAGER = 104;

	public static final int MISSION_IM_UNREAD_COUNTER = 105;

	public static final int MISSION_LOCAL_UNKNOWN_CONTACT_CACHE = 106;
	public static final int MISSION_COMMENT = 107;
	public static final int MISSION_REPLY_ME_CONTROLLER = 108;
	public static final int MISSION_LITTLE_ASSISTANT_CONTROLLER = 109;
	public static final int MISSION_QUAN_ASSISTANT_CONTROLLER = 110;

	public static final int MISSION_HALL_LIST_MSG_DISPLAY_HELPER = 111;
	public static final int MISSION_PRIVATE_QUAN_LIST_CONTROLLER = 112;

	public static final int MISSION_CONCERN_LIST_MSG_HELPER = 113;

	public static final int MISSION_PERSON_BACKUP_NAME_HELPER = 114;

	public static final int MISSION_REPORT_VIEW_POST_IDS = 115;

	public static final int MISSION_PERSON_TAG_DATA = 116;
	public static final int MISSION_APPOINTMENT_MSG_CONTROLLER = 117;
	public static final int MISSION_REPLY_ME_FOR_VIDEO_FEED_CONTROLLER = 118;
	public static final int MISSION_ACTIVE_ABOUT_HOME_CONTROLLER = 119;
	public static final int MISSION_MY_RECORD_CONTROLLER = 120;

	private SettingSaveMissionSXYQueue() {
		thread = new MissionThread();
		thread.start();
	}

	public static SettingSaveMissionSXYQueue getInstance() {
		return instance;
	}

	public synchronized void pushMission(int uniqueType, Runnable runnable) {
		if (shouldAddMission(uniqueType)) {
			Mission m = new Mission();
			m.uniqueType = uniqueType;
			m.runnable = runnable;
			addMissionToQueue(m);
			wakeUpMissionThread();
		}
	}

	private synchronized void wakeUpMissionThread() {
		synchronized (missionList) {
			missionList.notify();
		}
	}

	private synchronized void addMissionToQueue(Mission mission) {
		missionList.add(mission);
	}

	/**
	 * Rejects a push when two missions of the type are already queued, or when one is queued and
	 * an unfinished one of the type is running. Example: a save is running and one save is
	 * waiting, so a third push is dropped. With nothing running, a second waiting copy is still
	 * accepted.
	 */
	private synchronized boolean shouldAddMission(int uniqueType) {
		int count = 0;
		for (int i = 0; i < missionList.size(); i++) {
			if (missionList.get(i).uniqueType == uniqueType) {
				count++;
			}
			if (count >= SAME_MISSION_MAX_COUNT) {
				return false;
			}
		}

		try {
			// 这里要考虑currentMission，因为正在执行的任务已从missionList中移除
			return currentMission == null || currentMission.isDone || (currentMission.uniqueType != uniqueType || count < 1);
		} catch (Exception e) {
			return true;
		}
	}

	private synchronized Mission takeMission() {
		if (missionList.size() == 0) {
			return null;
		} else {
			return missionList.remove(0);
		}
	}

	class MissionThread extends Thread {

		@Override
		public void run() {
			try {
				while (true) {

					// Waits on the monitor that wakeUpMissionThread notifies. The while loop
					// rechecks the size after every wake.
					synchronized (missionList) {
						while (missionList.size() == 0) {
							missionList.wait();
						}
					}

					currentMission = takeMission();

					if (currentMission == null) {
						continue;
					}

					try {
						currentMission.runnable.run();
						// isDone is set before the pause, so during those 100 ms shouldAddMission
						// already accepts another mission of this type. If run throws, isDone
						// stays false, but currentMission is still cleared below.
						currentMission.isDone = true;
						sleep(100);
					} catch (Exception e) {
						e.printStackTrace();
					}
					currentMission = null;
				}
			} catch (Exception e) {

				e.printStackTrace();
				currentMission = null;
			}
		}

	}

	class Mission {
		boolean isDone;
		Runnable runnable;
		int uniqueType;
	}

}
