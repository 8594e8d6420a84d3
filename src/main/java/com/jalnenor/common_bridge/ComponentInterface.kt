/*
 * Declares a two-method contract with no arguments or results, implemented by Middleware.
 */
package com.jalnenor.common_bridge

interface ComponentInterface {

    fun methodLogin()

    fun methodFour()
}
