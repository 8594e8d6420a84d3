/*
 * Template for building Retrofit service proxies: subclasses adjust the OkHttp and Retrofit
 * builders, and getApi joins them with a base URL.
 */
package com.jalnenor.common_repository.base

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
  abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder
  abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

  fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
    val builder = Retrofit.Builder()
    builder.baseUrl(baseUrl).client(okHttpClient)
    // setRetrofitBuilder receives a builder that already has the base URL and client set.
    return setRetrofitBuilder(builder)
      .build()
      .create(serviceClass)
  }

  /**
   * The getter runs on each access, so every getApi call builds a new OkHttpClient;
   * RetrofitUrlManager wraps the builder before subclass settings are applied.
   */
  private val okHttpClient: OkHttpClient
    get() {
      var builder = OkHttpClient.Builder()
      builder = RetrofitUrlManager.getInstance().with(builder)
      return setHttpClientBuilder(builder)
        .build()
    }
}
