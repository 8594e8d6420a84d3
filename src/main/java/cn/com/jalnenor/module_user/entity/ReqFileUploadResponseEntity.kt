/*
 * Holds stored names and upload URLs for a file and its cover, plus requestFileName.
 */
package cn.com.jalnenor.module_user.entity

data class ReqFileUploadResponseEntity(
    val coverFileName: String,
    val coverUploadUrl: String,
    val fileName: String,
    val uploadUrl: String,
    val requestFileName: String
)
