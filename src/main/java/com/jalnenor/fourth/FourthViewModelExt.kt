/*
 * Wraps BaseViewModel network calls in viewModelScope coroutines and turns their outcomes into
 * uiChangeLiveData events. Both request overloads pass the BaseResponse through executeResponse,
 * which hands data on for accepted codes and throws AppException otherwise, so transport failures
 * and server error codes both land in a catch branch. requestNoCheck skips the code check. launch
 * runs a plain block on IO with no UI events.
 */
package com.jalnenor.fourth

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_repository.base.BaseResponse
import com.jalnenor.common_repository.http.AppException
import com.jalnenor.common_repository.http.ExceptionHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Returns the launched Job. success is skipped when the block throws, when executeResponse throws,
 * or for the routed codes below.
 */
fun<T : Any> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit, //请求成功
    isShowDialog: Boolean = false, //是否显示加载框
    loadingMessage: String = "请求网络中...", //loadding提示文字
):Job{
    return viewModelScope.launch {

        var response:BaseResponse<T>
        try{
            if (isShowDialog) uiChangeLiveData.showDialogEvent.postValue(loadingMessage)
             response = block()
        }catch (e:Throwable){
            // Dismiss is posted even if no dialog was shown; a timeout posts the timeout event,
            // any other error posts a toast.
            uiChangeLiveData.dismissDialogEvent.postValue(null)
             ExceptionHandle.handleException(e).message?.let { message->
                 LogHelper.e("ExceptionHandle:$message")
                 // Only the handled message text is checked: a message containing "timeout" goes
                 // to timeoutEvent instead of a toast, so only one of the two is posted.
                 if (message.contains("timeout")){
                 uiChangeLiveData.timeoutEvent.postValue(null)
            } else {
                 uiChangeLiveData.toastEvent.postValue(message)
            }}
            return@launch
        }
        // Dismiss is posted before the code check, so the dialog closes even when executeResponse
        // then throws.
        uiChangeLiveData.dismissDialogEvent.postValue(null)
        try {
            executeResponse(response){
                Log.i("dddddddddd", "request:  "+response.code)
                // executeResponse calls this lambda only for 0, 200 and its listed codes, so else
                // covers 0, 200, 2126, 2127 and 2128. For example, 2126 reaches success(data),
                // while 2113 posts 2113 to noIsECarEvent and skips success.
                when(response.code){
                   2113,2118,2125->
                   {
                       uiChangeLiveData.noIsECarEvent.postValue(response.code)
                   }
                    2132 ->{
                        uiChangeLiveData.codeEvent.postValue(response.code)
                    }
                    6500 -> {
                        uiChangeLiveData.codeEvent.postValue(6500)

                    }
                    else ->{
                        success(it)
                    }
                }

            }
        } catch (e:Throwable){
            // Codes outside executeResponse's list arrive here as an AppException. Its message, if
            // not null, is toasted even when a status branch below also fires.
            ExceptionHandle.handleException(e).message?.let {message->
                LogHelper.e(message)
                uiChangeLiveData.toastEvent.postValue(message)
            }
            // Status comes from ExceptionHandle. The checks are separate ifs, so every one that
            // matches runs.
            val status = ExceptionHandle.handleException(e).status
            if (status==1010){
                // For 1010 to 1013, token and user are overwritten with empty strings before the
                // matching session event is posted.
                IndexSpUtil.encode("token","")//重置token
                IndexSpUtil.encode("user","")//重置用户
                uiChangeLiveData.tokenEmptyEvent.postValue(null)
            }
            if (status==1011){
                IndexSpUtil.encode("token","")//重置token
                IndexSpUtil.encode("user","")//重置用户
                uiChangeLiveData.tokenExpiredEvent.postValue(null)
            }
            if (status==1013){
                IndexSpUtil.encode("token","")//重置token
                IndexSpUtil.encode("user","")//重置用户
                uiChangeLiveData.accLoginInOtherPhoneEvent.postValue(null)
            }
            if (status==1012){
                IndexSpUtil.encode("token","")//重置token
                IndexSpUtil.encode("user","")//重置用户
                uiChangeLiveData.accBanEvent.postValue(null)
            }
            if (status==3010){
                uiChangeLiveData.haveNoLocation.postValue(null)
            }
            when(status){
                2001,3104->
                    uiChangeLiveData.codeEvent.postValue(status)
                3001,
                3002,
                3003->{
                    uiChangeLiveData.codeEvent.postValue(status)
                }
            }
        }

    }
}
/**
 * 请求返回结果，带错误消息回调
 */
