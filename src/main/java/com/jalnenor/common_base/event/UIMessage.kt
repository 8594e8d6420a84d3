/*
 * Holds one UI event for handleEvent: a code, text, two integers and any payload, all defaulted.
 */
package com.jalnenor.common_base.event

data class UIMessage(
    val code: Int = 0,
    val msg:String = "",
    val arg1:Int = 0,
    val arg2:Int = 0,
    val obj:Any? = null)
