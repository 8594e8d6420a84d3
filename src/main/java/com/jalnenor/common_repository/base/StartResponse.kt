package com.jalnenor.common_repository.base

/** 准备加载请求 */
class StartResponse<T> : BaseResponse<T>()
