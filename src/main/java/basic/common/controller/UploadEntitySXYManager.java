/*
 * Tracks the progress of uploads and downloads in one shared list, so UI code can ask whether an
 * item is in progress and how far it has got. Uploads are found by uid and downloads by their url
 * string. Start methods reset or create an entry, update methods set the percent and treat 100 as
 * finished, and entries leave the list only through destroyEntity or clearOldMissions. A single
 * start callback can be registered for one url and fires once when that download starts. Every
 * method locks on list.
 */
package basic.common.controller;

import basic.common.model.UploadSXYEntity;

import java.util.ArrayList;

public class UploadEntitySXYManager
{
    /**
     * Returned by the percent getters when no entry matches. It equals the value that marks a
     * finished transfer.
     */
    public final static int NO_UPLOADING = 100;
    private final ArrayList<UploadSXYEntity> list = new ArrayList<UploadSXYEntity>();
    private OnMissionStartCallback onMissionStartCallback;
    /**
     * Paired with onMissionStartCallback, and both are cleared together after the callback fires.
     */
    private String missionUrl;

    private UploadEntitySXYManager()
    {
    }

    private static UploadEntitySXYManager instance = new UploadEntitySXYManager();

    public static UploadEntitySXYManager getInstance()
    {
        return instance;
    }

    public void registerMissionStartCallback(String url, OnMissionStartCallback onMissionStartCallback)
    {
        synchronized (list)
        {
            this.onMissionStartCallback = onMissionStartCallback;
            missionUrl = url;
        }
    }

    public boolean isUploading(long uid)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUid() == uid)
                    return t.isUploading();
            }
            return false;
        }
    }

    public int getUploadingPercent(long uid)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUid() == uid)
                    return t.getDonePercent();
            }
            return NO_UPLOADING;
        }
    }

    public void startUpload(long uid, String ustr)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUid() == uid)
                {
                    // Restarting an existing upload reuses its entry, resetting its progress and
                    // replacing its url string.
                    t.setDonePercent(0);
                    t.setUstr(ustr);
                    t.start();
                    t.setUploading(true);
                    return;
                }
            }
            UploadSXYEntity t = new UploadSXYEntity();
            t.setUid(uid);
            t.setUstr(ustr);
            t.start();
            t.setUploading(true);
            list.add(t);
        }
    }

    public void destroyEntity(long uid)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUid() == uid)
                {
                    list.remove(i);
                    return;
                }
            }
        }
    }

    public void endUpload(long uid)
    {
        updateUploadProgress(uid, 100);
    }

    public void updateUploadProgress(long uid, int percent)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUid() == uid)
                {
                    t.setDonePercent(percent);
                    // Only exactly 100 ends the transfer. Any other value, including one above
                    // 100, just sets the percent.
                    if (percent == 100)
                        t.setUploading(false);
                    return;
                }
            }
        }
    }

    public boolean isDownloading(String url)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUstr().equals(url))
                    return t.isUploading();
            }
            return false;
        }
    }

    public int getDownloadingPercent(String url)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUstr().equals(url))
                    return t.getDonePercent();
            }
            return NO_UPLOADING;
        }
    }

    public void startDownload(String url)
    {
        synchronized (list)
        {
            // The callback is one-shot: it fires for the matching url and is then cleared, so a
            // later start of the same url does not fire it again.
            if (onMissionStartCallback != null && url.equals(missionUrl) == true)
            {
                onMissionStartCallback.onStart(url);
                onMissionStartCallback = null;
                missionUrl = null;
            }
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUstr().equals(url))
                {
                    // A non-zero uid marks an upload entry that shares this url. It is left as it
                    // is, and no download entry is created.
                    if (t.getUid() != 0)
                    {
                        // 上传类型的entity，直接返回，不作任何处理
                        return;
                    }
                    t.setDonePercent(0);
                    t.start();
                    t.setUploading(true);
                    return;
                }
            }
            // New download entries are created without setting a uid, unlike those made by
            // startUpload.
            UploadSXYEntity t = new UploadSXYEntity();
            t.setUstr(url);
            t.start();
            t.setUploading(true);
            list.add(t);
        }
    }

    public void destroyEntity(String url)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUstr().equals(url))
                {
                    list.remove(i);
                    return;
                }
            }
        }
    }

    public void endDownload(String url)
    {
        updateDownloadProgress(url, 100);
    }

    public void updateDownloadProgress(String url, int percent)
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                if (t.getUstr().equals(url))
                {
                    t.setDonePercent(percent);
                    if (percent == 100)
                        t.setUploading(false);
                    return;
                }
            }
        }

    }

    public void clearOldMissions()
    {
        synchronized (list)
        {
            for (int i = 0; i < list.size(); i++)
            {
                UploadSXYEntity t = list.get(i);
                // The entity itself decides whether it is stale. The i-- keeps the next element
                // from being skipped after a removal.
                if (t.checkNeedDestroy())
                {
                    list.remove(i);
                    i--;
                }
            }
        }
    }

    public static interface OnMissionStartCallback
    {
        public void onStart(String url);
    }
}
