/*
 * Sends account-deletion and logout requests through userApiService and publishes each result
 * string to its own LiveData for the screen to observe.
 */
package cn.com.jalnenor.module_user.model

import androidx.lifecycle.MutableLiveData
import cn.com.jalnenor.module_user.entity.LoginOutEntity
import cn.com.jalnenor.userApiService
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.http.request

class AppSettingModel : BaseViewModel() {
    val deleteRes = MutableLiveData<String>()
    val loginOutRes = MutableLiveData<String>()
    fun deleteAcc() {
        // The region falls back to "cn" when none is stored. It is read on each call, so a changed
        // stored region applies to the next request.
        val region = IndexSpUtil.decodeString("ling_du_region", "cn").toString()
        // The first lambda makes the call and the second receives its result. postValue allows
        // delivery from a background thread.
        request({
            userApiService.deleteAcc(CommonController.pathVariable, LoginOutEntity(region))
        },
            {
                println("BaseResponse = $it")
                deleteRes.postValue(it)
            }, true
        )
    }

    fun loginOut() {
        // Uses the same region lookup and request flow as deleteAcc, but results go to
        // loginOutRes.
        val region = IndexSpUtil.decodeString("ling_du_region", "cn").toString()
        request({
            userApiService.loginOut(CommonController.pathVariable, LoginOutEntity(region))
        },
            {
                println("BaseResponse = $it")
                loginOutRes.postValue(it)
            }, true
        )
    }
}
