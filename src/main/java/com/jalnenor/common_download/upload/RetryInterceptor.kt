/*
 * Retries an OkHttp request inside the interceptor chain by sending the same request again until
 * the reply is a success or a 4xx, or the attempts run out. At most maxRetries + 1 attempts are
 * made. Other non-success responses are closed and retried. An IOException is retried only when it
 * is a SocketTimeoutException.
 */
package com.jalnenor.common_download.upload

import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor (private val maxRetries: Int):Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var attempt = 0
        val request = chain.request()
        var lastException: IOException? = null
        // With maxRetries = 2, attempts 1, 2 and 3 run, then attempt is 3 > 2 and the loop ends;
        // if every reply was a 5xx, the earlier timeout or a generic IOException is thrown.
        while (attempt <= maxRetries){
            var response: Response? = null
            attempt++
            Log.i("bieji","尝试第 $attempt 次请求")
            try {
                response = chain.proceed(request)
                val code = response.code
                if (response.isSuccessful ){
                    //请求成功
                    return response
                }
                if (code in 400..499){
                    //客户端错误
                    return response
                }
                // The response is closed before the next attempt so that its body releases the
                // connection.
                response.close()
            }catch (e: IOException){
                lastException = e
                e.printStackTrace()
                Log.i("bieji","重试发生了异常 35 ${Unit}")
                //关闭之前的响应
                response?.close()
                if (attempt > maxRetries || lastException !is SocketTimeoutException){
                    //最后一次尝试或非超时异常时直接抛出
                    throw lastException
                }
            }
        }
        //所有重试都失败了抛出异常
        throw lastException?:IOException("所有重试均失败")
    }
}
