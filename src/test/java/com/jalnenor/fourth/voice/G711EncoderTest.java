/*
 * Checks G711Encoder.encodeG711 on the same three 16-bit samples in both of its modes, and that
 * the TCP talk-back capture loop in AudioStreamSenderSocketG711a ends once its output stream
 * fails. The loop test writes the sender's private fields by reflection, builds its inner
 * AudioCaptureRunnable the same way and runs it on a daemon thread with a five-second limit.
 */
package com.jalnenor.fourth.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The live screen's talk-back: 16-bit PCM from the microphone to G.711 A-law for the cam. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class G711EncoderTest {
    @Test
    public void silenceMidAndFullScaleBecomeTheirALawCodes() {
        // Samples 0, 1000 and 32767, low byte first as AudioRecord gives them: A-law gives 0xD5,
        // 0xFA and 0xAA.
        byte[] pcm = {0x00, 0x00, (byte) 0xE8, 0x03, (byte) 0xFF, 0x7F};
        // With false as the second argument the expected codes are the A-law ones; the next test
        // passes true for the mu-law ones.
        assertArrayEquals(new byte[]{(byte) 0xD5, (byte) 0xFA, (byte) 0xAA}, G711Encoder.encodeG711(pcm, false));
    }

    @Test
    public void silenceMidAndFullScaleBecomeTheirMuLawCodes() {
        byte[] pcm = {0x00, 0x00, (byte) 0xE8, 0x03, (byte) 0xFF, 0x7F};
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xCE, (byte) 0x80}, G711Encoder.encodeG711(pcm, true));
    }

    @Test
    public void aBrokenSocketEndsTheTcpTalkBack() throws Exception {
        // No connection is opened; the fields the capture loop reads are filled in directly.
        AudioStreamSenderSocketG711a sender = new AudioStreamSenderSocketG711a();
        set(sender, "audioRecord", new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, 1024));
        set(sender, "outputStream", new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("Broken pipe");
            }
        });
        set(sender, "isStreaming", true);
        // The inner class is not static, so its constructor takes the outer sender as its only
        // argument.
        Constructor<?> capture = Class.forName(AudioStreamSenderSocketG711a.class.getName() + "$AudioCaptureRunnable")
                .getDeclaredConstructor(AudioStreamSenderSocketG711a.class);
        capture.setAccessible(true);
        Thread loop = new Thread((Runnable) capture.newInstance(sender));
        // Daemon, so a loop that never ends cannot keep the JVM alive after the test.
        loop.setDaemon(true);
        loop.start();
        loop.join(5000);
        // Liveness is read before isStreaming is cleared; clearing it first could stop the loop on
        // its own and hide a loop that ignores the failure.
        boolean running = loop.isAlive();
        set(sender, "isStreaming", false);
        assertFalse(running);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField looks only at the object's own class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
