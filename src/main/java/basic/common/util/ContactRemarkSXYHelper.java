/*
 * Caches contact remarks, keyed by contact account id, for whichever account is signed in. They
 * are held in a static map that getInstance reloads from that account's file whenever the
 * signed-in id changes. Because the instance methods are reached only through getInstance, each
 * call first brings the map in line with the current account. The put methods edit the map and
 * then call requestSaveToFile, which queues a save of that map under the account captured at call
 * time.
 */
package basic.common.util;

import android.text.TextUtils;

import basic.common.setting.SettingSaveMissionSXYQueue;
import basic.common.widget.application.LXSXYApplication;

import java.util.HashMap;

public class ContactRemarkSXYHelper {
    private static HashMap<Long, String> remarkMap;
    private static final String FILENAME = "ContactRemarkHelper_3";
    private static final int version = 3;
    private static final int UNIQUE_MISSION = 112;
    private static ContactRemarkSXYHelper instance = new ContactRemarkSXYHelper();
    /**
     * Account whose remarks are in remarkMap; 0 means no account is loaded.
     */
    private static long currentAccountId;

    /**
     * Reloads remarks from file whenever the account id changes. Account id 0 gets a fresh empty
     * map on every call, and currentAccountId becomes 0, so the next sign-in reloads its file.
     */
    public static synchronized ContactRemarkSXYHelper getInstance() {
        long accountId = LXSXYApplication.getInstance().getAccountId();
        if (accountId == 0) {
            currentAccountId = 0;
            remarkMap = new HashMap<>();
        } else {
            if (currentAccountId != accountId) {
                currentAccountId = accountId;
                String accountDir = DFFileSXYUtil.getFileDicByAccountId(LXSXYApplication.getInstance(), accountId);
                HashMap<Long, String> newMap = (HashMap<Long, String>) DFFileSXYUtil.getFile(accountDir + FILENAME);
                if (newMap != null) {
                    remarkMap = newMap;
                } else {
                    remarkMap = new HashMap<>();
                }
            } else {
                if (remarkMap == null) {
                    remarkMap = new HashMap<>();
                }
            }
        }
        return instance;
    }

    public void putAllRemarkInCache(long[] accountIds, String[] remarks) {
        // Null or mismatched arrays are ignored entirely, leaving the cache unchanged.
        if (accountIds == null || remarks == null || accountIds.length != remarks.length) {
            return;
        }
        HashMap<Long, String> newData = new HashMap<>();
        for (int i = 0; i < accountIds.length; i++) {
            // Entries with account id 0 are dropped; for example, ids [5, 0, 7] keep only 5 and 7.
            if (accountIds[i] != 0) {
                newData.put(accountIds[i], remarks[i]);
            }
        }
        // The map is cleared and refilled in place rather than replaced, so a save already queued
        // with this map still sees the new contents.
        getHashMap().clear();
        getHashMap().putAll(newData);
        requestSaveToFile();
    }

    public void updateRemarkWhenNoCacheHits(long accountId, String remark) {
        // Remarks for the signed-in account itself are never stored.
        if (accountId == currentAccountId) return;
        if (TextUtils.isEmpty(remark)) return;
        // Only fills a gap: an existing remark, even an empty one, is kept.
        if (getHashMap().get(accountId) != null) return;
        getHashMap().put(accountId, remark);
        requestSaveToFile();
    }

    public void putRemarkInCache(long accountId, String remark) {
        if (accountId == currentAccountId) return;
        // A null or empty remark is stored as "", so a cleared remark still overwrites the old
        // one.
        if (TextUtils.isEmpty(remark)) remark = "";
        getHashMap().put(accountId, remark);
        requestSaveToFile();
    }

    public String getRemarkFromCache(long accountId) {
        return getHashMap().get(accountId);
    }

    private synchronized static HashMap<Long, String> getHashMap() {
        return remarkMap;
    }

    public static void requestSaveToFile() {
        // The account id and map are captured now, so a save queued before an account switch still
        // writes to the old account's file.
        final long accountId = currentAccountId;
        final HashMap<Long, String> map = getHashMap();
        Runnable runnable = new Runnable() {
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                // The map of that account is copied when the task runs, so the save reflects its
                // cache at that moment.
                HashMap newMap = new HashMap(map);
                DFFileSXYUtil.saveFileByAccountId(LXSXYApplication.getInstance(), FILENAME, accountId, newMap);
            }
        };
        SettingSaveMissionSXYQueue.getInstance().pushMission(UNIQUE_MISSION, runnable);
    }
}
