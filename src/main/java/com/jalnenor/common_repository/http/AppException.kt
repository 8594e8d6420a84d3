package com.jalnenor.common_repository.http

/**
 * A failed request: status is the server's error code, or one of ExceptionHandle's codes for
 * failures on the way (network, parsing...).
 */
class AppException(val status: Int, override val message: String?, cause: Throwable? = null) :
    Exception(message, cause)
