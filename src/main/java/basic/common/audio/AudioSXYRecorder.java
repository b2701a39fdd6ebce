/*
 * Starts and stops an audio recording to a file path by handing the path to the shared SoundSXYMan
 * singleton, after checking storage and creating the target directory. Every instance drives that
 * one singleton, so stop and the amplitude getters act on whatever recording the singleton holds.
 */
package basic.common.audio;

import basic.common.soundMan.SoundSXYMan;
import basic.common.soundMan.Supporter;
import basic.common.util.SDCardSXYUtil;

import java.io.File;
import java.io.IOException;

/**
 * 录制音频
 */

public class AudioSXYRecorder {

    final String path;

    public AudioSXYRecorder(String path) {
        this.path = path;
    }

    public void start() throws Exception{
        start(null);
    }

    /**
     * Throws IOException before the recorder is touched if storage is unavailable or the parent
     * directory cannot be made. The path is set before start so that the recording writes there.
     */
    public void start(Supporter.AudioFrameCallback callback) throws Exception {
        // check if sdcard is ok
        if (!SDCardSXYUtil.isSDCardExistAndNotFull()) {
            throw new IOException("SD Card is not mounted or full");
        }

        // make sure the directory we plan to store the recording in exists
        File directory = new File(path).getParentFile();
        if (!directory.exists() && !directory.mkdirs()) {
            throw new IOException("Path to file could not be created");
        }

        SoundSXYMan.getInstance().setRecordResultPath(path);
        SoundSXYMan.getInstance().start(callback);

    }

    public void stop() throws IOException {
        SoundSXYMan.getInstance().stop();
    }

    public double getAmplitude() {

        return SoundSXYMan.getInstance().getNoiceDb();
    }

    public double getAmplitudePercent() {

        return SoundSXYMan.getInstance().getNoiceDbPercent();
    }

    public double getAmplitudePercentConsume() {

        return SoundSXYMan.getInstance().getNoiceDbPercentConsume();
    }
}
