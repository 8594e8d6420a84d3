/*
 * Sends HTTP requests and returns the results either through a Callback or through an RxJava
 * Observable. Most methods target the host from Constant.novaHost(); requestGetNo takes a full URL
 * instead. The callback methods each start a new Thread, so OnSuccess and OnError run off the main
 * thread, while the Observable methods deliver on the Android main thread. Every request uses
 * HttpURLConnection with a 2000 ms connect timeout, and only status 200 counts as success. The
 * body is read line by line and joined with no separators, and can optionally be parsed as XML
 * into a given class with XStream. Exceptions are reported as code 500.
 */
package cn.com.jalnenor.baselib.http;

import cn.com.jalnenor.azdome.constant.Constant;
import android.net.Network;

import cn.com.jalnenor.baselib.BaseInitializer;
import cn.com.jalnenor.baselib.util.LogHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.thoughtworks.xstream.XStream;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * All members are static and no state is kept between requests; each call opens and configures its
 * own connection.
 */
public class HttpUtil {
    // The cam this class talks to (the Nova family's address); the setting points it at a stand-in.
    private static String host() {
        return "http://" + Constant.novaHost();
    }

    //请求通讯接口回调
    public interface Callback {
        /**
         * Receives a String, or, when requestGet is given a class, the object XStream built, so
         * callers must cast to match.
         */
        void OnSuccess(Object str);

        /**
         * code is the HTTP status for a non-200 reply, or 500 when an exception was thrown, so 500
         * can mean a server or a local failure.
         */
        void OnError(int code, String msg);
    }

