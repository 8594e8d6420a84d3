package cn.com.privemex.helper.okhttp;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * The app's HTTPS goes to public servers (the cams speak plain HTTP), so certificates are checked
 * against the platform's trusted authorities.
 */
public class TrustManager {

    /**
     * A socket factory whose TLS context accepts only certificates the platform trusts.
     */
    public static SSLSocketFactory getUnsafeOkHttpClient() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, factory.getTrustManagers(), new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
