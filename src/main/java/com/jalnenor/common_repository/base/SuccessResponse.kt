package com.jalnenor.common_repository.base

/** 成功 */
data class SuccessResponse<T>(var data1: T) : BaseResponse<T>()
