/*
 * Uploads a local file with a blocking HTTP PUT to a given URL. It reports the outcome through a
 * callback that echoes the caller's index and ysName. The call uses execute(), so it runs on the
 * calling thread, and Android requires it to stay off the main thread. The shared client's retry
 * interceptor handles timeouts and server errors before this code sees a result.
 */
package com.jalnenor.common_download.upload

import android.util.Log
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

class S3UploadClientNew {

    companion object {
        private const val TAG = "bieji"
    }

    //* @param postType 文件类型 (0 = 图片，其他 = 视频)
    fun uploadImage(
        postType:Int,
        presignedUrl: String?,
        imageFile: File,
        index: Int,
        ysName: String,
        uploadResult: (success: Boolean, index: Int, ysName: String) -> Unit
    ) {
        // A null URL is thrown here so that the catch below reports it as a failed upload, like a
        // network error.
        try {
            if (presignedUrl == null){
                throw IllegalArgumentException("URL cannot be null")
            }
            Log.i(TAG,"上传 ysName:${ysName}")
            // postType 0 sends the file as image/jpeg, and any other value sends it as video/mp4.
            val requestBody = RequestBody.create(
                (if (postType ==0)"image/jpeg" else  "video/mp4").toMediaTypeOrNull(), imageFile
            )
            val request = Request.Builder()
                .url(presignedUrl)
                .put(requestBody)
                .build()
            // use closes the response after the callback returns or throws; a non-2xx code left
            // after the retries reports false.
            S3Client.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    Log.i(TAG,"Upload successful")
                    uploadResult?.invoke(true,index,ysName)
                } else {
                    Log.i(TAG,"Upload failed:${response.code}")
                    uploadResult?.invoke(false,index,ysName)
                }
            }
        } catch (e: Exception) {
            Log.i(TAG,"Upload failed: ${e.message}:${e}")
            uploadResult?.invoke(false,index,ysName)
            e.printStackTrace()
        }
    }
}
