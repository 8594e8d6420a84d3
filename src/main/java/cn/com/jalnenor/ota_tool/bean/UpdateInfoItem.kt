/*
 * Holds one update entry's fields, all as strings, including size.
 */
package cn.com.jalnenor.ota_tool.bean

data class UpdateInfoItem(val ver: String, val urlFw: String, val modelName: String, val content: String,
                          val size: String, val pushAll: String, val fwName: String, val fwIdentifi: String)
