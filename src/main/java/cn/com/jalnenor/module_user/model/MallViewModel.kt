/*
 * Fetches the app configuration and saves the mall and community switches, the mall icons and the
 * mall link through IndexSpUtil. It then tells observers through two LiveData fields that the data
 * arrived.
 */
package cn.com.jalnenor.module_user.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import cn.com.jalnenor.userApiService
import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_base.viewmodel.BaseViewModel
import com.jalnenor.common_repository.http.request
import cn.com.jalnenor.module_user.entity.AppConfigEntity

/**
 * 商城 Model
 */
class MallViewModel : BaseViewModel() {

    /**
     * 商城配置数据
     */
    val appConfigLiveData = MutableLiveData<Int>()

    /**
     * 成功获取数据
     */
    val reqDataFinish = MutableLiveData<Boolean>()

    fun getBottomConfig() {
        // The mall flags are reset first so that a failed request, a null response or a
        // storeEntrance other than 1 leaves the mall disabled with an empty link.
        IndexSpUtil.encode("is_open_mall", false)
        IndexSpUtil.encode("mall_url", "")
        request(
                {
                    userApiService.getAppConfig()
                },
                { data: AppConfigEntity? ->
                    data?.run {
                        // Because this runs inside data?.run, a null response skips every write
                        // below, and reqDataFinish is never posted.
                        Log.i("MallViewModel", "getBottomConfig: ${this}")
                        //更新商城配置
                        if (data.storeEntrance == 1) {
                            IndexSpUtil.encode("is_open_mall", true)
                            Log.i("bieji", "商城支持?:" + IndexSpUtil.decodeBoolean("is_open_mall"))
                            IndexSpUtil.encode("mall_url", data.storeLink)
                        }

                        // Unlike the mall flags, is_open_community is not reset before the request
                        // and changes only when data arrives.
                        if (data.communitySupported == 1) {
                            //开启了社区
                            IndexSpUtil.encode("is_open_community", true)
                        } else {
                            IndexSpUtil.encode("is_open_community", false)
                        }

                        IndexSpUtil.encode("mall_select_icon",data.storeTagIcon)
                        IndexSpUtil.encode("mall_no_select_icon",data.uncheckedStoreTagIcon)

                        // Carries the raw storeEntrance value, for example 1 when the mall
                        // entrance is on.
                        appConfigLiveData.value = data.storeEntrance
                        reqDataFinish.postValue(true)
                    }
                }, false
        )
    }

}
