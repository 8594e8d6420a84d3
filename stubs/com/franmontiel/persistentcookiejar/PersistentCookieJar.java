// Stand-in for PersistentCookieJar (JitPack only): an OkHttp CookieJar that keeps cookies in memory and persistent ones on disk.
package com.franmontiel.persistentcookiejar;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Unlike the library's jar, this one has no clear() or clearSession(), so the cache and the stored
 * cookies cannot be wiped in one call.
 */
public class PersistentCookieJar implements CookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public PersistentCookieJar(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cache.addAll(cookies);
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) if (cookie.persistent()) persistent.add(cookie);
        persistor.saveAll(persistent);
    }

    /** Expired cookies are dropped on the way; the others that match the url are sent. */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Cookie cookie : cache) {
            if (cookie.expiresAt() < System.currentTimeMillis()) expired.add(cookie);
            else if (cookie.matches(url)) valid.add(cookie);
        }
        if (!expired.isEmpty()) {
            for (Cookie cookie : expired) cacheRemove(cookie);
            persistor.removeAll(expired);
        }
        return valid;
    }

    private void cacheRemove(Cookie cookie) {
        List<Cookie> keep = new ArrayList<>();
        for (Cookie c : cache) if (c != cookie) keep.add(c);
        cache.clear();
        cache.addAll(keep);
    }
}
