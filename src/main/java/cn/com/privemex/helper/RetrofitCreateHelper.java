/*
 * Builds Retrofit service proxies for different response formats, including XML, plain strings and
 * JSON. Most of them share OkHttp clients that are built once when the class loads. Those clients
 * use a TLS socket factory whose trust manager sends server certificate checks to the platform
 * default trust manager. They also add fixed request headers and log full request and response
 * bodies. The clients differ in connect timeout, in whether they are shared or built per call, and
 * in retry behaviour. createByDown sets no client, so Retrofit uses its own default.
 */
package cn.com.privemex.helper;

import android.util.Log;

import cn.com.privemex.helper.okhttp.TrustManager;
import cn.com.privemex.utils.LogHelper;

import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.http.conn.ssl.SSLSocketFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitCreateHelper {
    private static String TAG = "RetrofitCreateHelper_TAG";
    private static final int TIMEOUT_CONNECTION_SHORT = 10;
    private static final int TIMEOUT_CONNECTION = 30;
    private static final int TIMEOUT_READ = 30;
    /**
     * Static fields are initialized in source order. This field must come before trustManager and
     * the client fields, because building those clients uses it through getSSLSocketFactory.
     */
    private static final X509TrustManager DEFAULT_TRUST_MANAGER = defaultTrustManager();
    /**
     * Server checks pass only the chain and auth type to the platform default manager, so the
     * Socket and SSLEngine overloads behave the same as the two-argument form. Accepted issuers
     * also come from the default manager.
     */
    private static final X509ExtendedTrustManager trustManager = new X509ExtendedTrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {

        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s, Socket socket) throws CertificateException {

        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String s, SSLEngine sslEngine) throws CertificateException {

        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s, Socket socket) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String s, SSLEngine sslEngine) throws CertificateException {
            DEFAULT_TRUST_MANAGER.checkServerTrusted(x509Certificates, s);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return DEFAULT_TRUST_MANAGER.getAcceptedIssuers();
        }
    };

    /**
     * Initializing with a null KeyStore makes the factory use the system's default trust store,
     * and the first X509TrustManager found is returned. Throwing here fails class initialization,
     * so later use of any static member of this class throws NoClassDefFoundError.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (javax.net.ssl.TrustManager tm : factory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    private RetrofitCreateHelper() {
    }

    /**
     * The holder idiom creates INSTANCE on first access, and JVM class initialization makes that
     * thread-safe. The factory methods below are static and do not need the instance.
     */
    public static RetrofitCreateHelper getInstance() {
        return RetrofitCreateHelperHolder.INSTANCE;
    }

    /**
     * Each call creates a new TLS context with the custom trust manager. The client fields and
     * buildOkhttp each get their own factory.
     */
    private static javax.net.ssl.SSLSocketFactory getSSLSocketFactory() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new X509TrustManager[]{trustManager}, new SecureRandom());
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException(e);
        }
        return sslContext.getSocketFactory();
    }

    /**
     * BODY level logs request and response lines, headers and complete bodies through Log.d under
     * TAG. Logging a body means reading it in full.
     */
    private static HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(s -> Log.d(TAG, s));
        return httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Connection: close asks the server to close the socket after each response. Setting
     * Accept-Encoding to identity means OkHttp does not add gzip itself and does not unzip the
     * response transparently.
     */
    private static Interceptor HeaderInterceptor() {
        return chain -> {
            Request request = chain.request();
            request = request.newBuilder()
                    .addHeader("Connection", "close")
                    .addHeader("Accept-Encoding", "identity")
                    .build();
            return chain.proceed(request);
        };
    }

    /**
     * Shared by the XML and JSON factories: 30-second connect, read and write timeouts. No retry
     * on connection failure, so a failed connect goes straight to the caller. The header
     * interceptor is added before logging, so the logged request already shows the added headers.
     */
    private static OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .sslSocketFactory(getSSLSocketFactory(), trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(loggingInterceptor())
            .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build();
    /**
     * Identical to okHttpClient except for the 10-second connect timeout. Used by the
     * short-connect XML and MStart string factories.
     */
    private static OkHttpClient okHttpClientShortConnect = new OkHttpClient.Builder()
            .sslSocketFactory(getSSLSocketFactory(), trustManager)
            .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(loggingInterceptor())
            .connectTimeout(TIMEOUT_CONNECTION_SHORT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .build();

    /**
     * If the base URL has a path, it must end in "/", or Retrofit.Builder throws
     * IllegalArgumentException. SimpleXml maps response bodies to annotated classes, and the
     * RxJava2 adapter lets service methods return Observable and similar types.
     */
    public static <T> T createByXML(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    public static <T> T createByXMLShortConnect(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClientShortConnect)
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Builds a new client on every call through buildOkhttp, unlike the shared clients. The
     * Scalars converter hands bodies back as raw strings or primitives.
     */
    public static <T> T createByHiString(String baseUrl, Class<T> clazz) {
        LogHelper.d("createByHiString: " + baseUrl);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(buildOkhttp())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    public static <T> T createByMStartString(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClientShortConnect)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Uses the shared 30-second client with Gson for JSON bodies.
     */
    public static <T> T createByJson(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * No client is set, so Retrofit creates a plain OkHttpClient. That client has none of the TLS
     * setup, headers, logging or timeouts configured in this class.
     */
    public static <T> T createByDown(String baseUrl, Class<T> clazz) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * Differs from okHttpClient only in retryOnConnectionFailure(true). Because a new client is
     * built on each call, its connection pool and dispatcher are not shared with the static
     * clients.
     */
    private static OkHttpClient buildOkhttp() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder
                .sslSocketFactory(getSSLSocketFactory(), trustManager)
                .hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(loggingInterceptor())
                .connectTimeout(TIMEOUT_CONNECTION, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        return okHttpBuilder.build();
    }

    private static class RetrofitCreateHelperHolder {
        private static final RetrofitCreateHelper INSTANCE = new RetrofitCreateHelper();
    }

}
