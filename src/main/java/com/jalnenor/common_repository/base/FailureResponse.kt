package com.jalnenor.common_repository.base

import com.jalnenor.common_repository.http.AppException

/** 失败 */
data class FailureResponse<T>(val exception: AppException) : BaseResponse<T>()
