/*
 * Sends one file to a server as a multipart/form-data POST and reports the outcome to an OtaModel
 * as a UIMessage, with what set to 14 for success and 15 for failure. uploadFile opens the
 * connection, using the Wi-Fi network from BaseInitializer when one is set. It then writes the
 * part header, streams the file, writes the closing boundary and reads the response code. The
 * connection is kept in a field so that getHttpURLConnection can return the one most recently
 * opened.
 */
package cn.com.jalnenor.ota_tool.util;

import android.util.Log;

import cn.com.jalnenor.baselib.BaseInitializer;
import cn.com.jalnenor.baselib.base.UIMessage;
import cn.com.jalnenor.baselib.util.CommonUtilsKt;
import cn.com.jalnenor.ota_tool.OtaModel;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

public class UploadUtils {
    private static final String TAG = "uploadFile";
    /**
     * 10 * 10000000 is 100,000,000 milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIME_OUT = 10 * 10000000;   //超时时间
    private static final String CHARSET = "utf-8"; //设置编码

    private HttpURLConnection conn;

    public HttpURLConnection getHttpURLConnection() {
        return conn;
    }

    /**
     * Android上传文件到服务端
     *
     * @param file       需要上传的文件
     * @param RequestURL 请求的url
     * @param viewModel  用于发送上传结果消息
     */
    public void uploadFile(File file, String RequestURL, OtaModel viewModel) {
        // A random UUID serves as the part boundary, so it is unlikely to occur inside the file
        // bytes.
        String BOUNDARY = UUID.randomUUID().toString(); //边界标识   随机生成
        String PREFIX = "--";
        String LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";   //内容类型
        // Declared outside the try block so the catch block can see how far the upload got.
        int percent = 0;
        try {

            URL url = new URL(RequestURL);
            // Opening through the stored Wi-Fi Network binds the request to that interface even
            // when another network is the default; otherwise the system's default route is used.
            if (BaseInitializer.INSTANCE.getWifiNetwork() != null) {
                conn = (HttpURLConnection) BaseInitializer.INSTANCE.getWifiNetwork().openConnection(url);
            }else{
                conn = (HttpURLConnection) url.openConnection();
            }
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);  //允许输入流
            conn.setDoOutput(true); //允许输出流
            conn.setUseCaches(false);  //不允许使用缓存
            conn.setRequestMethod("POST");  //请求方式
            conn.setRequestProperty("Charset", CHARSET);  //设置编码
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);


            /**
             * 当文件不为空时执行上传
             */
            if (file != null) {
                // Reached only with a non-null file; with null, the method returns without sending
                // a body or posting any message.
                OutputStream outputSteam = conn.getOutputStream();
                DataOutputStream dos = new DataOutputStream(outputSteam);
                StringBuffer sb = new StringBuffer();

                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                /**
                 * 这里重点注意：
                 * name里面的值为服务端需要key   只有这个key    才可以得到对应的文件
                 * filename是文件的名字，包含后缀名的    比如:abc.png
                 */
                sb.append("Content-Disposition: form-data; name=\"img\"; filename=\"" + file.getName() + "\"" + LINE_END);
                sb.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END);
                sb.append(LINE_END);
                dos.write(sb.toString().getBytes());


                InputStream is = new FileInputStream(file);
                byte[] bytes = new byte[1024];
                int len = 0;
                // percent is recomputed after each chunk of up to 1024 bytes; for a 2048-byte file
                // it reads 50 after the first chunk and 100 after the second. An empty file never
                // enters the loop, so the division by a zero total is never reached and percent
                // stays 0.
                long total = file.length();
                long progress = 0;
                int responseCode = 0;
                try {
                    while ((len = is.read(bytes)) != -1) {
                        dos.write(bytes, 0, len);
                        progress += len;
                        percent = (int) ((progress * 100) / total);
                    }
                } finally {
                    is.close();
                }
                // A line break ends the file part, then --BOUNDARY-- marks the end of the
                // multipart body.
                dos.write(LINE_END.getBytes());
                byte[] end_data = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
                dos.write(end_data);
                dos.flush();
                /**
                 * 获取响应码  200=成功
                 * 当响应成功，获取响应的流
                 */

                responseCode = conn.getResponseCode();
                Log.e(TAG, "response code:" + responseCode);
                // 200 posts 14; any other code posts 15, the push failure.
                if (responseCode == 200) {
                    UIMessage yantaiModel = new UIMessage();
                    yantaiModel.setWhat(14);
                    String wifiSsid = CommonUtilsKt.getCurrentWifiSSid();
                    // The response body is read and attached as obj only when the current SSID
                    // contains the substring checked here; on other networks, message 14 carries
                    // no body.
                    if (wifiSsid != null && wifiSsid.contains("M330MAX")) {
                        InputStream inputStream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                        StringBuilder responseBuilder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            responseBuilder.append(line);
                        }
                        reader.close();
                        inputStream.close();
                        String response = responseBuilder.toString();
                        Log.e(TAG, "服务器返回: " + response);
                        yantaiModel.setObj(response);
                    }
                    viewModel.postUiMessageEvent(yantaiModel);

                } else {
                    UIMessage yantaiModel = new UIMessage();
                    yantaiModel.setWhat(15);
                    viewModel.postUiMessageEvent(yantaiModel);
                }

            }
        } catch (Exception e) {
            LogUtils.e("上传文件失败：" + GsonUtils.toJson(e));
            e.printStackTrace();
            // For SSIDs containing either substring checked here, an exception raised after
            // percent reached 100 is still reported as 14, because every file byte had been
            // written by then. Any earlier failure, or any exception on other networks, posts 15.
            String currentSsid = CommonUtilsKt.getCurrentWifiSSid();
            if (currentSsid != null && (currentSsid.contains("PG17PRO") || currentSsid.contains("D600"))) {
                UIMessage yantaiModel = new UIMessage();
                if (percent == 100) {
                    yantaiModel.setWhat(14);
                } else {
                    yantaiModel.setWhat(15);
                }
                viewModel.postUiMessageEvent(yantaiModel);
            } else {
                UIMessage yantaiModel = new UIMessage();
                yantaiModel.setWhat(15);
                viewModel.postUiMessageEvent(yantaiModel);
            }
        }
    }

}
