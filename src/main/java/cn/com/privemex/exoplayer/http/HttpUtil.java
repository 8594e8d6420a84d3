package cn.com.privemex.exoplayer.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.thoughtworks.xstream.XStream;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET of a whole cam URL for the timeline players. The answer is the body as a String, or, when a
 * class is given, the object XStream builds from the XML body by that class's annotations. Callbacks
 * come on the main thread, so the fragments can touch their views.
 */
public class HttpUtil {

    public interface Callback {
        void OnSuccess(Object response);

        void OnError(String message);
    }

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpUtil(Activity activity) {
        this.activity = activity;
    }

    public void requestGet(String url, Class<?> clazz, boolean isShowProgress, Callback callback) {
        ProgressDialog dialog = null;
        if (isShowProgress && activity != null && !activity.isFinishing()) {
            dialog = new ProgressDialog(activity);
            dialog.show();
        }
        final ProgressDialog progressDialog = dialog;
        new Thread(() -> {
            Object result = null;
            String error = null;
            try {
                Log.d("HttpUtil", "url:" + url);
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(20000);
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == 200) {
                    StringBuilder body = new StringBuilder();
                    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                        String line;
                        while ((line = reader.readLine()) != null) {
                            body.append(line);
                        }
                    }
                    if (clazz != null) {
                        XStream xStream = new XStream();
                        xStream.processAnnotations(clazz);
                        xStream.allowTypesByWildcard(new String[]{clazz.getPackage().getName() + ".*"});
                        xStream.ignoreUnknownElements();
                        result = xStream.fromXML(body.toString());
                    } else {
                        result = body.toString();
                    }
                } else {
                    error = code + " " + connection.getResponseMessage();
                }
                connection.disconnect();
            } catch (Exception e) {
                error = e.toString();
            }
            final Object response = result;
            final String message = error;
            mainHandler.post(() -> {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (callback == null) return;
                if (message == null) {
                    callback.OnSuccess(response);
                } else {
                    Log.d("HttpUtil", "error:" + message);
                    callback.OnError(message);
                }
            });
        }).start();
    }
}
