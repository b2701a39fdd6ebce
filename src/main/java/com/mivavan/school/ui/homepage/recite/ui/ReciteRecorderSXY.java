package com.mivavan.school.ui.homepage.recite.ui;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 背诵录音：麦克风录成 AAC 写入给定的文件，stop 返回录音时长（毫秒）
 */
public class ReciteRecorderSXY {

    private final File mFile;
    private MediaRecorder mRecorder;
    private long mStartTime;

    public ReciteRecorderSXY(File file) {
        mFile = file;
    }

    public File getFile() {
        return mFile;
    }

    public boolean isRecording() {
        return mRecorder != null;
    }

    public void start() throws IOException {
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mRecorder.setOutputFile(mFile.getPath());
        mRecorder.prepare();
        mRecorder.start();
        mStartTime = SystemClock.elapsedRealtime();
    }

    public long getDuration() {
        return mRecorder == null ? 0 : SystemClock.elapsedRealtime() - mStartTime;
    }

    public long stop() {
        long duration = getDuration();
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (RuntimeException e) {
                //录音太短时 stop 会抛异常
                e.printStackTrace();
            }
            mRecorder.release();
            mRecorder = null;
        }
        return duration;
    }
}
