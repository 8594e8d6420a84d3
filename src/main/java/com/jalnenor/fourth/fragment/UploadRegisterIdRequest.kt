/*
 * Sends the stored push registration id and FCM token to the server and returns the server's
 * response.
 */
package com.jalnenor.fourth.fragment

import com.jalnenor.commen_tools.sputil.IndexSpUtil
import com.jalnenor.common_constant.CommonController
import com.jalnenor.common_repository.base.BaseResponse
import com.jalnenor.fourth.entity.PushIdEntity
import com.jalnenor.fourth.fourthApiService

class UploadRegisterIdRequest {
    suspend fun run(): BaseResponse<String> {
        return fourthApiService.updatePushId(
            CommonController.pathVariable,
            PushIdEntity(
                IndexSpUtil.decodeString("onRegister")!!,
                IndexSpUtil.decodeString("fcmToken").toString()
            )
        )
    }
}
