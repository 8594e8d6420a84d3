/*
 * Declares Retrofit suspend endpoints: one queries a device config CGI with action and property
 * values, the other hits a caller-supplied address.
 */
package com.jalnenor.common_repository.api

import com.jalnenor.common_repository.base.BaseResponse
import com.jalnenor.common_repository.entity.PhoneInfo
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService2 {

    @GET("/cgi-bin/Config.cgi?")
    suspend fun getDevInfo(
        @Query("action") action: String,
        @Query("property") property: String
    ): ResponseBody

    @GET
    suspend fun phoneAddress(
        @Url url: String,
        @Query("number") number: String
    ): BaseResponse<PhoneInfo>

    companion object{
        const val SERVER_URL = "http://192.168.1.1"
    }
}
