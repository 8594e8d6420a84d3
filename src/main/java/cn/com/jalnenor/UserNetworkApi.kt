package cn.com.jalnenor

import com.jalnenor.common_repository.NetworkApi

val userApiService: UserApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(UserApiService::class.java, "http://" + System.getProperty("dashcam.host.cloud", "api.example:8801"))
}
