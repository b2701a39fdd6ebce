/*
 * Gives Robolectric tests a working recorder and player. The recorder shadow stores the clock time
 * when recording starts. On stop, it writes a WAV into the recorder's output path whose length is
 * the elapsed time. speaker() installs a media-info provider that reads each data source, either a
 * local path or an http URL, and reports the duration given by the WAV. Both lengths go through
 * ReciteRoutes, so audio the app records, uploads and plays back lasts as long as it was recorded.
 */
package com.mivavan.school;

import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ReciteRoutes;

/**
 * Stand-ins for the device's parts that Robolectric has not (used by the start, AppRun, and by AppTestBase):
 * a microphone, which leaves in MediaRecorder's output file a silent PCM WAV as long as the recording ran,
 * and a speaker that knows each audio's length from the audio itself (a WAV's header, read from the file or
 * from the server), so that MediaPlayer plays it for that long and then completes.
 */
public class Device {

    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Elapsed-realtime value at start(), which stop() subtracts, so stop must come after start
         * on the same shadow.
         */
        private long startedAt;

        @Override
        @Implementation
        protected void start() {
            super.start();
            startedAt = SystemClock.elapsedRealtime();
        }

        @Override
        @Implementation
        protected void stop() {
            super.stop();
            try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
                // The length is however far SystemClock moved between the two calls. For example,
                // idling the main looper 1500 ms between start and stop gives a 1500 ms WAV.
                out.write(ReciteRoutes.wav(SystemClock.elapsedRealtime() - startedAt));
            } catch (IOException e) {
                // A failed write is rethrown unchecked so the test fails right at stop().
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets MediaPlayer play what the app gives it (Robolectric resets this for each test). */
    public static void speaker() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            // The source string is read from the DataSource's dataSource field by reflection.
            // Strings starting with http are fetched from the server, and anything else is opened
            // as a file path.
            String at = ReflectionHelpers.getField(source, "dataSource");
            try (InputStream in = at.startsWith("http") ? new URL(at).openStream() : Files.newInputStream(Paths.get(at))) {
                long millis = ReciteRoutes.wavMillis(okio.Okio.buffer(okio.Okio.source(in)).readByteArray());
                // A negative result from wavMillis marks bytes that are not a usable WAV, and so
                // does a read failure below; both give null. Otherwise the length becomes the
                // duration, with zero preparation delay.
                return millis < 0 ? null : new ShadowMediaPlayer.MediaInfo((int) millis, 0);
            } catch (IOException e) {
                return null;
            }
        });
    }
}
