/*
 * Request body listing file names to upload; resourceModule defaults to 1 when omitted.
 */
package cn.com.jalnenor.module_user.entity

data class ReqFileUploadEntity(
    val fileNames: List<String>,
    val type: Int,
    val resourceModule: Int = 1
)
