/*
 * Wraps two user-service calls used when changing the avatar: fetching file upload addresses and
 * updating user info. Each call goes through the shared request helper, whose first lambda makes
 * the call and whose second receives the returned data. Each result is then posted into its own
 * LiveData field for observers to pick up.
 */
package cn.com.jalnenor.module_user.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.jalnenor.module_user.entity.ReqFileUploadEntity
import cn.com.jalnenor.module_user.entity.ReqFileUploadResponseEntity
import cn.com.jalnenor.module_user.entity.UpdateUserInfoEntity
import cn.com.jalnenor.userApiService
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.http.request

/**
 * 头像 model
 */
class AvatarModel : BaseViewModel() {

    //文件 FileUploadInformation
    var reqFileUploadInfo: MutableLiveData<List<ReqFileUploadResponseEntity>> = MutableLiveData()
    var updateInfoRes: MutableLiveData<String> = MutableLiveData()

    /**
     * 请求文件上传地址
     */
    fun requestFileUploadUrl(req: ReqFileUploadEntity) {
        request(
            {
                userApiService.reqFileUploadAddress(req)
            },
            { data ->
                Log.i("bieji","requestFileUploadUrl 请求回来了 :"+data)
                // postValue, unlike setting value directly, may be called off the main thread.
                reqFileUploadInfo.postValue(data)
            },
            {
                // Failures are only logged, so reqFileUploadInfo stays unchanged and observers get
                // no update.
                Log.i("bieji","error error error")

            }, true
        )
    }


    /**
     * 更新头像
     */
    fun updateHeadImage(info: UpdateUserInfoEntity) {
        request(
            {
                val pathVariable: String? = CommonController.pathVariable
                userApiService.updateInfo(pathVariable, info)
            },
            { data ->
                Log.i("bieji","updateGender = "+data)
                updateInfoRes.postValue(data)
            }, true
        )
    }

}
