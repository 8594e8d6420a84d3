package com.jalnenor.fourth

import cn.com.jalnenor.azdome.constant.Constant
import com.jalnenor.common_repository.NetworkApi
import kotlin.LazyThreadSafetyMode

val fourthApiService: FourthApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(FourthApiService::class.java, "http://" + Constant.cloudHost())
}
