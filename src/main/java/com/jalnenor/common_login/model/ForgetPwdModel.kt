/*
 * Drives the server calls for the forgotten-password screen. Each method passes request a block
 * that calls loginApiService with CommonController.pathVariable first, along with success and
 * error handlers and isShowDialog = true. Results reach the UI only through the two LiveData
 * fields, which are written with postValue.
 */
package com.jalnenor.common_login.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.entity.GetPasswordRequestEntity
import com.jalnenor.common_login.loginApiService
import com.jalnenor.common_repository.http.request

class ForgetPwdModel : BaseViewModel() {
    /**
     * Both code requests write here, so an observer cannot tell whether a value came from the SMS
     * call or the email call.
     */
    val code_data = MutableLiveData<String>()
    val register_data = MutableLiveData<String>()

    /**
     * On error, this posts it.status to the inherited uiChangeLiveData.codeEvent and also prints
     * it, so the screen can react to a failed send.
     */
    fun getSms(phone: String) {
        request(
            block = {
                loginApiService.getPhoneCode(
                    CommonController.pathVariable,
                    phone,
                )
            },
            success = {
                LogHelper.e("data = $it")
                code_data.postValue(it)
            },
            error = {
                uiChangeLiveData.codeEvent.postValue(it.status)
                println("exception = $it ")
            },
            isShowDialog = true
        )
    }

    /**
     * Despite the parameter name, the value is passed to getEmailCode; error handling matches
     * getSms.
     */
    fun getEmailVerificationCode(phone: String) {
        request(
            block = {
                loginApiService.getEmailCode(
                    CommonController.pathVariable,
                    phone,
                )
            },
            success = {
                LogHelper.e("getEmailVerificationCode data = $it")
                code_data.postValue(it)
            },
            error = {
                uiChangeLiveData.codeEvent.postValue(it.status)
                println("exception = $it ")
            },
            isShowDialog = true
        )
    }

    /**
     * Stores it.toString() in register_data. Errors are only printed, so a failed reset posts
     * nothing to codeEvent.
     */
    fun getPWD(getPasswordRequestEntity: GetPasswordRequestEntity) {
        request(
            block = {
                loginApiService.getPwd(
                    CommonController.pathVariable,
                    getPasswordRequestEntity
                )
            },
            success = {
                LogHelper.e("data = $it")
                register_data.postValue(it.toString())
            },
            error = {
                println("exception = $it ")
            },
            isShowDialog = true
        )
    }
}
