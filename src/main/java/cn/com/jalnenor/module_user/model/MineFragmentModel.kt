/*
 * A view model that loads the user's profile and version info by calling request with
 * userApiService and posts each result to its own LiveData for observers. The profile endpoint it
 * calls depends on CommonController.mIsHaveCommunity, and both endpoints use
 * CommonController.pathVariable.
 */
package cn.com.jalnenor.module_user.model

import androidx.lifecycle.MutableLiveData
import cn.com.jalnenor.userApiService
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.entity.VersionInfoEntity
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.http.request

class MineFragmentModel:BaseViewModel() {
    var userInfoRes  :MutableLiveData<UserInfoEntity> = MutableLiveData()
    /**
     * This holds the status of the third callback's argument. Only the community branch of
     * getUserInfo fills it, because the other branch passes no third callback.
     */
    var getInfoError:MutableLiveData<Int> = MutableLiveData();
    var getVersionInfoRes  :MutableLiveData<VersionInfoEntity> = MutableLiveData()
    fun getUserInfo()
    {
        if(CommonController.mIsHaveCommunity) {
            request({ userApiService.getUserInfoNew(CommonController.pathVariable) }, {
                userInfoRes.postValue(it)
            }, {
                getInfoError.postValue(it.status)
            },false)

        }
        else request({ userApiService.getUserInfo(CommonController.pathVariable) }, {
            userInfoRes.postValue(it)
        },false)
    }

    fun getVersionInfo()
    {
        request({ userApiService.getVersionInfo()}, {
            getVersionInfoRes .postValue(it)
        },true)
    }
}
