/*
 * Declares the Retrofit suspend endpoints for account logout and cancellation, profile reads and
 * updates, avatar upload, version and config lookup, and upload-address requests, each wrapped in
 * BaseResponse. Most paths begin with a caller-supplied segment that replaces {pathVariable}. The
 * avatar, version and upload-address calls use fixed prefixes instead. Retrofit builds the
 * implementation from these annotations, so changing a path or HTTP verb changes the request sent.
 */
package cn.com.jalnenor

import cn.com.jalnenor.module_user.entity.AppConfigEntity
import cn.com.jalnenor.module_user.entity.LoginOutEntity
import cn.com.jalnenor.module_user.entity.ReqFileUploadEntity
import cn.com.jalnenor.module_user.entity.ReqFileUploadResponseEntity
import cn.com.jalnenor.module_user.entity.UpdateNicknameEntity
import cn.com.jalnenor.module_user.entity.UpdateUserInfoEntity
import cn.com.jalnenor.module_user.entity.UserInfoEntity
import cn.com.jalnenor.module_user.entity.VersionInfoEntity
import com.jalnenor.common_repository.base.BaseResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface UserApiService {

    //登出
    @POST("/{pathVariable}/api/app-user/logout")
    suspend fun loginOut(
        @Path("pathVariable") path: String,
        @Body user: LoginOutEntity
    ):BaseResponse<String>

    //注销账号
    @PUT("/{pathVariable}/api/app-user/cancel")
    suspend fun deleteAcc(
        @Path("pathVariable") path: String,
        @Body user: LoginOutEntity
    ):BaseResponse<String>

    //修改用户信息
    @PUT("/{pathVariable}/api/app-user/update")
    suspend fun updateInfo(
        @Path("pathVariable") path: String?,
        @Body updateUserInfoEntity: UpdateUserInfoEntity
    ): BaseResponse<String>


    //修改昵称
    @PUT("/{pathVariable}/api/app-user/nickname")
    suspend fun updateNickname(
        @Path("pathVariable") path: String,
        @Body updateNicknameEntity: UpdateNicknameEntity,
    ): BaseResponse<String>


    /**
     * 查询用户信息
     */
    @GET("/{pathVariable}/api/app-user/app-user")
    suspend fun getUserInfo(
        @Path("pathVariable") path: String,
    ): BaseResponse<UserInfoEntity>

    /**
     * 查询用户信息
     */
    @GET("/{pathVariable}/api/app-user/personal-center/app-user")
    suspend fun getUserInfoNew(
        @Path("pathVariable") path: String,
    ): BaseResponse<UserInfoEntity>


    /**
     * Sends the image as one multipart part. The caller builds the MultipartBody.Part, including
     * its form name and media type.
     */
    @Multipart
    @POST("/lingdu-app/api/app-user/head-image")
    suspend fun uploadHeadImage(@Part file: MultipartBody.Part): BaseResponse<String>

    /**
     * getVersionInfo and getAppConfig use the same GET path and differ only in the entity the body
     * is parsed into.
     */
    @GET("/lingdu-app/api/version")
    suspend fun getVersionInfo(): BaseResponse<VersionInfoEntity>

    @GET("/lingdu-app/api/version")
    suspend fun getAppConfig(): BaseResponse<AppConfigEntity>

    @POST("/community-app/api/file/batch-request-upload-url")
    suspend fun reqFileUploadAddress(@Body fileUpload: ReqFileUploadEntity): BaseResponse<List<ReqFileUploadResponseEntity>>

}
