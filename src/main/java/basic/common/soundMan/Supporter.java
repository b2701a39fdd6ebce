/*
 * Groups the callback interfaces used around recording; of these, SoundSXYMan drives only
 * AudioFrameCallback, once per frame read.
 */
package basic.common.soundMan;

import java.io.File;

/**
 * 录音相关的回调接口
 */
public class Supporter {

    /**
     * 录音时每读到一帧 PCM（16 位单声道）回调一次，在录音线程上
     */
    public interface AudioFrameCallback {
        void onAudioFrame(short[] frame, int length);
    }

    public interface FileConsumer {
        void onFileFeed(File f);
    }

    public interface OnOffSwitcher {
        void start();

        void stop();
    }
}
