/*
 * Wraps the list of update entries; the list may be null.
 */
package cn.com.jalnenor.ota_tool.bean

data class UpdateEntity(val data: List<UpdateInfoItem>?)
