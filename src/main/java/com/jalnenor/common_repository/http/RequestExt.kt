package com.jalnenor.common_repository.http

import androidx.lifecycle.viewModelScope
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_repository.base.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a cloud request in the ViewModel's scope. Code 0 or 200 hands data to success; any other
 * code, and any exception on the way, becomes an AppException (see ExceptionHandle) that goes to
 * error and is shown as a toast. The account statuses end the session: 1010 token empty, 1011 token
 * expired, 1012 account banned, 1013 logged in on another phone clear the stored token and user
 * and post the event the base screens answer by sending the user to log in.
 */
fun <T : Any> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
): Job {
    return viewModelScope.launch {
        if (isShowDialog) uiChangeLiveData.showDialogEvent.postValue(loadingMessage)
        val data: T
        try {
            val response = block()
            if (response.code != 0 && response.code != 200) {
                throw AppException(response.code, response.message)
            }
            data = response.data
        } catch (e: Throwable) {
            if (isShowDialog) uiChangeLiveData.dismissDialogEvent.postValue(null)
            if (e is CancellationException) throw e
            onRequestFailure(ExceptionHandle.handleException(e), error)
            return@launch
        }
        if (isShowDialog) uiChangeLiveData.dismissDialogEvent.postValue(null)
        success(data)
    }
}

/** The same request without an error callback; the third argument says whether to show the loading dialog. */
fun <T : Any> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    isShowDialog: Boolean,
    loadingMessage: String = "请求网络中...",
): Job = request(block, success, {}, isShowDialog, loadingMessage)

private fun BaseViewModel.onRequestFailure(exception: AppException, error: (AppException) -> Unit) {
    error(exception)
    exception.message?.let {
        LogHelper.e(it)
        uiChangeLiveData.toastEvent.postValue(it)
    }
    val sessionEvent = when (exception.status) {
        1010 -> uiChangeLiveData.tokenEmptyEvent
        1011 -> uiChangeLiveData.tokenExpiredEvent
        1012 -> uiChangeLiveData.accBanEvent
        1013 -> uiChangeLiveData.accLoginInOtherPhoneEvent
        else -> return
    }
    IndexSpUtil.encode("token", "")
    IndexSpUtil.encode("user", "")
    sessionEvent.postValue(null)
}
