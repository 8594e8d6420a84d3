package com.jalnenor.common_repository.http

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * Turns whatever a request threw into an AppException. Server errors keep their status. A failure
 * on the way keeps the exception's own text ("java.net.UnknownHostException: ..."), HTTP errors
 * read "HTTP 404 ..." and timeouts "timeout: ..."; the request helpers search these texts for
 * "timeout" and "java.net.UnknownHostException", and toastStr leaves out "HTTP" and "timeout" ones.
 */
object ExceptionHandle {
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val SSL_ERROR = 1005
    const val TIMEOUT_ERROR = 1006

    fun handleException(e: Throwable?): AppException {
        return when (e) {
            is AppException -> e
            is HttpException -> AppException(e.code(), e.message, e)
            is JsonParseException, is JSONException, is ParseException ->
                AppException(PARSE_ERROR, e.toString(), e)
            is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "timeout: ${e.message}", e)
            is ConnectException, is UnknownHostException -> AppException(NETWORK_ERROR, e.toString(), e)
            is SSLException -> AppException(SSL_ERROR, e.toString(), e)
            else -> AppException(UNKNOWN, e?.toString(), e)
        }
    }
}
