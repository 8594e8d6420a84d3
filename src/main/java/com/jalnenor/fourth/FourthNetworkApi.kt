package com.jalnenor.fourth

import com.jalnenor.common_repository.NetworkApi
import kotlin.LazyThreadSafetyMode

val fourthApiService: FourthApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(FourthApiService::class.java, "http://" + System.getProperty("dashcam.host.cloud", "api.example:8801"))
}
