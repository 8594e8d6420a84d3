/*
 * Configures the OkHttp client and Retrofit builder: a 10 MB disk cache, persistent cookies,
 * MyHeadInterceptor, a logging interceptor, timeouts, ApiDns and a Gson converter. Each request
 * passes MyHeadInterceptor first, which may move community calls to another host and adds
 * language, key, request-ID and token headers, and then the logger. RepositoryApp.instance must be
 * set before the client is built, because the cache, the cookies and the log level all read it.
 * INSTANCE is a synchronized lazy singleton.
 */
package com.jalnenor.common_repository

import cn.com.jalnenor.azdome.constant.Constant
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.base.BaseNetworkApi
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import android.content.pm.ApplicationInfo
import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络支持层 Api，包含了 okhttp 和 retrofit 的动态参数配置。
 */
class NetworkApi : BaseNetworkApi() {
    /**
     * 持久化管理 cookie
     */
    private val cookieJar: PersistentCookieJar by lazy {
        // Created on first use. SetCookieCache keeps cookies in memory and
        // SharedPrefsCookiePersistor saves them to shared preferences, so cookies survive app
        // restarts.
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(RepositoryApp.instance)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {

        LogHelper.d("NetworkApi", "setHttpClientBuilder xxx")
        val _logInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger {
            LogHelper.i("NetworkApi", it)
            println("retrofit: $it")
        })
        /**
         * NONE — 不打印.
         * BASIC – 只打印 request 以及 response 的基础信息.
         * HEADERS – 除了基础信息之外, 还打印 request 和 response 的头部信息.
         * BODY – 除了基础信息和头部信息之外, 还打印了 request 与 response body.
         */
        _logInterceptor.level =
            if ((RepositoryApp.instance.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                // Full bodies are logged only when the app's manifest marks it debuggable; other
                // builds log nothing.
                HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.NONE
        // 日志中不输出凭证类请求头
        _logInterceptor.redactHeader("Authorization")
        // Redaction matters here because the logger runs after MyHeadInterceptor and so sees the
        // App-Key and Authorization values that it adds.
        _logInterceptor.redactHeader("App-Key")

        //设置 请求的缓存的大小跟位置
        val cacheFile = File(RepositoryApp.instance.cacheDir, "cache")
        // 1024 * 1024 * 10 = 10,485,760 bytes of HTTP response cache, kept in a "cache" folder
        // under the app cache directory.
        val cache = Cache(cacheFile, 1024 * 1024 * 10) //缓存大小 10M
        builder.cache(cache)

        builder.cookieJar(cookieJar) //设置持久化管理 cookie

        // Application interceptors run in the order they are added, so the logger below sees the
        // rewritten URL and the added headers.
        builder.addInterceptor(MyHeadInterceptor())

        builder.addInterceptor(_logInterceptor)

        builder.apply {
            this.connectTimeout(15, TimeUnit.SECONDS)
            this.readTimeout(10, TimeUnit.SECONDS) // read timeout
            this.writeTimeout(10, TimeUnit.SECONDS) // write timeout
        }

        LogHelper.d("60  60  60  60")
        builder.dns(ApiDns()) // 使用自定义 DNS 解析

        return builder
    }

    /**
     * 构建Retrofit 组件，添加 Gson 转换器
     *
     * @param builder Retrofit.Builder
     * @return Retrofit.Builder
     */
    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
        return builder
    }

    companion object {
        val INSTANCE: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Moves community requests onto their own host and stamps each request with connection,
     * language, key and request-ID headers, plus a token header when one is stored.
     */
    class MyHeadInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            LogHelper.d("MyHeadInterceptor xxx" + RepositoryApp.instance.packageName)

            val mAppReqKey = CommonController.mAppReqKey
            val originalRequest = chain.request()
            var originalUrl = originalRequest.url
            // Target host for community calls: the QA host when the original URL mentions node-qa,
            // otherwise the social host. Both use port 8901 and pass through Constant.cloudHost.
            val url = if (originalRequest.url.toString()
                    .contains("node-qa")
            ) "http://" + Constant.cloudHost("node-qa.example:8901")
            else "http://" + Constant.cloudHost("node-social.example:8901")
            var type = 0
            // Only the scheme, host and port change; the encoded path and query are kept, so
            // .../community-app/list?page=2 keeps /community-app/list?page=2 on the new host.
            // Setting type to 1 later selects the community token.
            if (isCommunityApi(originalRequest.url.toString())) {
                //社区接口地址

                originalUrl = url.toHttpUrlOrNull()
                    ?.newBuilder()
                    ?.encodedPath(originalUrl.encodedPath)
                    ?.query(originalUrl.query)
                    ?.build()!!
                type = 1
            }
            val newRequest: Request =
                if (originalRequest.body != null) {
                    originalRequest.newBuilder()

                        .url(originalUrl)
                        .method(originalRequest.method, (originalRequest.body)!!)
                        .build()
                } else {
                    originalRequest.newBuilder()

                        .url(originalUrl)
                        .build()
                }


            // header() replaces any existing Connection value, while addHeader() appends. Headers
            // accumulate on requestBuilder, and the request sent is the one built on the final
            // line.
            val requestBuilder = newRequest.newBuilder()
                .header("Connection", "close")
            requestBuilder.addHeader(
                "Accept-Language", Locale.getDefault().language
            ).build()

            requestBuilder.addHeader("App-Key", mAppReqKey).build()
            // A new ULID is made each time a request passes through here.
            requestBuilder.addHeader("X-Request-ID", UlidGenerator.generateUlid())
                .build()

            // Community requests use the token stored under community_token; all other requests
            // use the one stored under token.
            val str = IndexSpUtil.decodeString(
                if (type == 1) "community_token" else "token"
            )
            // No Authorization header is added when no token is stored.
            if (str != null) {
                requestBuilder.addHeader("Authorization", str).build()
            }

            return chain.proceed(requestBuilder.build())
        }

        //是否是社区相关的
        private fun isCommunityApi(originalUrl: String): Boolean {
            var result = false
            if (CommonController.mIsHaveCommunity) {
                if (originalUrl.contains("community-app")
                    || originalUrl.contains("verification-code")
                    || originalUrl.contains("api/app-user")
                    || originalUrl.contains("registration-id")
                ) {
                    result = true
                }
            }
            return result
        }

    }
}
