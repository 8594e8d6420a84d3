package com.jalnenor.common_login

import com.jalnenor.common_repository.NetworkApi
import kotlin.LazyThreadSafetyMode

val loginApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(LoginApiService::class.java, "http://" + System.getProperty("dashcam.host.cloud", "api.example:8801"))
}
