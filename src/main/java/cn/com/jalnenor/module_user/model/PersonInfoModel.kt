/*
 * Loads the current user's profile from the user API and sends profile updates, publishing each
 * reply through LiveData for observers. getUserInfo picks its endpoint from the shared
 * CommonController.mIsHaveCommunity flag. Both branches pass CommonController.pathVariable and
 * deliver results to userInfoRes. updateGender posts the server's string reply to updateInfoRes.
 */
package cn.com.jalnenor.module_user.model

import android.util.Log

import androidx.lifecycle.MutableLiveData

import cn.com.jalnenor.module_user.entity.UpdateUserInfoEntity
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.userApiService

import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.http.request

class PersonInfoModel : BaseViewModel() {
    var userInfoRes = MutableLiveData<UserInfoEntity>()
    var updateInfoRes = MutableLiveData<String>()
    /**
     * Holds the status of a failed profile load. Only the branch taken when mIsHaveCommunity is
     * true sets it.
     */
    var getInfoError = MutableLiveData<Int>()

    fun getUserInfo() {
        // When true, getUserInfoNew is called; otherwise getUserInfo is called. Both feed
        // userInfoRes, so observers need not know which endpoint ran.
        if (CommonController.mIsHaveCommunity) {
            request(
                    {
                        userApiService.getUserInfoNew(CommonController.pathVariable)
                    },
                    {
                        println("BaseResponse = $it")
                        Log.i("bieji", "BaseResponse = $it")
                        userInfoRes.postValue(it)
                    },
                    {
                        getInfoError.postValue(it.status)
                    }, true
            )
        } else {
            request(
                {
                    userApiService.getUserInfo(CommonController.pathVariable)
                },
                {
                    println("BaseResponse = $it")
                    Log.i("bieji", "BaseResponse = $it")
                    userInfoRes.postValue(it)
                }, true
            )
        }
    }

    /**
     * Sends the given entity unchanged, whatever fields it holds.
     */
    fun updateGender(info: UpdateUserInfoEntity) {
        request({
            userApiService.updateInfo(CommonController.pathVariable, info)
        }, {
            Log.i("bieji", "updateGender = $it")
            updateInfoRes.postValue(it)
        }, true)
    }
}
