/*
 * Declares the Retrofit endpoints for account actions: requesting email or SMS codes, registering,
 * logging in, resetting the password and logging out. Each path begins with a {pathVariable}
 * segment that is filled from the first argument, so the caller picks the leading segment on every
 * call. Each method is a suspend function that returns a BaseResponse wrapping either a String or
 * a LoginResponseEntity.
 */
package com.jalnenor.common_login

import com.jalnenor.common_login.entity.GetPasswordRequestEntity
import com.jalnenor.common_login.entity.LoginRequestEntity
import com.jalnenor.common_login.entity.LoginResponseEntity
import com.jalnenor.common_login.entity.RegisterInfo
import com.jalnenor.common_repository.base.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LoginApiService {

    /**
     * Retrofit leaves a null email out of the query string, but it rejects a null app because a
     * path value cannot be null.
     */
    @GET("/{pathVariable}/api/verification-code/email-code")
    suspend fun getEmailCode(@Path("pathVariable") app: String?, @Query("email") email: String?): BaseResponse<String>

    @GET("/{pathVariable}/api/verification-code/sms-code")
    suspend fun getPhoneCode(@Path("pathVariable") app: String?, @Query("phone") phone: String?): BaseResponse<String>
    /**
     * 用户注册
     * @param path 业务路径
     * @param user 注册参数
     */
    @POST("/{pathVariable}/api/app-user/register")
    suspend fun register(
        @Path("pathVariable") path: String,
        @Body user: RegisterInfo
    ): BaseResponse<String>

    @POST("/{pathVariable}/api/app-user/login")
    suspend fun login(
        @Path("pathVariable") app: String,
        @Body user: LoginRequestEntity
    ): BaseResponse<LoginResponseEntity>

    /**
     * Sent as PUT to the password resource; it returns the same body type as login.
     */
    @PUT("/{pathVariable}/api/app-user/password")
    suspend fun getPwd(
        @Path("pathVariable") app: String,
        @Body user: GetPasswordRequestEntity
    ): BaseResponse<LoginResponseEntity>

    /**
     * Sends no body, so only the path segment differs between calls.
     */
    @POST("/{pathVariable}/api/app-user/logout")
    suspend fun loginOut(
        @Path("pathVariable") path: String,
    ): BaseResponse<String>

}