    //http方式请求get,带有收到返回值的数据回调
    public static void requestGet(String url, Class clazz, Callback callback) {

        // A fresh thread per call; the callback runs on it, so UI work must be posted to the main
        // thread by the caller.
        new Thread(() -> {
            try {
                URL urlHttp = new URL(host() + url);
                LogHelper.e("url：" + host() + url);

                HttpURLConnection connection = (HttpURLConnection) urlHttp.openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");
                try {

                // Sends the request; exceeding either 2000 ms timeout throws, and the outer catch
                // reports it as OnError(500, ...).
                int code = connection.getResponseCode();
                // With a null callback the body is never read and nothing is reported, even on
                // success.
                if (code == 200 && null != callback) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    try {
                    StringBuilder strLength = new StringBuilder();
                    String str;
                    while ((str = reader.readLine()) != null) {
                        // readLine drops line terminators, so "<a>\n<b/>\n</a>" arrives as
                        // "<a><b/></a>" before parsing.
                        strLength.append(str);
                    }

                    Object object = strLength.toString();
                    if (clazz != null) {
                        XStream xStream = new XStream();
                        xStream.processAnnotations(clazz);              // 声明这个javaBean，这里写的是这个类映射为了xml的一个根节点
                        // Adds clazz to the types XStream's security framework lets fromXML
                        // create.
                        xStream.allowTypes(new Class[]{clazz});
                        // Malformed XML throws here; the finally blocks close the reader and
                        // disconnect, then the outer catch reports OnError(500, ...).
                        object = xStream.fromXML(strLength.toString());
                    }
                    LogHelper.e("success:" + GsonUtils.toJson(object));
                    // An exception thrown by OnSuccess itself is also caught below and turned into
                    // an OnError(500) call after the success.
                    callback.OnSuccess(object);
                    } finally {
                    reader.close();
                    }
                } else if (null != callback) {
                    // getResponseMessage is the status text, for example "Not Found" for 404.
                    callback.OnError(code, connection.getResponseMessage());
                    LogHelper.e("error:" + connection.getResponseMessage());
                }
                } finally {
                // Runs on success, error and exception paths alike, so the connection is always
                // released before any outer error report.
                connection.disconnect();
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.OnError(500, e.getLocalizedMessage());
                    LogHelper.e("error:" + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    //http方式请求get,带有收到返回值的字符串回调
    public static void requestGet(String url, Callback callback) {

        // Same flow as the class-based overload without XStream; the result is always the raw
        // String.
        new Thread(() -> {
            try {
                URL urlHttp = new URL(host() + url);
                LogHelper.e("url：" + host() + url);

                HttpURLConnection connection = (HttpURLConnection) urlHttp.openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == 200 && null != callback) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder strLength = new StringBuilder();
                    String str;
                    while ((str = reader.readLine()) != null) {
                        strLength.append(str);
                    }

                    String result = strLength.toString();
                    LogHelper.e("success:" + result);
                    callback.OnSuccess(result);
                    reader.close();
                } else if (null != callback) {
                    callback.OnError(code, connection.getResponseMessage());
                    LogHelper.e("error:" + connection.getResponseMessage());
                }
                connection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.OnError(500, e.getLocalizedMessage());
                    LogHelper.e("error:" + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    //http方式请求get,带有收到返回值的字符串回调
    public static void requestGetWifi(String url, Callback callback) {

        new Thread(() -> {
            try {
                // When a Wi-Fi Network is available, Network.openConnection routes this request
                // over it even if another network is the default; null falls back to default
                // routing.
                Network network = BaseInitializer.INSTANCE.getWifiNetwork();
                URL urlHttp = new URL(host() + url);

                LogHelper.e("url：" + host() + url);

                HttpURLConnection connection = null;
                if (network != null) {
                    connection = (HttpURLConnection) network.openConnection(urlHttp);
                } else {
                    connection = (HttpURLConnection) urlHttp.openConnection();
                }
                connection.setUseCaches(false);
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == 200 && null != callback) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder strLength = new StringBuilder();
                    String str;
                    while ((str = reader.readLine()) != null) {
                        strLength.append(str);
                    }

                    String result = strLength.toString();
                    LogHelper.logE("success:" + result);
                    callback.OnSuccess(result);
                    reader.close();
                } else if (null != callback) {
                    callback.OnError(code, connection.getResponseMessage());
                    LogHelper.e("error:" + connection.getResponseMessage());
                }

                connection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.OnError(500, e.getLocalizedMessage());
                    LogHelper.e("error:" + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    /**
     * callback and jsonStr are used without null checks, so both must be non-null.
     */
    public static void requestPostJson(String url, String jsonStr, Callback callback) {
        new Thread(() -> {
            try {
                URL obj = new URL(host() + url);
                LogHelper.e("url：" + host() + url);
                HttpURLConnection connection = (HttpURLConnection) obj.openConnection();

                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                // 设置请求方法为POST
                connection.setRequestMethod("POST");

                // 设置进来的请求头中的 Content-Type 为 application/json
                connection.setRequestProperty("Content-Type", "application/json;charset=UTF-8");

                // 允许输出流
                connection.setDoOutput(true);

                // 发送请求体
                try (OutputStream os = connection.getOutputStream()) {
                    // The body is encoded as UTF-8 to match the charset in Content-Type;
                    // try-with-resources closes the output stream before the response is read.
                    byte[] input = jsonStr.getBytes("utf-8");
                    os.write(input, 0, input.length);
                }

                int responseCode = connection.getResponseCode();

                // 读取响应
                StringBuilder response = new StringBuilder();
                // HTTP_OK is 200, the same success test as the GET methods.
                if (responseCode == HttpURLConnection.HTTP_OK) {  // 成功
                    InputStream inputStream = connection.getInputStream();
                    // Unlike the GET methods, the reply is decoded explicitly as UTF-8.
                    BufferedReader in = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
                    String responseLine;

                    while ((responseLine = in.readLine()) != null) {
                        response.append(responseLine);
                    }

                    LogHelper.e("success:" + response);
                    callback.OnSuccess(response.toString());
                    // 关闭流
                    inputStream.close();
                    connection.disconnect();
                } else {
                    // Any other status goes to OnError with the status code and its text.
                    callback.OnError(responseCode, connection.getResponseMessage());
                }
            } catch (Exception e) {
                e.printStackTrace();
                callback.OnError(500, e.getMessage());
                LogHelper.e("error:" + e.getMessage());
            }
        }).start();
    }

    //http方式请求get,带有收到返回值的数据对象,RxJava方式
    public static Observable<Object> requestGet(String url, Class clazz) {

        // Cold Observable: nothing is sent until subscription, and each subscription sends a new
        // request.
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            try {
                URL urlHttp = new URL(host() + url);
                LogHelper.e("url：" + host() + url);
                HttpURLConnection connection = (HttpURLConnection) urlHttp.openConnection();
                connection.setUseCaches(false);
                connection.setConnectTimeout(2000);
                connection.setReadTimeout(2000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");

                int code = connection.getResponseCode();
                // On 200 it emits exactly one item and then completes; otherwise it errors with a
                // Throwable carrying only the status text, not the code.
                if (code == 200) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder strLength = new StringBuilder();
                    String str;
                    while ((str = reader.readLine()) != null) {
                        strLength.append(str);
                    }

                    Object object = strLength.toString();
                    if (clazz != null) {
                        XStream xStream = new XStream();
                        xStream.processAnnotations(clazz);              // 声明这个javaBean，这里写的是这个类映射为了xml的一个根节点
                        xStream.allowTypes(new Class[]{clazz});
                        object = xStream.fromXML(strLength.toString());
                    }

                    LogHelper.e("success:" + GsonUtils.toJson(object));
                    emitter.onNext(object);
                    // onNext is handed to the main thread by observeOn, so closing the reader here
                    // does not wait for subscribers.
                    reader.close();
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable(connection.getResponseMessage()));
                    LogHelper.e("error:" + connection.getResponseMessage());
                }
                connection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
                LogHelper.e("error:" + e.getLocalizedMessage());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //http方式请求get,带有收到返回值的字符串回调
    public static void requestGetNo(String url, Callback callback) {

        new Thread(() -> {
            try {
                // The url is used as given, with no host prefix, so it must be a complete http
                // URL.
                URL urlHttp = new URL(url);
                LogHelper.e("url：" + url);

                HttpURLConnection connection = (HttpURLConnection) urlHttp.openConnection();
                connection.setUseCaches(false);
                // No read timeout is set here, so reading uses the connection's default rather
                // than the 2000 ms used by the other methods.
                connection.setConnectTimeout(2000);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                connection.setRequestProperty("charset", "utf-8");
                connection.setRequestMethod("GET");
                int code = connection.getResponseCode();
                if (code == 200 && null != callback) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    StringBuilder strLength = new StringBuilder();
                    String str;
                    while ((str = reader.readLine()) != null) {
                        strLength.append(str);
                    }

                    String result = strLength.toString();
                    // GsonUtils.toJson of a String logs it quoted and escaped.
                    LogHelper.e("success:" + GsonUtils.toJson(result));
                    callback.OnSuccess(result);
                    reader.close();
                } else if (null != callback) {
                    callback.OnError(code, connection.getResponseMessage());
                    LogHelper.e("error:" + connection.getResponseMessage());
                }
                connection.disconnect();

            } catch (Exception e) {
                e.printStackTrace();
                if (null != callback) {
                    callback.OnError(500, e.getLocalizedMessage());
                    LogHelper.e("error:" + e.getLocalizedMessage());
                }
            }
        }).start();
    }

    /**
     * Adapts the callback overload of requestGet to an Observable. The request still runs on the
     * thread requestGet starts, so subscribeOn(io) only covers starting it, while observeOn moves
     * results to the main thread.
     */
    public static Observable<Object> requestGetObservable(String url, Class clz) {
        return Observable.create(emitter -> {
            HttpUtil.requestGet(url, clz, new Callback() {
                @Override
                public void OnSuccess(Object str) {
                    emitter.onNext(str);
                    emitter.onComplete();
                }

                @Override
                public void OnError(int code, String msg) {
                    // The status and text are folded into the message, for example 404 and "Not
                    // Found" give "HTTP Error: 404, Not Found".
                    emitter.onError(new Exception("HTTP Error: " + code + ", " + msg));
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
