package cn.com.jalnenor.baselib.base

/**
 * A message a BaseViewModel posts to its BaseActivity's handleEvent: what says which, obj carries
 * the data, arg3 a download's progress in percent.
 */
data class UIMessage(var what: Int = 0, var obj: Any? = null, var arg3: Float = 0f)
