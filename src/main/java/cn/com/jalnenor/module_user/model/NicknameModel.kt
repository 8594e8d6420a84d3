/*
 * A view model that sends a new nickname with request and, once the call succeeds, posts an empty
 * string to updateNicknameRes. CommonController.mIsHaveCommunity picks the endpoint and the
 * request body.
 */
package cn.com.jalnenor.module_user.model

import androidx.lifecycle.MutableLiveData
import cn.com.jalnenor.userApiService
import cn.com.jalnenor.module_user.entity.UpdateNicknameEntity
import cn.com.jalnenor.module_user.entity.UpdateUserInfoEntity
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.http.request

class NicknameModel : BaseViewModel() {
    /**
     * The value is always empty, so observers react to each post and not to its content.
     */
    var updateNicknameRes: MutableLiveData<String> = MutableLiveData()
    fun updateNickname(nn: String) {
        if(CommonController.mIsHaveCommunity) {
            // In community mode the call uses UpdateUserInfoEntity with only the nickname set and
            // its other five fields null.
            request(
                    { userApiService.updateInfo(CommonController.pathVariable,UpdateUserInfoEntity(nn, null, null, null, null, null))},
                    {
                        println("BaseResponse = $it")
                        updateNicknameRes.postValue("")
                    }, true
            )
        }else
            request({ userApiService.updateNickname(CommonController.pathVariable,UpdateNicknameEntity(nn)) },{
                println("BaseResponse = $it")
                updateNicknameRes.postValue("")
            },true
            )
    }
}
