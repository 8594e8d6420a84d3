/*
 * Shared top-level constants: a host base URL and three string identifiers.
 */
package cn.com.jalnenor.baselib

const val HOST_URL = "http://192.168.1.254"

const val CURRENT_VERSION_INFO = "current_info"

const val UPDATE_VERSION_INFO = "update_info"

const val DOWN_LOAD_FILE_NAME = "file_name"
