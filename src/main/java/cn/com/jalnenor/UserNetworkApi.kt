/*
 * Lazily builds one shared UserApiService over HTTP to the cloud host, guarded by synchronization.
 */
package cn.com.jalnenor

import cn.com.jalnenor.azdome.constant.Constant
import com.jalnenor.common_repository.NetworkApi

val userApiService: UserApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(UserApiService::class.java, "http://" + Constant.cloudHost())
}
