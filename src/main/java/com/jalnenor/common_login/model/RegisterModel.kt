/*
 * Runs the login, verification-code and registration calls for the registration screen through
 * request, with every call sent to CommonController.pathVariable. Each success result is posted
 * into a LiveData field for observers to read. getSms and getEmailVerificationCode both write into
 * the same code_data field, so observers cannot tell from the field which of the two answered.
 * Failures of the two code requests send a status to uiChangeLiveData.codeEvent, while login and
 * register failures are only printed.
 */
package com.jalnenor.common_login.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.entity.LoginRequestEntity
import com.jalnenor.common_login.entity.LoginResponseEntity
import com.jalnenor.common_login.entity.RegisterInfo
import com.jalnenor.common_login.loginApiService
import com.jalnenor.common_repository.http.request

class RegisterModel : BaseViewModel() {
    val code_data: MutableLiveData<String> = MutableLiveData()
    val register_data: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled by login with the response entity, which can be null given the safe call used when
     * logging it.
     */
    val loginInfo = MutableLiveData<LoginResponseEntity>()

    fun login(
        account: String,
        password: String,
    ) {
        request({
            loginApiService.login(
                CommonController.pathVariable,
                LoginRequestEntity(account, password, IndexSpUtil.decodeString("onRegister")!!, IndexSpUtil.decodeString("fcmToken")!!)
            )
        }, {
            LogHelper.e("data = " + it?.user)
            // postValue can be called from any thread, so this works on whichever thread request
            // runs the success callback.
            loginInfo.postValue(it)
        },{
            println("exception = $it ")
        }, true)
    }

    fun getSms(phone: String) {
        request(
            {
                loginApiService.getPhoneCode(CommonController.pathVariable, phone)
            },
            {
                LogHelper.e("data = " + it)
                code_data.postValue(it)
            },
            {
                // Only the failure's status reaches the screen, through the shared UI event.
                uiChangeLiveData.codeEvent.postValue(it.status)
                println("exception = $it ")
            },
            true
        )
    }

    fun getEmailVerificationCode(phone: String) {
        request(
            {
                loginApiService.getEmailCode(CommonController.pathVariable, phone)
            },
            {
                LogHelper.e("getEmailVerificationCode data = " + it)
                code_data.postValue(it)
            },
            {
                uiChangeLiveData.codeEvent.postValue(it.status)
                println("exception = $it ")
            },
            true
        )
    }

    fun register(registerInfo: RegisterInfo) {
        request(
            {
                loginApiService.register(CommonController.pathVariable, registerInfo)
            },
            {
                LogHelper.e("data = " + it)
                register_data.postValue(it)
            },
            {
                println("exception = $it ")
            },
            true
        )
    }

}
