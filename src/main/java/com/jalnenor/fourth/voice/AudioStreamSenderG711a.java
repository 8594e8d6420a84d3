/*
 * Captures microphone audio and streams it as G.711 A-law binary frames over a WebSocket.
 * initStreaming must run first: it checks the record permission, builds the 8 kHz mono 16-bit
 * AudioRecord and opens the socket to the given URL. startAudioCapture then starts recording and
 * hands an AudioCaptureRunnable to a single-thread executor, which reads PCM chunks, encodes them
 * with G711Encoder and queues each one as a frame. The caller and that worker thread share the
 * isStreaming flag. pauseAudioCapture clears it and keeps the recorder and socket, while
 * stopStreaming, which also runs on socket close or failure, releases both.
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

import com.ld.ble_wifi_util.utils.LogHelperx;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class AudioStreamSenderG711a {

    private static final int SAMPLE_RATE = 8000; // 采样率 8kHz
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO; // 单声道
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT; // 16位 PCM

    private ExecutorService executorService;
    public AudioRecord audioRecord;
    /**
     * This is the smallest buffer the platform accepts for this format, and the recorder is built
     * with exactly this size.
     */
    private static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

    public WebSocket webSocket;
    private OkHttpClient client;

    private boolean isStreaming = false; // 流状态标志

    // Web socket 正常使用
    public void initStreaming(AppCompatActivity activity,String ws) {
        // 检查录音权限
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Without permission no recorder or socket is created, so a later startAudioCapture
            // finds audioRecord null and returns.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            LogHelperx.e("AudioStreamSender 语音对讲，没有权限return");
            return;
        }
        try {
            audioRecord = new AudioRecord.Builder()
                    .setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION)
                    .setAudioFormat(new AudioFormat.Builder()
                            .setEncoding(AUDIO_FORMAT)
                            .setSampleRate(SAMPLE_RATE)
                            .setChannelMask(CHANNEL_CONFIG)
                            .build())
                    .setBufferSizeInBytes(BUFFER_SIZE)
                    .build();

            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS) // 连接超时时间
                    .readTimeout(30, TimeUnit.SECONDS)    // 读取超时时间
                    .writeTimeout(30, TimeUnit.SECONDS)   // 写入超时时间
                    .build();
            Request request = new Request.Builder().url(ws).build();
            // OkHttp connects in the background and calls this listener on its own thread. Frames
            // sent before onOpen wait in the queue.
            webSocket = client.newWebSocket(request, new WebSocketListener() {
                @Override
                public void onOpen(WebSocket webSocket, Response response) {
                    LogHelperx.d("webSocket AudioStreamSender","WebSocket onOpen");
                }

                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    LogHelperx.d("webSocket AudioStreamSender","onMessage: " + text);
                }

                @Override
                public void onMessage(WebSocket webSocket, ByteString bytes) {
                    LogHelperx.d("webSocket AudioStreamSender","onMessage: " + bytes.hex());
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    LogHelperx.d("webSocket AudioStreamSender","onClosing: " + reason);
                    // When the peer closes the socket, the recorder is also stopped and released,
                    // so capture has to be set up again with initStreaming.
                    stopStreaming();
                }

                @Override
                public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                    LogHelperx.e("webSocket AudioStreamSender","onFailure: " + t.getMessage());
                    stopStreaming();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogHelperx.e("webSocket 语音对讲Error:"+e.getMessage());
            // Releases whatever was built before the exception, such as a recorder without a
            // socket.
            stopStreaming();
        }

    }





    /**
     * True only when a socket exists and no bytes are waiting in its outgoing queue. It therefore
     * also returns true before onOpen, and false while sent frames are still buffered.
     */
    public boolean isConnected(){
        if(webSocket == null){
            return false;
        }

        return webSocket.queueSize() == 0;
    }

    public void startAudioCapture() {

        LogHelperx.d("webSocket audioRecord:" +audioRecord);
        LogHelperx.d("webSocket isStreaming:" +isStreaming);


        // The flag is set before the null check, so it reads true even when this method returns
        // without recording.
        isStreaming = true; // 设置标志为开始状态

        if (audioRecord == null){
            LogHelperx.d("webSocket startAudioCapture() null return");
            return;
        }

        audioRecord.startRecording();

        executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new AudioCaptureRunnable());
    }

    public void pauseAudioCapture() {

        LogHelperx.d("webSocket pauseAudioCapture audioRecord:" +audioRecord);
        LogHelperx.d("webSocket pauseAudioCapture isStreaming:" +isStreaming);

        // Keeps the recorder and socket, so startAudioCapture can start recording again on the
        // same AudioRecord with a new executor.
        if (audioRecord != null && isStreaming) {
            audioRecord.stop(); // 停止录音
            isStreaming = false; // 更新状态标志

            if (executorService != null) {
                executorService.shutdownNow(); // 关闭线程池
            }

            LogHelperx.d("webSocket AudioStreamSender","Audio capture paused");
        }
    }

    public void stopWebSocket(){
        if (webSocket != null) {
            webSocket.close(1000, "Stream ended");
            webSocket = null;
        }
    }

    public void stopStreaming() {
        if (audioRecord != null) {
            // The fields are nulled after release, so a second call, from the worker's catch or a
            // socket callback, skips these release steps.
            audioRecord.stop();
            audioRecord.release();
            audioRecord = null;
        }

        if (webSocket != null) {
            webSocket.close(1000, "Stream ended");
            webSocket = null;
        }

        isStreaming = false; // 更新状态标志

        if (executorService != null) {
            executorService.shutdownNow(); // 关闭线程池
        }

        LogHelperx.d("webSocket AudioStreamSender","Audio streaming stopped and resources released");
    }

    private class AudioCaptureRunnable implements Runnable {


        public AudioCaptureRunnable() {
        }

        @Override
        public void run() {

            try {

                // 960 bytes are 480 16-bit samples, which is 60 ms at 8000 Hz, and they encode to
                // a 480-byte frame.
                byte[] buffer = new byte[960];
                while (isStreaming) { // 检查标志
                    int bytesRead = audioRecord.read(buffer, 0, buffer.length);
                    if (bytesRead > 0) {
                        // false selects A-law.
                        byte[] encodedData = G711Encoder.encodeG711(buffer, false);
                        sendToServer(encodedData);
                    }

                }

            } catch (Exception e) {
                LogHelperx.e("webSocket AudioStreamSender","Audio capture or send error: " + e.getMessage());
                // Any exception ends the loop and releases the recorder and socket.
                stopStreaming();
            }
        }


        private void sendToServer(byte[] encodedData) {

            try {
                ByteString byteString = ByteString.of(encodedData);

                // OkHttp returns false when the socket is closing or closed or its outgoing buffer
                // is full. The frame is then not sent and the failure is only logged.
                boolean sendSuccess = webSocket.send(byteString);
                if (sendSuccess) {
                    LogHelperx.d("数据已成功加入发送队列:" + encodedData.length);
                } else {
                    LogHelperx.d("数据未能加入发送队列："+encodedData.length);
                }

            } catch (Exception e) {
                // A null webSocket, for instance after stopWebSocket, throws here and is only
                // logged, so capture goes on.
                LogHelperx.e("AudioStreamSender","Error sending data: " + e.getMessage());
            }
        }

    }
}
