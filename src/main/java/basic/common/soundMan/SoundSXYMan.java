/*
 * Singleton recorder. start opens the microphone at 16 kHz mono 16-bit, and a background thread
 * then reads frames, updates the loudness fields, writes the samples little-endian to
 * recordResultPath and forwards each frame to the callback. stop clears the recording flag, stops
 * the AudioRecord, waits up to one second for the thread and then releases the recorder. The
 * loudness fields are written by the recording thread and read from any thread.
 * setRecordResultPath must be called before start.
 */
package basic.common.soundMan;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 录音管理：麦克风 16kHz 16 位单声道 PCM 写入结果文件，同时计算音量
 */
public class SoundSXYMan {
    private static final int SAMPLE_RATE = 16000;
    /**
     * 16 位满幅正弦的分贝数，音量百分比以它为 100%
     */
    private static final double MAX_DB = 90.3;

    private static SoundSXYMan instance;

    private String recordResultPath;
    private AudioRecord audioRecord;
    private Thread recordThread;
    /**
     * Guards start and stop against repeats and ends the recording loop once stop clears it;
     * volatile so the recording thread sees the change.
     */
    private volatile boolean recording;
    /**
     * Loudness of the last frame in dB, relative to a sample value of 1; 0 for silence and after
     * stop.
     */
    private volatile double noiceDb;
    /**
     * Peak of getNoiceDbPercent since the last consume call or since start.
     */
    private volatile double maxPercentSinceConsume;

    /**
     * Lazy, synchronized creation, so concurrent first calls share one instance.
     */
    public static synchronized SoundSXYMan getInstance() {
        if (instance == null) {
            instance = new SoundSXYMan();
        }
        return instance;
    }

    public void setRecordResultPath(String path) {
        recordResultPath = path;
    }

    /**
     * 开始录音；已在录音时不重复开始。麦克风不可用或文件打不开时抛异常
     */
    @SuppressLint("MissingPermission")
    public synchronized void start(final Supporter.AudioFrameCallback callback) throws IOException {
        if (recording) {
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize returns a negative error code for unsupported settings; the fallback is
        // 3200 bytes, which is 100 ms of 16-bit samples at 16 kHz.
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE / 5;
        }
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        // A microphone that is busy or not permitted leaves the record uninitialized; it is
        // released and start throws before any field changes.
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IOException("AudioRecord init failed");
        }
        // Opening the file before startRecording means a bad or null path fails start before the
        // microphone runs and before any field changes.
        final FileOutputStream out = new FileOutputStream(recordResultPath);
        record.startRecording();
        audioRecord = record;
        // Set before the thread starts, so its first loop check already sees true.
        recording = true;
        noiceDb = 0;
        maxPercentSinceConsume = 0;
        // bufferSize counts bytes and each 16-bit sample takes two, so 3200 bytes gives a frame of
        // 1600 samples.
        final short[] frame = new short[bufferSize / 2];
        recordThread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] bytes = new byte[frame.length * 2];
                try {
                    while (recording) {
                        int read = record.read(frame, 0, frame.length);
                        // A zero or negative read (an error code) is skipped, and the loop keeps
                        // going until stop clears recording.
                        if (read <= 0) {
                            continue;
                        }
                        updateDb(frame, read);
                        // Splits each sample low byte first, giving little-endian PCM; e.g. 0x1234
                        // becomes the bytes 0x34, 0x12.
                        for (int i = 0; i < read; i++) {
                            bytes[i * 2] = (byte) (frame[i] & 0xff);
                            bytes[i * 2 + 1] = (byte) ((frame[i] >> 8) & 0xff);
                        }
                        out.write(bytes, 0, read * 2);
                        if (callback != null) {
                            // The callback gets the shared frame array, which the next read
                            // overwrites, so the callback must copy anything it keeps and should
                            // return quickly.
                            callback.onAudioFrame(frame, read);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The file is closed on the recording thread, after the loop ends or after
                        // a write fails.
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, "SoundSXYMan");
        recordThread.start();
    }

    /**
     * 停止录音并等写完文件
     */
    public synchronized void stop() {
        if (!recording) {
            return;
        }
        // Cleared first so the recording loop exits after its current read.
        recording = false;
        audioRecord.stop();
        try {
            // Waits at most one second for the last frame to be written and the file closed, then
            // releases the recorder either way.
            recordThread.join(1000);
        } catch (InterruptedException ignored) {
        }
        audioRecord.release();
        audioRecord = null;
        recordThread = null;
        // maxPercentSinceConsume keeps its last peak until it is consumed or the next start resets
        // it.
        noiceDb = 0;
    }

    private void updateDb(short[] frame, int length) {
        double sum = 0;
        for (int i = 0; i < length; i++) {
            sum += (double) frame[i] * frame[i];
        }
        // Mean square of the samples in dB, computed as 10*log10(sum/length). A mean square of 1
        // or less gives 0 rather than a negative value; e.g. every sample at 100 gives
        // 10*log10(10000) = 40 dB.
        noiceDb = sum <= length ? 0 : 10 * Math.log10(sum / length);
        double percent = getNoiceDbPercent();
        if (percent > maxPercentSinceConsume) {
            maxPercentSinceConsume = percent;
        }
    }

    /**
     * 当前音量（分贝）
     */
    public double getNoiceDb() {
        return noiceDb;
    }

    /**
     * 当前音量占满幅的比例（0~1）
     */
    public double getNoiceDbPercent() {
        // Divides by MAX_DB and clamps the result to 0..1; e.g. 45.15 dB gives 0.5.
        return Math.max(0, Math.min(1, noiceDb / MAX_DB));
    }

    /**
     * 上次取值以来的最大音量比例（0~1），取后清零
     */
    public double getNoiceDbPercentConsume() {
        // Lets a UI poller see the loudest frame between polls, not only the latest one.
        double percent = maxPercentSinceConsume;
        maxPercentSinceConsume = 0;
        return percent;
    }
}
