/*
 * Pairs a flag with one update entry and its version data.
 */
package cn.com.jalnenor.ota_tool.bean

data class ShowBinInfo(var boolean: Boolean, var updateInfoItem: UpdateInfoItem, var versionInfoBean: VersionInfoBean)
