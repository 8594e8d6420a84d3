package com.jalnenor.common_repository.base

/** 空 */
class EmptyResponse<T> : BaseResponse<T>()
