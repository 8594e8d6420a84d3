/*
 * LiveData observer that routes each BaseResponse to one callback per state, then calls onFinish
 * for every state except start.
 */
package com.jalnenor.common_repository.base

import androidx.lifecycle.Observer
import com.jalnenor.common_repository.http.AppException

interface IStateObserver<T> : Observer<BaseResponse<T>> {

    /** 准备加载请求 */
    fun onStart()

    /** 加载完成 */
    fun onFinish()

    /** 成功 */
    fun onSuccess(data: T)

    /** 为空 */
    fun onEmpty()

    /** 失败 */
    fun onFailure(e: AppException)


    /**
     * A SuccessResponse whose data1 is null skips onSuccess but still reaches onFinish; any other
     * BaseResponse subtype triggers only onFinish.
     */
    override fun onChanged(value: BaseResponse<T>) {
        when (value) {
            is StartResponse -> {
                // start does not report finish
                onStart()
                return
            }
            is SuccessResponse -> value.data1?.let { onSuccess(it) }
            is EmptyResponse -> onEmpty()
            is FailureResponse -> onFailure(value.exception)
        }
        onFinish()
    }
}
