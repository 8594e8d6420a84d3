package cn.com.jalnenor.baselib.event

/**
 * The base library uses the same one-off LiveData as common_base.
 */
typealias SingleLiveEvent<T> = com.jalnenor.common_base.event.SingleLiveEvent<T>
