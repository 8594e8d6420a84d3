/*
 * Shares one lazily built OkHttpClient for uploads that allows up to three attempts through
 * RetryInterceptor(2), with 30-second connect and write timeouts.
 */
package com.jalnenor.common_download.upload

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

object S3Client {

    //预签名URL上传专用的 OkHttpClient，带重试拦截器
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(RetryInterceptor(2))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .build()
    }
}
