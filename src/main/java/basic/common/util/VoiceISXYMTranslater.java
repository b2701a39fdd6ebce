/*
 * Queues voice-message models for speech-to-text and runs them one at a time on a single
 * background thread. startTranslating ignores models that cannot translate or already match a
 * queued one, appends the model, and starts work only when the queue was empty; queued entries are
 * otherwise run by continueTranslating, which takes the head of the queue. The lock guards scans
 * of the queue, and clearAll empties it and sets the interrupt flag, which the next task resets.
 * continueTranslating runs nothing until a recognizer has been passed to startTranslating.
 */
package basic.common.util;

import android.speech.SpeechRecognizer;

import basic.common.config.SXYConstants;
import basic.common.log.LoggerSXYUtil;
import basic.common.model.IVoiceTranslationSXYModel;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class VoiceISXYMTranslater
{
    public final static String TRANSLATE_ERROR = "[什么都没有听到]";
    
    public final static String ACTION_URL = SXYConstants.webDomain + "message/uploadAudioWithText.jsp";
    
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static VoiceISXYMTranslater instance = new VoiceISXYMTranslater();
    /**
     * Models in arrival order, with index 0 being the one started first; entries leave only
     * through deleteMission or clearAll.
     */
    private ArrayList<IVoiceTranslationSXYModel> translateProcceedList = new ArrayList<IVoiceTranslationSXYModel>();
    private ReentrantLock lock = new ReentrantLock();
    /**
     * A single worker thread, so submitted tasks run one after another in submission order.
     */
    private ExecutorService mThreadPool = Executors.newSingleThreadExecutor();
    private boolean interrupt = false;
    private SpeechRecognizer mIat;
    
    private VoiceISXYMTranslater()
    {
        
    }
    
    /***
     * 获取实例化对象
     *
     * @return
     */
    public static VoiceISXYMTranslater getInstance()
    {
        return instance;
    }
    
    
    private void continueTranslating()
    {
        if (mIat == null)
        {
            return;
        }
        if (translateProcceedList.isEmpty())
        {
            return;
        }
        try
        {
            executeTranslation(translateProcceedList.get(0));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public boolean startTranslating(final IVoiceTranslationSXYModel model, SpeechRecognizer mIat)
    {
        if (!model.canTranslate())
        {
            return false;
        }
        // Duplicates are found with checkSameModel rather than equals, so two objects describing
        // the same voice count as one.
        if (isMissionProcceeding(model))
        {
            return false;
        }
        this.mIat = mIat;
        
        translateProcceedList.add(model);
        // When the queue already held an entry, the new model only waits; only a model added to an
        // empty queue starts immediately.
        if (translateProcceedList.size() > 1)
        {
            return true;
        }
        executeTranslation(model);
        return true;
    }
    
    private void executeTranslation(final IVoiceTranslationSXYModel model)
    {
        Runnable run = new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    interrupt = false;
                    
                    String path = model.getLocalVoiceFilePath();
                    // A non-local path is logged and the task ends; a model leaves the queue here
                    // only when this block throws, through deleteMission.
                    if (!ImageUrlSXYUtil.isLocalPath(path))
                    {
                        LoggerSXYUtil.e("TEST", "语音转文字失败，非本地路径 url " + path);
                        return;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    deleteMission(model);
                }
            }
        };
        mThreadPool.execute(run);
    }
    
    public boolean isMissionProcceeding(IVoiceTranslationSXYModel model)
    {
        lock.lock();
        for (int i = 0; i < translateProcceedList.size(); i++)
        {
            if (translateProcceedList.get(i).checkSameModel(model))
            {
                // The lock is released by hand on each return path, so any new exit added to this
                // loop needs its own unlock.
                lock.unlock();
                return true;
            }
        }
        lock.unlock();
        return false;
    }
    
    private void deleteMission(IVoiceTranslationSXYModel model)
    {
        lock.lock();
        for (int i = 0; i < translateProcceedList.size(); i++)
        {
            if (translateProcceedList.get(i).checkSameModel(model))
            {
                translateProcceedList.remove(i);
                // Stepping back after a removal re-checks the element that shifted into this
                // index, so adjacent matches are all removed.
                i--;
            }
        }
        lock.unlock();
    }
    
    public String getVoiceModelTransStr(IVoiceTranslationSXYModel model)
    {
        lock.lock();
        for (int i = 0; i < translateProcceedList.size(); i++)
        {
            IVoiceTranslationSXYModel sourceModel = translateProcceedList.get(i);
            if (sourceModel.checkSameModel(model))
            {
                // Returns the temporary text of the first matching queued model; a model not in
                // the queue gets "".
                String text = sourceModel.getTempVoiceTranslateText();
                lock.unlock();
                return text;
            }
        }
        lock.unlock();
        return "";
    }
    
    public void clearAll()
    {
        lock.lock();
        translateProcceedList.clear();
        if (mIat != null)
        {
            synchronized (mIat)
            {
                interrupt = true;
            }
        }
        lock.unlock();
    }
    
}
