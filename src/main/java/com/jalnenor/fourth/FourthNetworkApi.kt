/*
 * Builds one shared FourthApiService on first access, pointed at the cloud host over HTTP.
 */
package com.jalnenor.fourth

import cn.com.jalnenor.azdome.constant.Constant
import com.jalnenor.common_repository.NetworkApi
import kotlin.LazyThreadSafetyMode

/**
 * Renaming the getter avoids a JVM signature clash with getFourthApiService below.
 */
@get:JvmName("fourthApiService")
val fourthApiService: FourthApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(FourthApiService::class.java, "http://" + Constant.cloudHost())
}
fun getFourthApiService() = fourthApiService
