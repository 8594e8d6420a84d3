package cn.com.jalnenor.baselib.base

/**
 * A message a BaseViewModel posts to its BaseActivity's handleEvent: what says which, obj carries
 * the data.
 */
data class UIMessage(var what: Int = 0, var obj: Any? = null)
