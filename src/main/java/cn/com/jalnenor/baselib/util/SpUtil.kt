package cn.com.jalnenor.baselib.util

/**
 * The base library's key-value store is the app's MMKV store, IndexSpUtil.
 */
typealias SpUtil = com.jalnenor.commen_tools.sputil.IndexSpUtil
