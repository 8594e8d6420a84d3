/*
 * Makes HTTP GET requests, each on its own new thread, and returns the body through Callback: as
 * raw text, or, when a class is given, by parsing the JSON "info" field with Gson. Only the
 * Activity constructor creates the progress dialog, so the other constructors never show one.
 * Callbacks run on the worker thread, not the UI thread, so callers must switch threads before
 * touching views. A 200 response gives OnSuccess, any other status gives OnError with that status,
 * and an exception before delivery gives OnError with 500.
 */
package com.brisarel.motorcyclelib.util;

import android.app.Activity;

import cn.com.privemex.utils.LogHelper;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class HttpUtil {

    /**
     * Joined to each subUrl by plain concatenation, so exactly one of the two must supply the
     * slash between them.
     */
    private String hostUrl;
    /**
     * Shown when isShowProgress is true and dismissed by the worker thread once the request ends.
     */
    private ProgressDialog dialog;
    private Activity mActivity;

    public HttpUtil(Activity activity, String hostUrl) {
        this.hostUrl = hostUrl;
        this.mActivity = activity;
        dialog = new ProgressDialog(activity);
    }

    public HttpUtil(String url) {
        this.hostUrl = url;
    }

    /**
     * Leaves hostUrl null; with it, the subUrl methods build a URL that starts with "null" and
     * fail with OnError 500. This constructor suits requestGet(String, Callback), which takes a
     * full URL.
     */
    public HttpUtil() {

    }


    public interface Callback {
        /**
         * obj is a String body, an instance of the requested class, or null when "info" is missing
         * or empty, because Gson returns null for empty input.
         */
        void OnSuccess(Object obj);

        /**
         * errorCode is the HTTP status, or 500 for any exception.
         */
        void OnError(int errorCode, String errorMsg);
    }

    /**
     * show() runs on the caller's thread and can throw if the Activity window is gone; that error
     * is swallowed and the request still runs.
     */
    public void requestGet(String subUrl, Class tClass, boolean isShowProgress, final Callback callback) {

        if (isShowProgress) {
            try {
                if (dialog != null) dialog.show();
            } catch (Exception e) {
            }
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            boolean delivered = false;
            try {
                LogHelper.e("bbbbbbbb-----------url：" + hostUrl + subUrl);
                URL requestUrl = new URL(hostUrl + subUrl);
                connection = (HttpURLConnection) requestUrl.openConnection();
                connection.setUseCaches(false);
                // Only connecting is limited, to 10 s; no read timeout is set, so a stalled body
                // can block this thread.
                connection.setConnectTimeout(10000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");

                int responseCode = connection.getResponseCode();
                // Any status other than 200, even another 2xx such as 204, goes to OnError. With a
                // null callback the body is never read.
                if (responseCode == 200) {
                    if (callback != null) {
                        StringBuilder reStr = new StringBuilder();
                        // Lines are joined without separators, which keeps JSON intact but drops
                        // newlines from text bodies; the reader uses the default charset, which is
                        // UTF-8 on Android.
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                reStr.append(line);
                            }
                        }
                        Object respObj;
                        if (tClass != null) {
                            // Adds logging only for the parameter-item endpoint; parsing is the
                            // same for every URL.
                            if (subUrl.contains("getparamitems")){
                                LogHelper.e("getParamItems111:" + reStr);
                            }
                            // optString turns a nested object into text for Gson. For example,
                            // {"info":{"a":1}} yields "{\"a\":1}", which is then parsed into
                            // tClass; a body that is not a JSON object throws and is reported as
                            // 500.
                            JSONObject jsonObject = new JSONObject(reStr.toString());
                            String info = jsonObject.optString("info");
                            respObj = new Gson().fromJson(info, tClass);
                            if (subUrl.contains("getparamitems")){
                                LogHelper.e("getParamItems111 info:" + info);
                                LogHelper.e("getParamItems111 result:" + respObj);
                            }
                        } else {
                            if (subUrl.contains("getparamitems")){
                                LogHelper.e("getParamItems222:" + reStr);
                            }
                            respObj = reStr.toString();
                        }
                        LogHelper.e("bbbbbbbb-----------result：" + respObj);
                        // Set before OnSuccess, so an exception thrown inside the callback is
                        // caught here but not reported again as OnError.
                        delivered = true;
                        callback.OnSuccess(respObj);
                    }
                } else if (callback != null) {
                    callback.OnError(responseCode, connection.getResponseMessage());
                }
                // Reached after either callback. Calling dismiss from this worker thread works
                // because Dialog posts the dismiss to its own handler.
                connection.disconnect();
                if (dialog != null) dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                if (connection != null) connection.disconnect();
                if (dialog != null) dialog.dismiss();
                // Every exception before OnSuccess, including bad JSON or a bad URL, is reported as
                // code 500, so callers cannot tell it from a server 500.
                if (callback != null && !delivered) callback.OnError(500, e.getLocalizedMessage());

            }
        }).start();
    }

    /**
     * Behaves the same as requestGet with a class, without the extra logging for the
     * parameter-item endpoint.
     */
    public void requestGet1(String subUrl, Class tClass, boolean isShowProgress, final Callback callback) {

        if (isShowProgress) {
            try {
                if (dialog != null) dialog.show();
            } catch (Exception e) {
            }
        }
        new Thread(() -> {
            HttpURLConnection connection = null;
            boolean delivered = false;
            try {
                LogHelper.e("bbbbbbbb-----------url：" + hostUrl + subUrl);
                URL requestUrl = new URL(hostUrl + subUrl);
                connection = (HttpURLConnection) requestUrl.openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(10000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");

                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    if (callback != null) {
                        StringBuilder reStr = new StringBuilder();
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                reStr.append(line);
                            }
                        }
                        Object respObj;
                        if (tClass != null) {
                            JSONObject jsonObject = new JSONObject(reStr.toString());
                            String info = jsonObject.optString("info");
                            respObj = new Gson().fromJson(info, tClass);
                        } else {
                            respObj = reStr.toString();
                        }
                        LogHelper.e("bbbbbbbb-----------result：" + respObj);
                        delivered = true;
                        callback.OnSuccess(respObj);
                    }
                } else if (callback != null) {
                    callback.OnError(responseCode, connection.getResponseMessage());
                }
                connection.disconnect();
                if (dialog != null) dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                if (connection != null) connection.disconnect();
                if (dialog != null) dialog.dismiss();
                if (callback != null && !delivered) callback.OnError(500, e.getLocalizedMessage());

            }
        }).start();
    }

    /**
     * Takes a complete URL, never touches the dialog, allows 30 s to connect, and always returns
     * the body as a String.
     */
    public void requestGet(String urlStr, final Callback callback) {

        new Thread(() -> {
            HttpURLConnection connection = null;
            boolean delivered = false;
            try {
                LogHelper.e("bbbbbbbb-----------url：" + urlStr);
                URL requestUrl = new URL(urlStr);
                connection = (HttpURLConnection) requestUrl.openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(30000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");

                int responseCode = connection.getResponseCode();
                if (responseCode == 200) {
                    if (callback != null) {
                        StringBuilder reStr = new StringBuilder();
                        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                            String line;
                            while ((line = reader.readLine()) != null) {
                                reStr.append(line);
                            }
                        }
                        Object respObj = reStr.toString();
                        LogHelper.e("bbbbbbbb-----------result：" + respObj);
                        delivered = true;
                        callback.OnSuccess(respObj);
                    }
                } else if (callback != null) {
                    callback.OnError(responseCode, connection.getResponseMessage());
                }
                connection.disconnect();
            } catch (Exception e) {
                e.printStackTrace();
                if (connection != null) connection.disconnect();
                if (callback != null && !delivered) callback.OnError(500, e.getLocalizedMessage());

            }
        }).start();
    }

}