fun <T : Any> BaseViewModel.request(block: suspend () -> BaseResponse<T>, success: (T) -> Unit,
                                    error:  (AppException) -> Unit = {}, isShowDialog: Boolean = false, loadingMessage: String = "请求网络中..."): Job {
    // Same flow without per-code routing: every code executeResponse accepts reaches success.
    // Failures call error with the handled exception, then toast its message.
    return viewModelScope.launch {
        var response: BaseResponse<T>
        try {
            if (isShowDialog) uiChangeLiveData.showDialogEvent.postValue(loadingMessage)
            //请求体
            response = block()
        } catch (e: Throwable) {
            //失败回调
            uiChangeLiveData.dismissDialogEvent.postValue(null)
            error(ExceptionHandle.handleException(e))
            ExceptionHandle.handleException(e).message?.let {
                LogHelper.e(it)
                uiChangeLiveData.toastEvent.postValue(it)
            }
            return@launch
        }
        uiChangeLiveData.dismissDialogEvent.postValue(null)
        try {
            executeResponse(response) {success(it) }
        }catch (e: Throwable){
            error(ExceptionHandle.handleException(e))
            ExceptionHandle.handleException(e).message?.let {
                LogHelper.e(it)
                uiChangeLiveData.toastEvent.postValue(it)
            }
        }
    }
}

/**
 * 请求体
 */
suspend fun <T> executeResponse(response: BaseResponse<T>,
                                      success: suspend CoroutineScope.(T) -> Unit) {
    // coroutineScope supplies the CoroutineScope receiver that success needs and returns only
    // after success and its children finish.
    coroutineScope {
     when (response.code) {
         2113,
         2118,
         2125,
         2126,
         2127,
         2128,
         2132,
         6500->{
             success(response.data)
         }

         // A reply without data (data null) is a success too, so T is not bound to Any here:
         // callers that take a nullable result (unshare, share alias, read all, delete, unbind)
         // tell it apart by null.
         0,200 -> success(response.data)

        else -> {
            // Any other code, for example 500, becomes an AppException with the server code and
            // message, which the callers' catch blocks turn into toasts and events.
            throw AppException(
                response.code,
                response.message
            )
        }
    }}

}
/**
 * 请求返回结果，无code判断
 *    isShowDialog: 是否显示加载框
 */
fun<T> BaseViewModel.requestNoCheck(    block: suspend () -> T,
                                        success: (T) -> Unit,
                                        error: (AppException) -> Unit = {},
                                        isShowDialog: Boolean = false, loadingMessage: String = "请求网络中..." ): Job {
    // Unlike request, the dialog event is posted before launching, on the caller's thread. Dismiss
    // is posted only when the flag is set.
    if (isShowDialog){
        Log.i("biejitest", "115")
        uiChangeLiveData.showDialogEvent.postValue(loadingMessage)
    }
    return viewModelScope.launch {
        val response:T
        try{
            response = block()
        }catch (e:Throwable){
            if (isShowDialog){
                uiChangeLiveData.dismissDialogEvent.postValue(null)
            }
            error(ExceptionHandle.handleException(e))
            ExceptionHandle.handleException(e).message?.let {message->
                LogHelper.e(message)
                // A timeout or an unknown host both post timeoutEvent, and the toast below is
                // still posted.
                if (message.contains("timeout")){
                    uiChangeLiveData.timeoutEvent.postValue(null) }
                if (message.contains("java.net.UnknownHostException")){
                    uiChangeLiveData.timeoutEvent.postValue(null) }
                uiChangeLiveData.toastEvent.postValue(message)
            }
            return@launch
        }
        if (isShowDialog){
            uiChangeLiveData.dismissDialogEvent.postValue(null)
        }
        // success gets the block's result unchanged, with no code check.
        success(response)
    }
}

/**
 * Here block is not suspend and runs on Dispatchers.IO. Errors reach the callback raw, without
 * ExceptionHandle or UI events, and no Job is returned.
 */
fun <T> BaseViewModel.launch(block: ()->T,
                             success: (T) -> Unit,
                             error: (Throwable) -> Unit = {}){
    viewModelScope.launch {
        val result:T
        try {
            result=withContext(Dispatchers.IO){block()}
        }catch (e:Throwable){
            error(e)
            return@launch
        }
        // success runs on viewModelScope's dispatcher after withContext returns, not on the IO
        // thread.
        success(result)
    }
}
