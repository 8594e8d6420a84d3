/*
 * Sends a login request and exposes the response through the LiveData that getLoginInfo returns.
 * login builds a LoginRequestEntity from the account, the password and the "onRegister" and
 * "fcmToken" values read from IndexSpUtil. The UI observes getLoginInfo to receive the result.
 */
package com.jalnenor.common_login.model

import androidx.lifecycle.MutableLiveData
import com.jalnenor.commen_tools.logutil.LogHelper
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_login.entity.LoginRequestEntity
import com.jalnenor.common_login.entity.LoginResponseEntity
import com.jalnenor.common_login.loginApiService
import com.jalnenor.common_repository.http.request

class LoginModel : BaseViewModel() {
    /**
     * Only the success handler in login writes to this.
     */
    private var request_view: MutableLiveData<LoginResponseEntity> =
        MutableLiveData<LoginResponseEntity>()

    /**
     * Both stored values are asserted non-null with !!, so a missing "onRegister" or "fcmToken"
     * entry throws when the block runs. Errors are only printed.
     */
    fun login(account: String, password: String) {
        LogHelper.e("onRegister = ${IndexSpUtil.decodeString("onRegister")}")
        request(
            block = {
                loginApiService.login(
                    CommonController.pathVariable,
                    LoginRequestEntity(
                        account,
                        password,
                        IndexSpUtil.decodeString("onRegister")!!,
                        IndexSpUtil.decodeString("fcmToken")!!,
                    )
                )
            },
            success = {
                LogHelper.e("data = ${it?.user}")
                request_view.postValue(it)
            },
            error = {
                println("exception = $it ")
            },
            isShowDialog = true
        )
    }

    fun getLoginInfo() = request_view
}
