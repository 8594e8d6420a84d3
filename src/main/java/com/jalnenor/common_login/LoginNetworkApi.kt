/*
 * Exposes one LoginApiService created on first access under a lock, so Constant.cloudHost() is
 * read only then.
 */
package com.jalnenor.common_login

import cn.com.jalnenor.azdome.constant.Constant
import com.jalnenor.common_repository.NetworkApi
import kotlin.LazyThreadSafetyMode

val loginApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(LoginApiService::class.java, "http://" + Constant.cloudHost())
}
