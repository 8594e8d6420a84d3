/*
 * Captures microphone audio and sends it as raw G.711 A-law bytes over a plain TCP socket to a
 * fixed host and port, with no framing between chunks. startStreaming builds the 8 kHz mono 16-bit
 * recorder, connects, sets the volatile isStreaming flag and starts a thread running
 * AudioCaptureRunnable. That thread reads PCM, encodes each chunk with its own A-law routine and
 * writes it to the stream. stopStreaming clears the flag so the loop ends, then closes the
 * recorder, stream and socket, and a write failure calls it as well.
 */
package com.jalnenor.fourth.voice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.OutputStream;
import java.net.Socket;

public class AudioStreamSenderSocketG711a {

    private static final int SAMPLE_RATE = 8000; // 采样率 8kHz
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位 PCM
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);


    private static final String SERVER_IP = "your.server.ip.address"; // 服务器 IP 地址
    private static final int SERVER_PORT = 12345; // 服务器端口号

    private AudioRecord audioRecord;
    private Socket socket;
    private OutputStream outputStream;
    private volatile boolean isStreaming = false; // 流状态标志

    public void startStreaming(AppCompatActivity activity) {
        // 检查录音权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 101);
            return;
        }

        try {

            audioRecord = new AudioRecord.Builder()
                    .setAudioSource(MediaRecorder.AudioSource.MIC)
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AUDIO_FORMAT)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(CHANNEL_CONFIG)
                            .build())
                    .setBufferSizeInBytes(BUFFER_SIZE)
                    .build();

            // The Socket constructor connects synchronously, so this method must run off the main
            // thread. On the main thread Android throws NetworkOnMainThreadException, and the
            // catch releases the recorder.
            socket = new Socket(SERVER_IP, SERVER_PORT);
            outputStream = socket.getOutputStream();

            // Set before the thread starts, so its first loop check sees true.
            isStreaming = true; // 设置流状态标志
            new Thread(new AudioCaptureRunnable()).start();


        } catch (Exception e) {
            e.printStackTrace();
            stopStreaming();
        }
    }


    public void stopStreaming() {
        isStreaming = false; // 更新流状态标志

        try {
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }
            if (outputStream != null) {
                outputStream.close();
                outputStream = null;
            }
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class AudioCaptureRunnable implements Runnable {
        /**
         * Inclusive upper bounds of the eight segments, each twice the one before.
         */
        private int[] segEnd = new int[]{0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF, 0x1FFF, 0x3FFF, 0x7FFF};

        @Override
        public void run() {
            // The local copy keeps the loop on this recorder after stopStreaming nulls the field.
            AudioRecord record = audioRecord;
            record.startRecording();
            byte[] buffer = new byte[BUFFER_SIZE];
            while (isStreaming) { // 检查状态标志
                int bytesRead = record.read(buffer, 0, buffer.length);
                if (bytesRead > 0) {
                    byte[] encodedData = encodeG711a(buffer, bytesRead);
                    sendToServer(encodedData);
                }
            }
        }

        private byte[] encodeG711a(byte[] buffer, int bytesRead) {
            // Two bytes make one sample, so an odd bytesRead drops its last byte.
            byte[] encodedData = new byte[bytesRead / 2];
            for (int i = 0; i < encodedData.length; i++) {
                // The low byte is masked and the high byte is sign-extended by the shift: bytes
                // 0x00, 0x01 give 256, and 0xFF, 0xFF give -1.
                int linear = (buffer[i * 2] & 0xFF) | (buffer[i * 2 + 1] << 8);
                encodedData[i] = linearToALawSample(linear);
            }
            return encodedData;
        }

        private void sendToServer(byte[] encodedData) {
            try {
                outputStream.write(encodedData);
                outputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // A broken connection ends the capture loop and releases the recorder and socket.
                stopStreaming();
            }
        }

        private byte linearToALawSample(int linear) {
            int ALAW_MAX = 0x7FFF;
            int mask;
            int seg;
            int aval;

            // Negative samples use mask 0x55 and the magnitude -linear-1, so -1 maps to 0 and
            // -32768 maps to 32767.
            if (linear >= 0) {
                mask = 0xD5;
            } else {
                mask = 0x55;
                linear = -linear - 1;
            }

            if (linear > ALAW_MAX) {
                linear = ALAW_MAX;
            }

            // Linear 0 is seg 0. Then aval is 0>>4 = 0, and 0 ^ 0xD5 = 0xD5.
            seg = search(linear, segEnd, 8);

            if (seg >= 8) {
                // Not reached while linear is clamped to 0x7FFF; it would give the largest
                // magnitude for the sign.
                aval = 0x7F ^ mask;
            } else {
                aval = (byte) (seg << 4);
                // Segments 0 and 1 both use a shift of 4. For 1000, seg is 2 (the range 512 to
                // 1023), the mantissa is (1000>>5)&0x0F = 15, giving 0x2F, and 0x2F ^ 0xD5 = 0xFA.
                if (seg < 2) {
                    aval |= (byte) ((linear >> 4) & 0x0F);
                } else {
                    aval |= (byte) ((linear >> (seg + 3)) & 0x0F);
                }
                aval = (byte) aval ^ mask;
            }

            return (byte) aval;
        }

        /**
         * A linear scan that returns the first segment whose upper bound is at least val, or size
         * when val exceeds every bound.
         */
        private int search(int val, int[] table, int size) {
            for (int i = 0; i < size; i++) {
                if (val <= table[i]) {
                    return i;
                }
            }
            return size;
        }
    }

}
